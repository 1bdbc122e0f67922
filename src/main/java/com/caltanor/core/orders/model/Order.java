package com.caltanor.core.orders.model;

/** An order of the client. */
public final class Order {
    private int marketId;

    public int getMarketId() {
        return marketId;
    }
}
