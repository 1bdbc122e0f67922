package com.caltanor.core.activities;

import android.os.Bundle;

import caltanor.fgl.com.fortali.R;

public final class CartActivity extends j.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_activity);
    }
}
