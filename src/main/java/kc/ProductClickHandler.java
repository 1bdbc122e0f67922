/*
 * Opens the detail screen for a tapped search result. invoke puts two deeplink extras into the
 * Intent: the current market's id and the barcode of the mix's thumb product. It then starts
 * ProductDetailActivity from the held activity.
 */
package kc;

import android.app.Activity;
import android.content.Intent;

import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.products.model.Mix;

import app.shopping.SessionManager;

/** A tap on a mix's cell opens its product's detail in the current market. */
public final class ProductClickHandler implements kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit> {
    private final Activity activity;

    public ProductClickHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Mix mix, Integer position) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        // The market id is read from the session on every tap, not when the handler is built, and
        // is sent as text, so an id of 7 becomes "7".
        intent.putExtra("deeplink_market_id", String.valueOf(SessionManager.getCurrentMarket().getId()));
        intent.putExtra("deeplink_barcode", mix.getThumbProduct().getBarcode());
        activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
