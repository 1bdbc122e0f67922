package com.caltanor.core.activities;

import android.os.Bundle;

import caltanor.fgl.com.fortali.R;

public final class OrderEditingCheckoutActivity extends j.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_editing_checkout_activity);
    }
}
