/*
 * Scroll listener that works out which page a paged RecyclerView is on and moves the indicator to
 * it. The page is the first fully visible item's position divided by pageSize. Reaching the end
 * forces the last page.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

/**
 * Moves the pager's dot to the page (pageSize items) that its first fully visible item is on; a pager
 * scrolled to its end shows its last page.
 */
public class GridIndicatorScrollListener extends RecyclerView.OnScrollListener {
    private final int pageSize;
    private final AnyViewIndicator indicator;

    public GridIndicatorScrollListener(int pageSize, AnyViewIndicator indicator) {
        this.pageSize = pageSize;
        this.indicator = indicator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstCompletelyVisibleItemPosition();
        // Example: pageSize 4 and 10 items; first 7 and last 9 become first 9, so page 2. first >
        // 0 keeps a list that fits whole on screen at page 0.
        if (first > 0 && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            first = manager.getItemCount() - 1;
        }
        // NO_POSITION means no item is fully visible, so the indicator is left as it was.
        if (first != RecyclerView.NO_POSITION) {
            indicator.setCurrentPosition(first / pageSize);
        }
    }
}
