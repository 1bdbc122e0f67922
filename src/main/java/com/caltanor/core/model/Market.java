package com.caltanor.core.model;

/** A market (store) of the brand; the current one is stored as JSON under CURRENT_MARKET_V7. */
public final class Market {
    private String id;
    private String name;
    private boolean shouldShowBarcodeScanner = true;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getShouldShowBarcodeScanner() {
        return shouldShowBarcodeScanner;
    }
}
