/*
 * Carries one value, finalPrice, readable through a getter only.
 */
package com.caltanor.core.model.crm;

/** A product of a partner promotion, with its final price. */
public final class OfferProduct {
    private double finalPrice;

    public double getFinalPrice() {
        return finalPrice;
    }
}
