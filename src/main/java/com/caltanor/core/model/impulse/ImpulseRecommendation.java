/*
 * Reads one recommendation from a JSONObject into final fields in its constructor.
 */
package com.caltanor.core.model.impulse;

import org.json.JSONException;
import org.json.JSONObject;

/** A product the backend recommends, with the URL to report a click on it. */
public final class ImpulseRecommendation {
    public final long productId;
    public final String description;
    public final double price;
    public final String clickUrl;

    /**
     * productId, description and price are required, so a missing or mistyped key throws
     * JSONException. clickUrl is read with optString, so its absence does not throw.
     */
    public ImpulseRecommendation(JSONObject json) throws JSONException {
        productId = json.getLong("productId");
        description = json.getString("description");
        price = json.getDouble("price");
        clickUrl = json.optString("clickUrl");
    }
}
