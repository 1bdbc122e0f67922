/*
 * Runs the camera scanner while the screen is in front and sends each decoded barcode, with the
 * current market's id, to the product search. The search callback decides what happens next and
 * finishes the screen on every path except a failed lookup.
 */
package com.caltanor.core.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import app.network.ApiClient;
import app.shopping.SessionManager;
import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Reads a barcode with the camera and looks it up in the current market: a product found opens
 * its detail; a code with no product comes back to the caller as "failed_barcode"; a failed
 * lookup goes back to scanning.
 */
public final class BarScannerActivity extends j.BaseActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bar_scanner_activity);
        mScannerView = findViewById(R.id.scanner_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again before the camera starts on every resume, since onPause stops
        // the camera.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The lookup below is asynchronous, and the activity stays open until its callback runs.
        String barcode = result.getText();
        String marketId = String.valueOf(SessionManager.getCurrentMarket().getId());
        ApiClient.Companion.getSearchService().searchProducts(marketId, barcode, 1, (mixes, error) -> {
            if (error != null) {
                // The code could not be looked up: scan again.
                runOnUiThread(new UiActionRunnable(this));
                // The Kotlin function type of the callback needs Unit as its return value.
                return kotlin.Unit.INSTANCE;
            }
            // Any non-empty result counts as found. The detail screen then searches again, using
            // the market and barcode passed in the extras.
            if (!mixes.isEmpty()) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("deeplink_market_id", marketId);
                intent.putExtra("deeplink_barcode", barcode);
                startActivity(intent);
                setResult(RESULT_OK);
            } else {
                // The caller still gets RESULT_OK and tells the two cases apart by the
                // failed_barcode extra.
                setResult(RESULT_OK, new Intent().putExtra("failed_barcode", barcode));
            }
            finish();
            return kotlin.Unit.INSTANCE;
        });
    }
}
