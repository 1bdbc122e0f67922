/*
 * Opens the change-delivery-time dialog for the order held by the view model. It is the positive
 * action of the dialog built by PopupMenuClickListener on the order detail screen.
 */
package app.orders.callbacks;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;

import app.dialogs.ChangeDeliveryTimeDialog;
import app.orderdetail.OrderDetailViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCancelOrderDialog extends Lambda implements Function0 {
    public final OrderDetailActivity activity;

    public ShowCancelOrderDialog(OrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        OrderDetailActivity orderDetailActivity = this.activity;
        Objects.requireNonNull(orderDetailActivity);
        OrderDetailViewModel viewModel = orderDetailActivity.model;
        if (viewModel != null) {
            Order order = viewModel.order;
            // The model must be set and must hold an order. A null order fails here with
            // NullPointerException before any dialog is built.
            Intrinsics.checkNotNull(order);
            // The chosen time goes to ChangeDeliveryTimeAction, which shows the loading dialog and
            // sends the change request.
            new ChangeDeliveryTimeDialog(orderDetailActivity, order, new ChangeDeliveryTimeAction(orderDetailActivity)).show();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
