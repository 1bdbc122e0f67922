/*
 * Posts a JSON search record to crm/searches, e.g. {"query": "rice", "results": 3} for three
 * mixes.
 */
package app.shopping;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import okhttp3.Request;

/** CRM record of a search and how many mixes it found, sent to the backend. */
public final class SearchTracker {
    private final List<?> mixes;
    private final String query;

    public SearchTracker(List<?> mixes, String query) {
        this.mixes = mixes;
        this.query = query;
    }

    public void send() {
        Map<String, Object> record = new HashMap<>();
        record.put("query", query);
        record.put("results", mixes.size());
        // The answer is dropped: the callback ignores both body and error, so a failed post is
        // neither retried nor shown.
        ApiClient.send(new Request.Builder().url(ApiClient.url("crm/searches").build()).post(ApiClient.json(record)).build(),
                (body, error) -> null);
    }
}
