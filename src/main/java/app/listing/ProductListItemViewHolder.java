/*
 * View holder for a product list row that keeps the row binding and the click and long-click
 * callbacks, which ListItemClickListener reads through the holder.
 */
package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductListItem;

import kotlin.jvm.functions.Function1;
import itembindings.ProductListItemRecyclerItemBinding;
import kotlin.Unit;

public final class ProductListItemViewHolder extends RecyclerView.ViewHolder {

    public final Function1<ProductListItem, Unit> onItemClick;
    public final Function1<ProductListItem, Unit> onItemLongClick;

    public final ProductListItemRecyclerItemBinding binding;

    public ProductListItemViewHolder(ProductListItemRecyclerItemBinding binding, Function1<? super ProductListItem, Unit> onItemClick, Function1<? super ProductListItem, Unit> onItemLongClick) {

        // The binding root becomes the item view and is cast to LinearLayout, so the row layout's
        // root must be one.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onItemClick = (Function1<ProductListItem, Unit>) onItemClick;
        this.onItemLongClick = (Function1<ProductListItem, Unit>) onItemLongClick;
    }
}
