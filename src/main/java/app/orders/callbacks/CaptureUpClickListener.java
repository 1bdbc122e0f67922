/*
 * Handles the deny and accept buttons of a pending capture-up offer on the order detail screen.
 * Both branches call answerCaptureUp with "denied" or "accepted", the order id stored under
 * LAST_ORDER_ID_V2, and the id of the capture-up the view model holds at click time. The response
 * given at construction is only passed on to the result dialog that the callback shows.
 * OrderDetailObserver creates one instance for each button.
 */
package app.orders.callbacks;

import android.view.View;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.api.OrdersService;
import app.core.App;
import app.network.ApiClient;
import app.orderdetail.AcceptedCaptureUpCallback;
import app.orderdetail.DeniedCaptureUpCallback;
import app.orderdetail.OrderDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureUpClickListener implements View.OnClickListener {

    /**
     * 0 is the deny button; any other value, such as 1, takes the accept path.
     */
    public final int kind;
    public final OrderDetailActivity activity;
    /**
     * The capture-up the buttons were set up for. Its order value feeds the result dialog, while
     * the request id is read from the view model when the button is clicked.
     */
    public final CaptureUpResponse response;

    public CaptureUpClickListener(OrderDetailActivity orderDetailActivity, CaptureUpResponse captureUpResponse, int kind) {
        this.kind = kind;
        this.activity = orderDetailActivity;
        this.response = captureUpResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int captureUpId = 0;
        switch (this.kind) {
            case 0:
                OrderDetailActivity orderDetailActivity = this.activity;
                CaptureUpResponse currentCaptureUp = this.response;
                Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
                OrderDetailViewModel viewModel = orderDetailActivity.model;
                if (viewModel != null) {
                    ShowDeniedCaptureDialog showDeniedDialog = new ShowDeniedCaptureDialog(currentCaptureUp);
                    try {
                        OrdersService service = ApiClient.Companion.getService();
                        // The order id comes from preferences, not from the activity's order.
                        int lastOrderId = App.getPreferences().getInt("LAST_ORDER_ID_V2");
                        CaptureUpResponse captureUp = (CaptureUpResponse) viewModel.getCaptureUp().getValue();
                        // If the view model has no capture-up value, id 0 is sent.
                        service.answerCaptureUp("denied", lastOrderId, captureUp != null ? captureUp.getId() : captureUpId, new DeniedCaptureUpCallback(showDeniedDialog));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                // Reached only when the activity's model was never assigned.
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            default:
                OrderDetailActivity orderDetailActivity2 = this.activity;
                CaptureUpResponse currentCaptureUp2 = this.response;
                Intrinsics.checkNotNullParameter(orderDetailActivity2, "this$0");
                OrderDetailViewModel viewModel2 = orderDetailActivity2.model;
                if (viewModel2 != null) {
                    ShowAcceptedCaptureDialog showAcceptedDialog = new ShowAcceptedCaptureDialog(currentCaptureUp2);
                    try {
                        OrdersService service2 = ApiClient.Companion.getService();
                        int lastOrderId2 = App.getPreferences().getInt("LAST_ORDER_ID_V2");
                        CaptureUpResponse captureUp2 = (CaptureUpResponse) viewModel2.getCaptureUp().getValue();
                        // Same fallback as the deny branch: without a current capture-up,
                        // captureUpId stays 0.
                        if (captureUp2 != null) {
                            captureUpId = captureUp2.getId();
                        }
                        service2.answerCaptureUp("accepted", lastOrderId2, captureUpId, new AcceptedCaptureUpCallback(showAcceptedDialog));
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
        }
    }
}
