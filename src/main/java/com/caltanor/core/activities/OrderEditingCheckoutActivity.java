/*
 * Lists the shared cart's lines through CartItemsAdapter. The layout has two total text views, one
 * for the stored order total and one for the current total. A UI task is posted each time the
 * screen resumes.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;
import cart.CartItemsAdapter;

/** Checkout of the order being edited: its stored total beside the total of the cart as it is now. */
public final class OrderEditingCheckoutActivity extends j.BaseActivity {
    public Binding binding;

    /** The views of order_editing_checkout_activity. */
    public static final class Binding {
        public final View root;
        public final TextView orderTotalTextView;
        public final TextView totalTextView;
        public final RecyclerView itemsRecyclerView;

        Binding(View root) {
            this.root = root;
            orderTotalTextView = root.findViewById(R.id.order_total_text_view);
            totalTextView = root.findViewById(R.id.total_text_view);
            itemsRecyclerView = root.findViewById(R.id.items_recycler_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.order_editing_checkout_activity, null));
        setContentView(binding.root);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the same adapter as the cart screen, so both screens show the same shared cart
        // lines.
        binding.itemsRecyclerView.setAdapter(new CartItemsAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on each resume, after onCreate has set the binding.
        runOnUiThread(new UiActionRunnable(this));
    }
}
