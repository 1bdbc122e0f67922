/*
 * Describes the market's automatic discount by its type, minimum purchase and discount value, with
 * one shared instance held in a static field.
 */
package com.caltanor.core.singletons;

/**
 * The market's automatic discount: from a minimum purchase, a percentage, free delivery, both, or
 * an amount off. singleton is the one the cart shows.
 */
public final class AutomaticDiscount {
    public enum DiscountType { NONE, PERCENTAGE_AND_FREE_DELIVERY, FREE_DELIVERY, PERCENTAGE, VALUE }

    /**
     * Null until something assigns it, so current() can return null.
     */
    public static AutomaticDiscount singleton;

    private DiscountType discountType;
    private double minPurchaseValue;
    private double discountValue;

    public static AutomaticDiscount current() {
        return singleton;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    public double getMinPurchaseValue() {
        return minPurchaseValue;
    }

    public double getDiscountValue() {
        return discountValue;
    }
}
