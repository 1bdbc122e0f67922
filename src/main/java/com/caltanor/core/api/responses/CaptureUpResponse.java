/*
 * An id, a status and an order value, with getters only; nothing here assigns them, so unparsed
 * they read 0, null and 0.0.
 */
package com.caltanor.core.api.responses;

/** A request from the market to charge more for an order ("pending" until answered). */
public final class CaptureUpResponse {
    private int id;
    private String status;
    private double orderValue;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public double getOrderValue() {
        return orderValue;
    }
}
