/*
 * Shows the result dialog after the user accepts a capture-up. It uses the application context,
 * the response's order value and the order number stored under LAST_ORDER_NUMBER_V2.
 * CaptureUpClickListener hands it to AcceptedCaptureUpCallback.
 */
package app.orders.callbacks;

import com.caltanor.core.api.responses.CaptureUpResponse;

import app.core.App;
import app.dialogs.CaptureUpResultDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAcceptedCaptureDialog extends Lambda implements Function0 {
    public final CaptureUpResponse response;

    public ShowAcceptedCaptureDialog(CaptureUpResponse response) {
        super(0);
        this.response = response;
    }

    @Override
    public Object invoke() {
        new CaptureUpResultDialog(App.getContext(), "accepted", this.response.getOrderValue(), App.getPreferences().getInt("LAST_ORDER_NUMBER_V2")).show();
        return Unit.INSTANCE;
    }
}
