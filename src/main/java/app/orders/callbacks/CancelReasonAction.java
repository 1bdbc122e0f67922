/*
 * Turns the text typed into the cancellation-reason dialog into a cancel-order request. A
 * non-empty reason is sent with the current order's id and the normalized main phone number from
 * preferences. The server's answer goes to CancelOrderResultAction. An empty reason only replaces
 * the shared toast with a prompt.
 */
package app.orders.callbacks;

import android.widget.Toast;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;

import app.api.OrdersService;
import app.core.App;
import app.network.ApiClient;
import app.orderdetail.OrderDetailViewModel;
import app.text.PhoneFormatter;
import app.toasts.CurrentToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelReasonAction extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public CancelReasonAction(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // A null result counts as an empty reason. Only the length is checked, so a reason made of
        // a single space (length 1) is sent.
        String str = (String) obj;
        if (str == null) {
            str = "";
        }
        int missingOrderId = 0;
        if (str.length() > 0) {
            OrderDetailActivity orderDetailActivity = this.activity;
            OrderDetailViewModel viewModel = orderDetailActivity.model;
            if (viewModel != null) {
                CancelOrderResultAction cancelOrderResultAction = new CancelOrderResultAction(orderDetailActivity);
                Intrinsics.checkNotNullParameter(str, "reason");
                Intrinsics.checkNotNullParameter(cancelOrderResultAction, "callBack");
                // The phone number comes from the stored MAIN_PHONE_NUMBER preference after
                // PhoneFormatter.normalize, not from the order.
                String phoneNumber = PhoneFormatter.normalize(App.getPreferences().getString("MAIN_PHONE_NUMBER"));
                OrdersService service = ApiClient.Companion.getService();
                Order order = viewModel.order;
                // When the view model holds no order, the id sent is 0.
                service.cancelOrder(order != null ? order.getId() : missingOrderId, str, phoneNumber, cancelOrderResultAction);
            } else {
                // Reached only when the activity's model was never assigned; it throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        } else {
            OrderDetailActivity activity2 = this.activity;
            Intrinsics.checkNotNullParameter(activity2, "context");
            // CurrentToast.toast is a shared slot for the latest toast. The old toast is cancelled
            // and cleared before the new one is stored and shown, so only one toast from this slot
            // is up at a time.
            Toast toast = CurrentToast.toast;
            if (toast != null) {
                toast.cancel();
            }
            CurrentToast.toast = null;
            // An empty reason sends no request. It shows a long toast instead and does
            // not reopen the input dialog.
            CurrentToast.toast = Toast.makeText(activity2, "Por favor, digite um motivo de cancelamento.", Toast.LENGTH_LONG);
            Toast toast2 = CurrentToast.toast;
            if (toast2 != null) {
                toast2.show();
            }
        }
        return Unit.INSTANCE;
    }
}
