/*
 * Opens the product detail screen for a CRM offer. On click it builds an Intent carrying the
 * current market's id as text and the offer's barcode as deeplink extras, and starts it from the
 * clicked view's context.
 */
package offers;

import android.content.Intent;
import android.view.View;

import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.model.crm.OfferCRM;

import app.shopping.SessionManager;

/** A club offer's button: opens its product in the current market. */
public final class OfferButtonClickListener implements View.OnClickListener {
    private final OfferCRM offerCRM;

    public OfferButtonClickListener(OfferCRM offerCRM) {
        this.offerCRM = offerCRM;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
        intent.putExtra("deeplink_market_id", String.valueOf(SessionManager.getCurrentMarket().getId()));
        intent.putExtra("deeplink_barcode", offerCRM.getBarcode());
        view.getContext().startActivity(intent);
    }
}
