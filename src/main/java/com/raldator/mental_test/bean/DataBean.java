/*
 * Holds one test question, as read from JSON: a title, a list of answer options and the letter the
 * user chose. Each AnswerBean pairs the option text shown on screen with the score it adds to the
 * total.
 */
package com.raldator.mental_test.bean;

import java.util.List;

public class DataBean {
    public List<AnswerBean> answer;
    /**
     * Holds "A", "B" or "C" for a chosen option, which map to answer indexes 0, 1 and 2, and "-1"
     * while the question is unanswered.
     */
    public String select;
    public String title;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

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

    /**
     * tm is the option text after the "A、" style prefix, and score is the amount this option adds
     * when it is chosen.
     */
    public class AnswerBean {
        public int score;
        public String tm;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTm() {
            return tm;
        }

        public void setTm(String tm) {
            this.tm = tm;
        }
    }
}
