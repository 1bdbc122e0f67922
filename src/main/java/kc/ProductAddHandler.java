/*
 * A Kotlin Function1 that passes a product to the search activity's onProductClick and returns
 * Unit, so Kotlin code can call it like a lambda.
 */
package kc;

import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.products.model.Product;

/** A product's add action puts one in the cart. */
public final class ProductAddHandler implements kotlin.jvm.functions.Function1<Product, kotlin.Unit> {
    private final ProductsSearchActivity activity;

    public ProductAddHandler(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Product product) {
        activity.onProductClick(product);
        return kotlin.Unit.INSTANCE;
    }
}
