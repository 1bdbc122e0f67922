/*
 * Links the change request's Boolean result to the screen in a fixed order: first the loading
 * dialog, then the local order copy, then the caller's handler.
 */
package app.orderdetail;

import com.caltanor.core.model.OperatingTime;

import app.loading.LoadingDialogHolder;

/**
 * The backend's answer to a delivery-time change: closes the loading dialog, puts the new time on
 * the view model's order when it was changed, then reports the result.
 */
public final class ChangeDeliveryTimeCallback implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    private final OrderDetailViewModel viewModel;
    private final OperatingTime operatingTime;
    private final kotlin.jvm.functions.Function1<Object, ?> onResult;

    public ChangeDeliveryTimeCallback(OrderDetailViewModel viewModel, OperatingTime operatingTime, kotlin.jvm.functions.Function1 onResult) {
        this.viewModel = viewModel;
        this.operatingTime = operatingTime;
        this.onResult = onResult;
    }

    @Override
    public kotlin.Unit invoke(Boolean changed) {
        // Closed first, so the loading dialog goes away whether the change worked or not.
        if (LoadingDialogHolder.dialog != null) {
            LoadingDialogHolder.dialog.dismiss();
        }
        // Skipped on false or when no order is loaded, so the local order keeps its old time.
        if (changed && viewModel.order != null) {
            viewModel.order.setDeliveryTime(operatingTime.getLabel());
        }
        // Gets the raw Boolean either way.
        onResult.invoke(changed);
        return kotlin.Unit.INSTANCE;
    }
}
