/*
 * Dispatches clicks on a product card's buttons to the product callbacks stored on its
 * ProductViewHolder3. An action code chooses the callback and whether
 * ProductViewHolder3.refreshQuantity is called afterwards. ProductGridAdapter creates one listener
 * per button on every bind, with codes 0 to 3.
 */
package app.listing;

import android.view.View;

import com.caltanor.core.products.model.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductClickListener implements View.OnClickListener {

    public final int action;

    public final ProductViewHolder3 holder;

    public final Product product;

    public ProductClickListener(ProductViewHolder3 productViewHolder3, Product product, int action) {
        this.action = action;
        this.holder = productViewHolder3;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 only calls onProductClick; codes 1 and 2 call onProductClick and then
        // refreshQuantity; any other code, such as 3 for the secondary button, calls
        // onProductLongClick and then refreshQuantity. refreshQuantity runs even when the callback
        // is null.
        switch (action) {
            case 0: {
                Function1<Product, Unit> onProductClick = holder.onProductClick;
                if (onProductClick != null) {
                    onProductClick.invoke(product);
                }
                return;
            }
            case 1: {
                Function1<Product, Unit> onProductClick = holder.onProductClick;
                if (onProductClick != null) {
                    onProductClick.invoke(product);
                }
                ProductViewHolder3.refreshQuantity(holder, product);
                return;
            }
            case 2: {
                Function1<Product, Unit> onProductClick = holder.onProductClick;
                if (onProductClick != null) {
                    onProductClick.invoke(product);
                }
                ProductViewHolder3.refreshQuantity(holder, product);
                return;
            }
            default: {
                Function1<Product, Unit> onProductLongClick = holder.onProductLongClick;
                if (onProductLongClick != null) {
                    onProductLongClick.invoke(product);
                }
                ProductViewHolder3.refreshQuantity(holder, product);
                return;
            }
        }
    }
}
