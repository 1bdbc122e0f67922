/*
 * Lists a category's products. onCreate connects a RecyclerView to a ProductSectionedAdapter that
 * reads the view model's items list directly and redraws it whenever the view model publishes
 * rows. It then starts the load for the current market and the category_id extra. The add and
 * remove callbacks act on the shared Cart, one button switches between grid and list, and another
 * opens a menu of sort orders.
 */
package com.caltanor.core.products.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.enums.OrderItemOrigin;

import app.listing.DisplayMode;
import app.listing.ProductSectionedAdapter;
import app.orders.callbacks.PopupMenuClickListener;
import app.shopping.ProductSortOrder;
import app.shopping.SessionManager;
import caltanor.fgl.com.fortali.R;
import cart.Cart;
import kc.ProductClickHandler;

/**
 * The products of a category (extra "category_id") in the current market, by section, as a grid or
 * a list, in the chosen order.
 */
public final class ProductsActivity extends j.BaseActivity {
    private final ProductsViewModel viewModel = new ProductsViewModel();
    public ProductSectionedAdapter adapter;

    public ProductsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        RecyclerView list = findViewById(R.id.products_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list that the view model clears and refills, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new ProductSectionedAdapter(viewModel.items, DisplayMode.GRID, new ProductClickHandler(this), product -> {
            Cart.addProduct(Cart.Companion.getInstance(), product, this, OrderItemOrigin.CATEGORY, 0, null, null, null, 56);
            return kotlin.Unit.INSTANCE;
        }, product -> {
            Cart.Companion.getInstance().removeProduct(product);
            return kotlin.Unit.INSTANCE;
        });
        list.setAdapter(adapter);
        viewModel.getRows().observe(this, rows -> adapter.notifyDataSetChanged());

        Button displayModeButton = findViewById(R.id.display_mode_button);
        displayModeButton.setOnClickListener(view -> {
            // The adapter starts in GRID, so the first tap switches to LIST and the button then
            // offers the grid again.
            boolean toList = adapter.displayMode == DisplayMode.GRID;
            adapter.setDisplayMode(toList ? DisplayMode.LIST : DisplayMode.GRID);
            displayModeButton.setText(toList ? R.string.show_grid : R.string.show_list);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.sort_button).setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(this, view);
            // Menu entries follow the order the enum declares them in, each shown by its label.
            for (ProductSortOrder order : ProductSortOrder.values()) {
                menu.getMenu().add(order.label);
            }
            menu.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            menu.show();
        });

        // Runs last, after the rows observer is registered, so the first result reaches the
        // adapter.
        viewModel.load(SessionManager.getCurrentMarket().getId(), getIntent().getStringExtra("category_id"));
    }
}
