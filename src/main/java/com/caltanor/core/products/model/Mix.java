/*
 * Groups the products of one mix under an id.
 */
package com.caltanor.core.products.model;

import java.util.List;

/** A group of variants of one product; its first product is the one shown. */
public final class Mix {
    private long id;
    private List<Product> products;

    public Mix(long id, List<Product> products) {
        this.id = id;
        this.products = products;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Product getThumbProduct() {
        // Null when the list is null or empty, so callers must check before using the thumb.
        return products == null || products.isEmpty() ? null : products.get(0);
    }
}
