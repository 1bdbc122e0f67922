package app.shopping;

import com.caltanor.core.model.Market;

/** The session's cached market, read from the preferences on first use. */
public final class SessionManager {
    public static Market currentMarket;

    private SessionManager() {
    }
}
