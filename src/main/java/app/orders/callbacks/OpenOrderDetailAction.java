/*
 * Opens the detail screen for an order tapped in the orders list. The Order is put in the intent
 * under "order_description", which is the key the detail screen must read it from. A null order
 * throws before any intent is built.
 */
package app.orders.callbacks;

import android.content.Intent;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.orders.model.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenOrderDetailAction extends Lambda implements Function1 {
    public final OrdersActivity activity;

    public OpenOrderDetailAction(OrdersActivity ordersActivity) {
        super(1);
        this.activity = ordersActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Order order = (Order) obj;
        Intrinsics.checkNotNullParameter(order, "it");
        Intent intent = new Intent(this.activity, OrderDetailActivity.class);
        intent.putExtra("order_description", order);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
