package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

/** Moves the pager's dot to the page (pageSize items) that its first visible item is on. */
public class GridIndicatorScrollListener extends RecyclerView.OnScrollListener {
    private final int pageSize;
    private final AnyViewIndicator indicator;

    public GridIndicatorScrollListener(int pageSize, AnyViewIndicator indicator) {
        this.pageSize = pageSize;
        this.indicator = indicator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION) {
            indicator.setCurrentPosition(first / pageSize);
        }
    }
}
