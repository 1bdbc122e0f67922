/*
 * A shared list item's description, who changed it last, its amount in units or in kilos, its
 * image and its availability.
 */
package com.caltanor.core.model;

/** An item of a shared shopping list, with who changed it last. */
public final class ProductListItem {
    private String description;
    private String clientName;
    private int amount;
    /**
     * Boxed so it can be null, unlike amount; available is boxed for the same reason.
     */
    private Double amountInKilo;
    private String imageUrl;
    private Boolean available;

    public String getDescription() {
        return description;
    }

    public String getClientName() {
        return clientName;
    }

    public int getAmount() {
        return amount;
    }

    public Double getAmountInKilo() {
        return amountInKilo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getAvailable() {
        return available;
    }

    public String getAmountInKiloString() {
        // Formatting is left to Product.kiloString, which gets the value as stored, null included.
        return com.caltanor.core.products.model.Product.kiloString(amountInKilo);
    }
}
