/*
 * Data holder for one quiz question, filled from JSON by Gson in the test activity. It holds a
 * title, the chosen option, and a list of answer choices, each with its text and points.
 */
package com.raldator.relation_test.bean;

import java.util.List;

public class DataBean {

    /**
     * Chosen option: the activity reads "A", "B" and "C" as picks of answers 0, 1 and 2, and "-1"
     * as unanswered.
     */
    public String select;
    public String title;
    public List<AnswerBean> answer;
    public class AnswerBean {
        public String tm;
        public int score;

        public String getTm() {
            return tm;
        }

        public int getScore() {
            return score;
        }

        public void setTm(String tm) {
            this.tm = tm;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    public String getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }
}
