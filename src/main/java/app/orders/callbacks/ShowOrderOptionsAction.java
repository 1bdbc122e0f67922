/*
 * Opens the options dialog for an order chosen in the orders list. The market id is turned into a
 * string once and is used both by the dialog and by OrderOptionSelectedAction. That action is
 * built with the activity, the order and that id, and is handed to the dialog.
 */
package app.orders.callbacks;

import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.orders.model.Order;

import app.dialogs.OrderOptionsDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowOrderOptionsAction extends Lambda implements Function1 {
    public final OrdersActivity activity;

    public ShowOrderOptionsAction(OrdersActivity ordersActivity) {
        super(1);
        this.activity = ordersActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Order order = (Order) obj;
        // A null order throws here before any dialog is created.
        Intrinsics.checkNotNullParameter(order, "it");
        OrdersActivity ordersActivity = this.activity;
        Objects.requireNonNull(ordersActivity);
        String marketId = String.valueOf(order.getMarketId());
        new OrderOptionsDialog(ordersActivity, marketId, order.getNumber(), new OrderOptionSelectedAction(ordersActivity, order, marketId)).show();
        return Unit.INSTANCE;
    }
}
