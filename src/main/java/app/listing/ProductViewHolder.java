/*
 * Holds a product row's views and its tap callback for a RecyclerView adapter. The binding's root
 * becomes the holder's item view, and nothing here binds data or sets listeners.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Product;

/** A product row drawn with the offer row's views; a tap goes to onItemClick. */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final vc.OfferItemBinding binding;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onItemClick;

    public ProductViewHolder(vc.OfferItemBinding binding, kotlin.jvm.functions.Function1<Product, kotlin.Unit> onItemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
