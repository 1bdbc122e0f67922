package com.caltanor.core.activities;

import android.os.Bundle;

import caltanor.fgl.com.fortali.R;

public final class ProductDetailActivity extends j.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity);
    }
}
