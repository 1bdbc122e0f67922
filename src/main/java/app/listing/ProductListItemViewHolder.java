package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductListItem;

import callbacks.ItemCallback;
import layouts.ProductListItemBinding;
import results.VoidValue;

/**
 * Holds a product list row binding and its two callbacks. Either callback may be null;
 * ListItemClickListener checks both.
 */
public final class ProductListItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemCallback<ProductListItem, VoidValue> onItemClick;
    public final ItemCallback<ProductListItem, VoidValue> onItemLongClick;

    public final ProductListItemBinding binding;

    public ProductListItemViewHolder(ProductListItemBinding binding, ItemCallback<? super ProductListItem, VoidValue> onItemClick, ItemCallback<? super ProductListItem, VoidValue> onItemLongClick) {

        // The binding root must be a LinearLayout. Any other root type throws ClassCastException
        // here.
        super((LinearLayout) binding.root);
        this.binding = binding;
        this.onItemClick = (ItemCallback<ProductListItem, VoidValue>) onItemClick;
        this.onItemLongClick = (ItemCallback<ProductListItem, VoidValue>) onItemLongClick;
    }
}
