/*
 * Gives the current market. The stored JSON is parsed with Gson the first time it is asked for,
 * and that object is reused after, until currentMarket is set again.
 */
package app.shopping;

import com.caltanor.core.model.Market;
import com.google.gson.Gson;

import app.core.App;

/** The session's cached market, read from the preferences (CURRENT_MARKET_V7) on first use. */
public final class SessionManager {
    public static Market currentMarket;

    private SessionManager() {
    }

    public static Market getCurrentMarket() {
        if (currentMarket == null) {
            currentMarket = new Gson().fromJson(App.getPreferences().getString("CURRENT_MARKET_V7"), Market.class);
        }
        return currentMarket;
    }
}
