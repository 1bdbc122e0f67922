/*
 * Holds a catalogue product as the backend sends it: identity, description and image, prices,
 * weight, stock, section, flags and promotion data. Besides plain reads, it formats a weight for
 * display, picks the offer with the highest priority and writes itself back to JSON with Gson.
 */
package com.caltanor.core.products.model;

import com.caltanor.core.enums.KindForPromotionCalculation;
import com.caltanor.core.model.crm.OfferCRM;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/** A product of a market's catalogue, as the backend sends it. */
public final class Product {
    private long id;
    private String barcode;
    private String description;
    private String imageUrl;
    private double price;
    private double originalPrice;
    private double kilogramPrice;
    private double amountInKilo;
    /**
     * Boxed, like sectionId and promotionId, so it can be null, unlike the primitive fields.
     */
    private Integer soldInKg;
    private Integer sectionId;
    private long stock;
    private boolean offer;
    private boolean hasFreeDelivery;
    private boolean publicity;
    private List<Offer> offers;
    private OfferCRM offerCRM;
    private Integer promotionId;
    private String promotionKind;
    private KindForPromotionCalculation kindForPromotionCalculation;
    private List<String> promotionLabels;

    public long getId() {
        return id;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getKilogramPrice() {
        return kilogramPrice;
    }

    public String getAmountInKiloString() {
        return kiloString(amountInKilo);
    }

    /** A weight: "500g" under a kilo, else "1kg", "1,5kg". */
    public static String kiloString(double amountInKilo) {
        // Below a kilo, the weight is shown in grams rounded to the nearest whole number: 0.25
        // gives "250g", and 0.9996 rounds to 1000 and gives "1000g".
        if (amountInKilo < 1.0) {
            return Math.round(amountInKilo * 1000) + "g";
        }
        // Whole kilos print without decimals, so 2.0 gives "2kg". Other values get one decimal
        // with the Brazilian comma, so 1.5 gives "1,5kg".
        String kilos = amountInKilo == Math.floor(amountInKilo) ? String.valueOf((long) amountInKilo)
                : String.format(new Locale("pt", "BR"), "%.1f", amountInKilo);
        return kilos + "kg";
    }

    public Integer getSoldInKg() {
        return soldInKg;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public long getStock() {
        return stock;
    }

    public boolean isOffer() {
        return offer;
    }

    public boolean getHasFreeDelivery() {
        return hasFreeDelivery;
    }

    public boolean isPublicity() {
        return publicity;
    }

    /** The offer with the highest priority, or null when the product has none. */
    public Offer getHighestPriorityOffer() {
        Offer highest = null;
        if (offers != null) {
            for (Offer candidate : offers) {
                // Strict greater-than keeps the first of equal priorities: for offers of priority
                // 3, 5, 5 it returns the first 5. Null or empty offers give null.
                if (highest == null || candidate.getPriority() > highest.getPriority()) {
                    highest = candidate;
                }
            }
        }
        return highest;
    }

    public OfferCRM getOfferCRM() {
        return offerCRM;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public String getPromotionKind() {
        return promotionKind;
    }

    public KindForPromotionCalculation getKindForPromotionCalculation() {
        return kindForPromotionCalculation;
    }

    public List<String> getPromotionLabels() {
        return promotionLabels;
    }

    public String toJson() {
        // Writes every field with Gson. Gson can read the result back into a Product, as
        // CartDragListener does with the text of a drag clip.
        return new Gson().toJson(this);
    }
}
