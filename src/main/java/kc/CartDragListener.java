/*
 * Handles drag events on the view it is set on. A drop turns the first clip item's text into a
 * Product with Gson and hands it to the activity's onProductClick.
 */
package kc;

import android.view.DragEvent;
import android.view.View;

import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.products.model.Product;
import com.google.gson.Gson;

/** The cart button takes a dragged product (its JSON in the clip) and adds it to the cart. */
public final class CartDragListener implements View.OnDragListener {
    private final ProductsSearchActivity activity;

    public CartDragListener(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            String json = event.getClipData().getItemAt(0).getText().toString();
            activity.onProductClick(new Gson().fromJson(json, Product.class));
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps the view receiving
        // the drag until the drop.
        return true;
    }
}
