/*
 * Pages the product grid as the user scrolls down. When no search is in flight, it sets the
 * activity's shared isSearching flag, advances currentPage and requests that page for the field's
 * current text. This listener never clears the flag.
 */
package kc;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.ProductsSearchActivity;

/** Loads the next page of the search when a scroll down brings the grid's last cell into view. */
public final class ProductsScrollListener extends RecyclerView.OnScrollListener {
    private final ProductsSearchActivity activity;
    private final GridLayoutManager layoutManager;

    public ProductsScrollListener(ProductsSearchActivity activity, RecyclerView.LayoutManager layoutManager) {
        this.activity = activity;
        // The manager must be a GridLayoutManager; any other type fails this cast in the
        // constructor.
        this.layoutManager = (GridLayoutManager) layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = layoutManager.getItemCount();
        // Example: with 40 items, last visible index 39 and dy 12, the next page loads. A dy of 0
        // or less, an empty grid, or a running search does nothing.
        if (dy > 0 && !activity.isSearching && count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
            activity.isSearching = true;
            activity.currentPage++;
            activity.searchProducts(activity.binding.searchEditText.getText().toString(), activity.currentPage);
        }
    }
}
