/*
 * Routes a click on a product list row to one of two callbacks kept on its
 * ProductListItemViewHolder, chosen by the action code fixed at construction.
 */
package app.listing;

import android.view.View;

import com.caltanor.core.model.ProductListItem;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ListItemClickListener implements View.OnClickListener {

    public final int action;

    public final ProductListItemViewHolder holder;

    public final ProductListItem item;

    public ListItemClickListener(ProductListItemViewHolder ProductListItemViewHolder , ProductListItem productListItem, int action) {
        this.action = action;
        this.holder = ProductListItemViewHolder;
        this.item = productListItem;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls onItemClick; every other value, for example 1, calls onItemLongClick.
        // Either way the item passed is the one captured when the listener was built, and a null
        // callback is skipped.
        switch (action) {
            case 0: {
                Function1<ProductListItem, Unit> onItemClick = holder.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                }
                return;
            }
            default: {
                Function1<ProductListItem, Unit> onItemLongClick = holder.onItemLongClick;
                if (onItemLongClick != null) {
                    onItemLongClick.invoke(item);
                }
                return;
            }
        }
    }
}
