/*
 * Fills the orders list on the orders screen each time its LiveData emits. It first dismisses the
 * shared loading dialog if it is showing. It then either clears the list and shows a snackbar when
 * there are no orders, or builds a fresh OrdersAdapter wired to the options, open-detail and card
 * actions.
 */
package app.orders.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.caltanor.core.orders.activities.OrdersActivity;

import app.listing.OrdersAdapter;
import app.loading.LoadingDialogHolder;
import app.viewbinding.ActivityOrdersBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.fortali.R;

public final class OrdersListObserver implements Observer {
    public final OrdersActivity activity;
    /**
     * Passed straight to each OrdersAdapter; the adapter decides what it changes.
     */
    public final boolean showActions;

    public OrdersListObserver(OrdersActivity ordersActivity, boolean showActions) {
        this.activity = ordersActivity;
        this.showActions = showActions;
    }

    @Override
    public final void onChanged(Object obj) {
        OrdersAdapter adapter;
        OrdersActivity ordersActivity = this.activity;
        boolean showActions = this.showActions;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(ordersActivity, "this$0");
        Dialog dialog = LoadingDialogHolder.dialog;
        // The dialog held in LoadingDialogHolder is dismissed on every emission, empty or not,
        // whichever screen stored it there.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogHolder.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        // An empty list shows an indefinite snackbar (-2 is `Snackbar.LENGTH_INDEFINITE`) and
        // takes away any adapter already set, with its orders.
        if (list.isEmpty()) {
            ((RecyclerView) ordersActivity.binding.ordersList).setAdapter(null);
            Snackbar.make(ordersActivity.findViewById(R.id.containerPedidos), ordersActivity.getText(R.string.naoFezPedidos), -2).show();
            return;
        }

        // A new adapter is built on every non-empty emission. It replaces the previous adapter
        // instead of updating it.
        adapter = new OrdersAdapter(list, new ShowOrderOptionsAction(ordersActivity), new OpenOrderDetailAction(ordersActivity), new OrderCardAction(ordersActivity), showActions);

        ActivityOrdersBinding binding = ordersActivity.binding;
        if (binding != null) {
            ((RecyclerView) binding.ordersList).setLayoutManager(new LinearLayoutManager(ordersActivity, 1, false));
            ActivityOrdersBinding binding2 = ordersActivity.binding;
            if (binding2 != null) {
                ((RecyclerView) binding2.ordersList).setAdapter(adapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
