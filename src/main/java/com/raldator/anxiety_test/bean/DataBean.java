/*
 * One test question as parsed by Gson: its title text, a score field compared with "正" to pick the
 * scoring direction, and the selected option, "-1" when unanswered, else A to D.
 */
package com.raldator.anxiety_test.bean;

public class DataBean {

    public String title;
    public String score;

    public String select;

    public String getScore() {
        return score;
    }

    public String getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
