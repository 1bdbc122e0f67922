/*
 * Passes a product to the shared Cart instance's removeProduct when its remove action fires, then
 * has the search activity refresh its cart button. The refresh comes after the removal so the
 * button reads the updated cart.
 */
package kc;

import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.products.model.Product;

import cart.Cart;

/** A product's remove action takes one off the cart. */
public final class ProductRemoveHandler implements kotlin.jvm.functions.Function1<Product, kotlin.Unit> {
    private final ProductsSearchActivity activity;

    public ProductRemoveHandler(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Product product) {
        Cart.Companion.getInstance().removeProduct(product);
        activity.refreshCartButton();
        return kotlin.Unit.INSTANCE;
    }
}
