/*
 * Parses a JSON array of recommendation widgets, each with its impression URL and its
 * recommendations. Companion.fromJsonArray is the only way to build one, since the constructor is
 * private.
 */
package com.caltanor.core.model.impulse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A block of recommendations, with the URL to report that it was shown. */
public final class ImpulseWidget {
    public static final Companion Companion = new Companion();

    private final String impressionUrl;
    private final List<ImpulseRecommendation> recommendations = new ArrayList<>();

    /**
     * A bad recommendation throws, so a widget is built whole or not at all; the list order
     * follows the JSON array.
     */
    private ImpulseWidget(JSONObject json) throws JSONException {
        impressionUrl = json.getString("impressionUrl");
        JSONArray items = json.getJSONArray("recommendations");
        for (int i = 0; i < items.length(); i++) {
            recommendations.add(new ImpulseRecommendation(items.getJSONObject(i)));
        }
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public List<ImpulseRecommendation> getRecommendations() {
        // Returns the widget's own list, not a copy.
        return recommendations;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * One bad element makes the whole call throw, with no partial list; an empty array gives
         * an empty list.
         */
        public List<ImpulseWidget> fromJsonArray(JSONArray array) throws JSONException {
            List<ImpulseWidget> widgets = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                widgets.add(new ImpulseWidget(array.getJSONObject(i)));
            }
            return widgets;
        }
    }
}
