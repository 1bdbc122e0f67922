/*
 * Holds one order line: its description, quantity and price, all read-only.
 */
package com.caltanor.core.orders.model;

/** A line of an order. */
public final class OrderItem {
    private String description;
    private int quantity;
    private double price;

    public String getDescription() {
        return description;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
