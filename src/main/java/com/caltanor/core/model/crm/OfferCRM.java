/*
 * A club offer as parsed data: barcode, description, image, an original price and a club price, an
 * end date kept as a string, and nested partner promotion details.
 */
package com.caltanor.core.model.crm;

/** A club (CRM) offer on a product: its prices, image and end date. */
public final class OfferCRM {
    private String barcode;
    private String description;
    private String imageCMR;
    private double originalPrice;
    private double priceCRM;
    private String endDate;
    private OfferCRMPropz offerCRMPropz;

    public String getBarcode() {
        return barcode;
    }

    public String getDescription() {
        return description;
    }

    public String getImageCMR() {
        return imageCMR;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPriceCRM() {
        return priceCRM;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * A third price, finalPrice, sits two levels down in getOfferCRMPropz().getOfferProduct1().
     */
    public OfferCRMPropz getOfferCRMPropz() {
        return offerCRMPropz;
    }
}
