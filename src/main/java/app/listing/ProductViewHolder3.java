/*
 * Keeps a product cell's views, its tap and long-press callbacks and an optional width, and
 * redraws the cell's cart controls from the shared Cart's count for a product. refreshQuantity is
 * static and reads the count fresh on each call. It keeps no count of its own, so the cell shows
 * the cart only as of the last call.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Product;

import android.view.View;

import caltanor.fgl.com.fortali.R;
import cart.Cart;
import vc.ProductItemBinding;

/**
 * A product cell. itemWidth, when set, fixes the cell's width. The product callbacks are read back
 * by ProductClickListener.
 */
public final class ProductViewHolder3 extends RecyclerView.ViewHolder {
    public final ProductItemBinding binding;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductLongClick;
    /**
     * Not final, so it can be set after construction.
     */
    public Number itemWidth;

    // Bit 8 of mask replaces itemWidth with null
    public ProductViewHolder3(ProductItemBinding binding, kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductClick,
                              kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductLongClick, Number itemWidth, int mask) {
        super(binding.root);
        this.binding = binding;
        this.onProductClick = onProductClick;
        this.onProductLongClick = onProductLongClick;
        // mask is tested only against the value 8: mask 9 gives null, mask 1 keeps the passed
        // width.
        this.itemWidth = (mask & 8) != 0 ? null : itemWidth;
    }

    /**
     * Shows how many of the product the cart holds: "Adicionar" with none, else the count between
     * the remove and add buttons.
     */
    public static void refreshQuantity(ProductViewHolder3 holder, Product product) {
        int quantity = Cart.Companion.getInstance().quantityOf(product);
        ProductItemBinding binding = holder.binding;
        binding.actionButton.setText(quantity == 0 ? binding.root.getContext().getString(R.string.add) : String.valueOf(quantity));
        // Both stepper buttons take one shared visibility, so they always show or hide together:
        // count 0 hides them, and count 3 shows them with "3" on the action button.
        int stepper = quantity == 0 ? View.GONE : View.VISIBLE;
        binding.secondaryActionButton.setVisibility(stepper);
        binding.actionIconButton.setVisibility(stepper);
    }
}
