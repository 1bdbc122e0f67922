/*
 * Holds one order as read from the backend: its identifiers, the parts of its price, its status
 * and delivery time, and the Pix fields. It is Serializable, so a whole order can travel in an
 * Intent or a Bundle. Only the delivery time can change after the order is built.
 */
package com.caltanor.core.orders.model;

import java.io.Serializable;

/**
 * An order of the client. An order awaiting its Pix payment has the Pix code, the time it expires
 * ("yyyy-MM-dd'T'HH:mm:ssZ") and the amount in cents.
 */
public final class Order implements Serializable {
    private int id;
    private int number;
    private int marketId;
    private double totalPrice;
    private double deliveryTax;
    private double serviceTax;
    private double customBagValueTotal;
    private double totalDiscounts;
    private String status;
    private String deliveryTime;
    private String pixCode;
    private String pixExpiresAt;
    /**
     * Boxed so it can be null, unlike the int and double fields, which default to 0.
     */
    private Integer pixAmount;

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public int getMarketId() {
        return marketId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDeliveryTax() {
        return deliveryTax;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public double getCustomBagValueTotal() {
        return customBagValueTotal;
    }

    public double getTotalDiscounts() {
        return totalDiscounts;
    }

    public String getStatus() {
        return status;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * The only setter; every other field keeps the value it was built with.
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPixCode() {
        return pixCode;
    }

    public String getPixExpiresAt() {
        return pixExpiresAt;
    }

    public Integer getPixAmount() {
        return pixAmount;
    }
}
