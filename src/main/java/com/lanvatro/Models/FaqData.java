/*
 * Carries FAQ sections filled through setters: each section keeps a title and a list of QA
 * entries, and each QA pairs one question with its answer lines in list order.
 */
package com.lanvatro.Models;

import java.util.ArrayList;

/**
 * One FAQ section: a title and its questions with their answer lines.
 */
public class FaqData {

    private String title;
    private ArrayList<QA> qa;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQa(ArrayList<QA> qa) {
        this.qa = qa;
    }

    public static class QA {

        private String question;
        private ArrayList<String> answers;

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setAnswers(ArrayList<String> answers) {
            this.answers = answers;
        }
    }
}
