/*
 * Reuses the grid listener as it is for the list pager.
 */
package app.listing;

import com.kingfisher.easyviewindicator.AnyViewIndicator;

/** The list pager's dots: the same page rule as the grid's. */
public final class ListIndicatorScrollListener extends GridIndicatorScrollListener {
    public ListIndicatorScrollListener(int pageSize, AnyViewIndicator indicator) {
        super(pageSize, indicator);
    }
}
