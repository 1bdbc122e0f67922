/*
 * Holds one banner's image URL, which getImageUrl returns.
 */
package com.caltanor.core.orders.model;

/** A promotional banner. */
public final class Banner {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
