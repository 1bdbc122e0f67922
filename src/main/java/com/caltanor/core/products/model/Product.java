package com.caltanor.core.products.model;

public final class Product {
    private String description;
    private double price;

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }
}
