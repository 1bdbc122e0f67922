/*
 * Carries only an id; nothing here assigns it, so unparsed it is 0.
 */
package com.caltanor.core.model;

/** A bag the client can choose for the order. */
public final class CustomBag {
    private int id;

    public int getId() {
        return id;
    }
}
