/*
 * Turns a chosen option index into one of two existing actions, reusing OpenOrderDetailAction and
 * OrderCardAction with the same activity and order.
 */
package app.orders.callbacks;

import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.orders.model.Order;

/** The option chosen in OrderOptionsDialog: 0 opens the order, 1 edits it (in its own market). */
public final class OrderOptionSelectedAction implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    private final OrdersActivity activity;
    private final Order order;

    public OrderOptionSelectedAction(OrdersActivity activity, Order order, String marketId) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public kotlin.Unit invoke(Integer option) {
        // Any value other than 0 edits the order, e.g. 1 or 5.
        if (option == 0) {
            new OpenOrderDetailAction(activity).invoke(order);
        } else {
            new OrderCardAction(activity).invoke(order);
        }
        return kotlin.Unit.INSTANCE;
    }
}
