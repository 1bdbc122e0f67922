/*
 * Starts editing an order from its card: the order is stored in the shared cart state, then the
 * product search screen is opened.
 */
package app.orders.callbacks;

import android.content.Intent;

import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.orders.activities.OrdersActivity;
import com.caltanor.core.orders.model.Order;

import cart.Cart;

/** The order card's action: edits the order, so that the product search runs in its market. */
public final class OrderCardAction implements kotlin.jvm.functions.Function1<Order, kotlin.Unit> {
    private final OrdersActivity activity;

    public OrderCardAction(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Order order) {
        // Set before the activity starts, so the search screen can find the order when it opens.
        Cart.editingOrder = order;
        activity.startActivity(new Intent(activity, ProductsSearchActivity.class));
        return kotlin.Unit.INSTANCE;
    }
}
