/*
 * Reports a search with no results by sending a SearchTracker record whose result count is 0.
 */
package app.shopping;

import java.util.Collections;

/** CRM record of a search that found nothing, sent to the backend. */
public final class EmptySearchTracker {
    private final String query;

    public EmptySearchTracker(String query) {
        this.query = query;
    }

    public void send() {
        new SearchTracker(Collections.emptyList(), query).send();
    }
}
