/*
 * Holds one quiz question parsed from JSON: its title and the chosen answer, which the test screen
 * compares with "A", "B" and "-1".
 */
package com.raldator.depression_test.bean;

public class DataBean {

    public String select;
    public String title;

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
