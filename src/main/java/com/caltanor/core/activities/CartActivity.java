/*
 * Shows the shared cart's lines in a list through CartItemsAdapter. The layout also holds an
 * empty-cart view, a total button and a discount progress bar. On creation the current market's
 * automatic discount is copied into AutomaticDiscount.singleton, and a UI task is posted on each
 * resume.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.singletons.AutomaticDiscount;

import app.shopping.SessionManager;
import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;
import cart.CartItemsAdapter;

/** The cart: its lines, its total and how far it is from the market's automatic discount. */
public final class CartActivity extends j.BaseActivity {
    public Binding binding;

    /** The views of cart_activity. */
    public static final class Binding {
        public final View root;
        public final View emptyCartView;
        public final Button totalButton;
        public final RecyclerView cartRecyclerView;
        public final View discountBarContainer;
        public final ProgressBar discountProgressBar;
        public final TextView discountTextView;

        Binding(View root) {
            this.root = root;
            emptyCartView = root.findViewById(R.id.empty_cart_view);
            totalButton = root.findViewById(R.id.total_button);
            cartRecyclerView = root.findViewById(R.id.cart_recycler_view);
            discountBarContainer = root.findViewById(R.id.discount_bar_container);
            discountProgressBar = root.findViewById(R.id.discount_progress_bar);
            discountTextView = root.findViewById(R.id.discount_text_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as content, so the binding's views are the ones
        // on screen.
        binding = new Binding(getLayoutInflater().inflate(R.layout.cart_activity, null));
        setContentView(binding.root);
        binding.cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.cartRecyclerView.setAdapter(new CartItemsAdapter());
        // Set in onCreate, so it is in place before onResume posts its task; a market with no
        // discount stores null.
        AutomaticDiscount.singleton = SessionManager.getCurrentMarket().getAutomaticDiscount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, not only the first.
        runOnUiThread(new UiActionRunnable(this));
    }
}
