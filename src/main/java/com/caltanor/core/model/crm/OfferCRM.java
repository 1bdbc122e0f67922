package com.caltanor.core.model.crm;

/** A club (CRM) offer on a product. */
public final class OfferCRM {
    private String barcode;

    public String getBarcode() {
        return barcode;
    }
}
