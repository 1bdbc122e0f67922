package com.caltanor.core.products.model;

public final class Mix {
    private Product thumbProduct;

    public Product getThumbProduct() {
        return thumbProduct;
    }
}
