/*
 * Holds an offer's kind and priority; Product picks the offer with the highest priority.
 */
package com.caltanor.core.products.model;

/** One offer on a product: its kind ("app_exclusive", "club_exclusive", …) and priority. */
public final class Offer {
    private String kind;
    private int priority;

    public String getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }
}
