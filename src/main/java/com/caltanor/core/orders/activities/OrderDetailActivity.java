/*
 * Shows one order taken from the launching intent and keeps it in an OrderDetailViewModel, which
 * loads the order's items and capture-up for two OrderDetailObservers. onCreate stores the order's
 * id and number in preferences and wires the list and the popup menu. It shows the Pix block only
 * for an order awaiting payment that has a Pix code. It ends with refreshOrder, which redraws the
 * header and starts the model's load.
 */
package com.caltanor.core.orders.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltanor.core.orders.model.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.App;
import app.databinding.ActivityOrderDetailBinding;
import app.format.PriceFormatter;
import app.listeners.ActionClickListener;
import app.network.ApiClient;
import app.orderdetail.OrderDetailViewModel;
import app.orders.callbacks.OrderDetailObserver;
import app.orders.callbacks.PixPaymentClickListener;
import app.orders.callbacks.PixTimerCallback;
import app.orders.callbacks.PopupMenuClickListener;
import app.timer.Countdown;
import caltanor.fgl.com.fortali.R;

/**
 * One order (extra "order_description"): its items, a pending capture-up, the menu to change the
 * delivery time or cancel, and the Pix payment of an order that awaits it, whose confirmation
 * comes on a socket opened here.
 */
public final class OrderDetailActivity extends j.BaseActivity {
    public OrderDetailViewModel model;
    public ActivityOrderDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new OrderDetailViewModel();
        // The extra must hold an Order, because the next lines read its id at once.
        model.order = (Order) getIntent().getSerializableExtra("order_description");
        App.getPreferences().putInt("LAST_ORDER_ID_V2", model.order.getId());
        App.getPreferences().putInt("LAST_ORDER_NUMBER_V2", model.order.getNumber());
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.orderItemsList.setLayoutManager(new LinearLayoutManager(this));
        // Both observers are registered before refreshOrder starts the load, so they receive its
        // first results; the second argument tells them apart.
        model.getCaptureUp().observe(this, new OrderDetailObserver(this, 0));
        model.orderItems.observe(this, new OrderDetailObserver(this, 1));
        binding.menuButton.setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(this, view);
            menu.getMenu().add(R.string.change_order);
            // The menu has a single entry, change_order, handled by PopupMenuClickListener.
            menu.setOnMenuItemClickListener(new PopupMenuClickListener(this));
            menu.show();
        });
        // Both conditions are needed; a Pix code alone does not show the payment block.
        if (model.order.getPixCode() != null && "awaiting_payment".equals(model.order.getStatus())) {
            showPixPayment(model.order);
        }
        refreshOrder();
    }

    private void showPixPayment(Order order) {
        Date expiresAt;
        try {
            // The Z in the pattern takes an offset such as -0300. Text it cannot parse falls back
            // to now, so the countdown starts at about zero.
            expiresAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("pt", "BR")).parse(order.getPixExpiresAt());
        } catch (ParseException e) {
            expiresAt = new Date();
        }
        for (View view : new View[]{binding.pixContainer, binding.pixHowToPayText, binding.copyCodeContainer, binding.timer, binding.timerText}) {
            view.setVisibility(View.VISIBLE);
        }
        binding.pixCodeText.setText(order.getPixCode());
        binding.copyCodeButton.setOnClickListener(new ActionClickListener(this, order.getPixCode()));
        binding.payButton.setOnClickListener(new PixPaymentClickListener(expiresAt, order.getPixCode(), order.getPixAmount(), order, this));
        // The duration is expiry minus now; an expiry ten minutes ahead gives 600000 ms.
        new Countdown(expiresAt.getTime() - System.currentTimeMillis(), binding.timerText, new PixTimerCallback(this)).start();
        App.getPreferences().putInt("LAST_PIX_ORDER_ID", order.getId());
        App.getPreferences().putString("PIX_CREATED_AT", order.getPixExpiresAt());
        // Opened only after both preferences for this order are written.
        ApiClient.Companion.openPixSocket(order.getId());
    }

    /** Shows the order's header and reloads its items and capture-up. */
    public void refreshOrder() {
        Order order = model.order;
        binding.orderInfoText.setText(getString(R.string.order_info, order.getNumber(),
                PriceFormatter.format(order.getTotalPrice()), String.valueOf(order.getDeliveryTime())));
        // Shown just before model.load starts.
        binding.progressBar.setVisibility(View.VISIBLE);
        model.load();
    }
}
