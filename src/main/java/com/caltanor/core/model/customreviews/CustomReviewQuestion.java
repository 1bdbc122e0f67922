/*
 * A review question's id, text, kind and list of options, readable through getters only.
 */
package com.caltanor.core.model.customreviews;

import java.util.List;

/**
 * A question of a custom review. The kind picks the row that CustomReviewAdapter shows; options are
 * the choices of an OPTIONS_SELECT question.
 */
public final class CustomReviewQuestion {
    /**
     * A question's kind is one of these three values, or null.
     */
    public enum Kind { TEXT, SCALE, OPTIONS_SELECT }

    private int id;
    private String question;
    private Kind kind;
    /**
     * Used for OPTIONS_SELECT questions; the list is returned as stored.
     */
    private List<String> options;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public Kind getKind() {
        return kind;
    }

    public List<String> getOptions() {
        return options;
    }
}
