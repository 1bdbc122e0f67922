/*
 * Holds the views of a sponsored-mixes row, all set once in the constructor. There are two pagers,
 * one for grid and one for list, each with its own dot indicator and the layout that contains it.
 * The root stays private and is reached through getRoot.
 */
package f5;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

/** The views of the sponsored-mixes row (product_sponsored_recycler_item): grid and list pagers with their dots. */
public final class ProductSponsoredRecyclerItemBinding {
    private final ConstraintLayout root;
    public final AnyViewIndicator gridCircleIndicator;
    public final LinearLayout gridCircleIndicatorContainer;
    public final RecyclerView gridViewPager;
    public final AnyViewIndicator listCircleIndicator;
    public final LinearLayout listCircleIndicatorContainer;
    public final RecyclerView listViewPager;

    /**
     * Arguments come in a group for each mode, grid first: indicator, then container, then pager.
     * Swapping the grid and list arguments would still compile but would mix up the views.
     */
    public ProductSponsoredRecyclerItemBinding(ConstraintLayout root, AnyViewIndicator gridCircleIndicator,
                                               LinearLayout gridCircleIndicatorContainer, RecyclerView gridViewPager,
                                               AnyViewIndicator listCircleIndicator, LinearLayout listCircleIndicatorContainer,
                                               RecyclerView listViewPager) {
        this.root = root;
        this.gridCircleIndicator = gridCircleIndicator;
        this.gridCircleIndicatorContainer = gridCircleIndicatorContainer;
        this.gridViewPager = gridViewPager;
        this.listCircleIndicator = listCircleIndicator;
        this.listCircleIndicatorContainer = listCircleIndicatorContainer;
        this.listViewPager = listViewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
