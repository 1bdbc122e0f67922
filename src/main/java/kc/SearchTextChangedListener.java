/*
 * Restarts the search on every text change. It clears the activity's accumulated mixes, resets the
 * page to 1 and sets isSearching before calling searchProducts, so the scroll listener cannot
 * request a second page while the first one loads.
 */
package kc;

import com.caltanor.core.activities.ProductsSearchActivity;

/** Each new text of the search field starts a new search: page 1, earlier results cleared. */
public final class SearchTextChangedListener implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    private final ProductsSearchActivity activity;

    public SearchTextChangedListener(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(String text) {
        activity.mixes.clear();
        activity.currentPage = 1;
        activity.isSearching = true;
        activity.searchProducts(text, 1);
        return kotlin.Unit.INSTANCE;
    }
}
