/*
 * Click listener that turns a tap on a product row's button into one Cart.addProduct call on the
 * shared cart, using the tapped view's context.
 */
package app.listing;

import android.view.View;

import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.products.model.Product;

import cart.Cart;

/** A product row's button: action 0 puts one of the product in the cart. */
public final class ProductButtonClickListener implements View.OnClickListener {
    private final Product product;
    /**
     * Public so other code can read which action the button was built for.
     */
    public final int action;

    public ProductButtonClickListener(Product product, int action) {
        this.product = product;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Each click makes its own addProduct call, with the origin set to CLUB_OFFERS.
        Cart.addProduct(Cart.Companion.getInstance(), product, view.getContext(), OrderItemOrigin.CLUB_OFFERS, 0, null, null, null, 56);
    }
}
