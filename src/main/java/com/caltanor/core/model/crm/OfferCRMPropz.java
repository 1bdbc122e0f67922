/*
 * Wraps a single OfferProduct, reached through getOfferProduct1.
 */
package com.caltanor.core.model.crm;

/** The offer's promotion details from the club's partner. */
public final class OfferCRMPropz {
    private OfferProduct offerProduct1;

    public OfferProduct getOfferProduct1() {
        return offerProduct1;
    }
}
