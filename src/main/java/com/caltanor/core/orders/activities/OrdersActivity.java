/*
 * Shows the client's orders. onCreate inflates the view binding, registers an OrdersListObserver
 * on the orders LiveData, puts up a loading dialog and asks the API for the orders of the stored
 * phone number. The API callback only puts the list into orders, so all display work happens in
 * the observer.
 */
package com.caltanor.core.orders.activities;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.caltanor.core.orders.model.Order;

import java.util.List;

import app.core.App;
import app.dialogs.LoadingDialog;
import app.loading.LoadingDialogHolder;
import app.network.ApiClient;
import app.orders.callbacks.OrdersListObserver;
import app.text.PhoneFormatter;
import app.viewbinding.ActivityOrdersBinding;

/** The client's orders, loaded from the backend for the client's phone number. */
public final class OrdersActivity extends j.BaseActivity {
    public ActivityOrdersBinding binding;
    public final MutableLiveData<List<Order>> orders = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrdersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the request is sent, so the observer is already listening when the
        // callback sets the value.
        orders.observe(this, new OrdersListObserver(this, true));
        LoadingDialogHolder.dialog = new LoadingDialog(this, null, 2);
        LoadingDialogHolder.dialog.show();
        String phone = PhoneFormatter.normalize(App.getPreferences().getString("MAIN_PHONE_NUMBER"));
        ApiClient.Companion.getService().getOrders(phone, (list, error) -> {
            orders.setValue(list);
            return kotlin.Unit.INSTANCE;
        });
    }
}
