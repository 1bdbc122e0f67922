/*
 * Builds a Glide request for a product's image URL that shows the same placeholder while loading
 * and on error.
 */
package images;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.caltanor.core.products.model.Product;

/** Loads a product's image, showing the placeholder until it arrives or when it fails. */
public final class ProductImages {
    private ProductImages() {
    }

    public static RequestBuilder<Drawable> load(Product product, RequestManager glide, int placeholder) {
        // Returns the request without a target; the caller still has to call into to load
        // anything.
        return glide.load(product.getImageUrl()).placeholder(placeholder).error(placeholder);
    }
}
