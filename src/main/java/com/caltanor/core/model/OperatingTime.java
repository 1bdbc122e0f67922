/*
 * A delivery window's id and label, readable through getters only; nothing here sets them.
 */
package com.caltanor.core.model;

/** A delivery window of a market, e.g. "Hoje, 14:00 às 16:00". */
public final class OperatingTime {
    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
