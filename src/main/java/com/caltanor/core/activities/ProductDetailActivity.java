/*
 * Searches in the market and for the barcode passed as extras. It shows the description and price
 * of the first product whose barcode matches exactly.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import app.format.PriceFormatter;
import app.network.ApiClient;
import caltanor.fgl.com.fortali.R;

/** The product with the extra deeplink_barcode in the market deeplink_market_id: its description and price. */
public final class ProductDetailActivity extends j.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity);
        String barcode = getIntent().getStringExtra("deeplink_barcode");
        ApiClient.Companion.getSearchService().searchProducts(getIntent().getStringExtra("deeplink_market_id"), barcode, 1, (mixes, error) -> {
            // The search can return several mixes, each with several products, so every product is
            // checked against the barcode.
            for (Mix mix : mixes) {
                for (Product product : mix.getProducts()) {
                    if (product.getBarcode().equals(barcode)) {
                        ((TextView) findViewById(R.id.product_description)).setText(product.getDescription());
                        ((TextView) findViewById(R.id.product_price)).setText(PriceFormatter.format(product.getPrice()));
                        // The first match wins; if none matches, the two views keep their layout
                        // text.
                        return kotlin.Unit.INSTANCE;
                    }
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
