/*
 * Holds a list's name only; nothing here sets it.
 */
package com.caltanor.core.model;

/** A shopping list of the client. */
public final class ProductList {
    private String name;

    public String getName() {
        return name;
    }
}
