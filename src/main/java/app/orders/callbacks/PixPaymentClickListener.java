/*
 * Opens the Pix payment bottom sheet when its view is clicked. It keeps the date, description and
 * amount together with the order and the activity. On click it passes them, plus the order's total
 * price and number, to PixBottomSheet, which is shown through the activity's fragment manager.
 */
package app.orders.callbacks;

import android.view.View;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;

import app.dialogs.PixBottomSheet;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PixPaymentClickListener implements View.OnClickListener {

    public final Date date;
    public final String description;
    public final Integer amount;
    public final Order order;
    public final OrderDetailActivity activity;

    public PixPaymentClickListener(Date date, String description, Integer num, Order order, OrderDetailActivity orderDetailActivity) {
        this.date = date;
        this.description = description;
        this.amount = num;
        this.order = order;
        this.activity = orderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Date date = this.date;
        String description = this.description;
        Integer price = this.amount;
        Order order = this.order;
        OrderDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null amount becomes 0.0; otherwise the Integer's int value is widened to double, so
        // 150 becomes 150.0.
        new PixBottomSheet(date, description, price == null ? 0.0d : price.intValue(), order.getTotalPrice(), order.getNumber()).show(this$0.getSupportFragmentManager(), "Pix bottom sheet");
    }
}
