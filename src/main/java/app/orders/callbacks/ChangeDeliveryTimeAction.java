/*
 * Runs when a new delivery time is chosen in the change-delivery-time dialog. It puts up a loading
 * dialog that cannot be cancelled and stores it in the shared LoadingDialogHolder slot. It then
 * asks the service to change the time of the current order. ChangeDeliveryTimeCallback receives
 * the view model, the chosen time and a DeliveryTimeChangedAction that shows the outcome.
 */
package app.orders.callbacks;

import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;

import app.api.OrdersService;
import app.dialogs.LoadingDialog;
import app.loading.LoadingDialogHolder;
import app.network.ApiClient;
import app.orderdetail.ChangeDeliveryTimeCallback;
import app.orderdetail.OrderDetailViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeDeliveryTimeAction extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ChangeDeliveryTimeAction(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        OperatingTime operatingTime = (OperatingTime) obj;
        Intrinsics.checkNotNullParameter(operatingTime, "it");
        OrderDetailActivity orderDetailActivity = this.activity;
        Objects.requireNonNull(orderDetailActivity);
        Intrinsics.checkNotNullParameter(orderDetailActivity, "context");
        // The new dialog replaces whatever LoadingDialogHolder held before. It is stored even when
        // the activity is finishing, but it is shown only while the activity is still active.
        LoadingDialog loadingDialog = LoadingDialogHolder.dialog = new LoadingDialog(orderDetailActivity, null, 2);
        int missingOrderId = 0;
        // The dialog cannot be cancelled, so the back key cannot dismiss it while the request
        // runs.
        loadingDialog.setCancelable(false);
        if (!orderDetailActivity.isFinishing()) {
            LoadingDialog currentDialog = LoadingDialogHolder.dialog;
            if (currentDialog != null) {
                currentDialog.show();
            }
        }
        // The loading dialog is already up when this model check runs; an unset model throws
        // UninitializedPropertyAccessException.
        OrderDetailViewModel viewModel = orderDetailActivity.model;
        if (viewModel != null) {
            DeliveryTimeChangedAction deliveryTimeChangedAction = new DeliveryTimeChangedAction(orderDetailActivity);
            Intrinsics.checkNotNullParameter(operatingTime, "operatingTime");
            Intrinsics.checkNotNullParameter(deliveryTimeChangedAction, "callBack");
            OrdersService service = ApiClient.Companion.getService();
            Order order = viewModel.order;
            // Without an order in the view model, order id 0 is sent.
            service.changeDeliveryTime(order != null ? order.getId() : missingOrderId, operatingTime, new ChangeDeliveryTimeCallback(viewModel, operatingTime, deliveryTimeChangedAction));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
