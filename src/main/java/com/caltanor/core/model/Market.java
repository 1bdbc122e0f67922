/*
 * A market's id, name, scanner flag and automatic discount, exposed through getters only.
 */
package com.caltanor.core.model;

import com.caltanor.core.singletons.AutomaticDiscount;

/** A market (store) of the brand; the current one is stored as JSON under CURRENT_MARKET_V7. */
public final class Market {
    private String id;
    private String name;
    /**
     * Starts true and stays true unless the data sets it.
     */
    private boolean shouldShowBarcodeScanner = true;
    /**
     * CartActivity copies this value into AutomaticDiscount.singleton when the cart opens.
     */
    private AutomaticDiscount automaticDiscount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getShouldShowBarcodeScanner() {
        return shouldShowBarcodeScanner;
    }

    public AutomaticDiscount getAutomaticDiscount() {
        return automaticDiscount;
    }
}
