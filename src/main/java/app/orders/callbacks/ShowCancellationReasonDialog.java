/*
 * Asks for a cancellation reason in a text input dialog, with a title and a hint taken from
 * resources. The entered text goes to CancelReasonAction, which sends the cancel request, or shows
 * a toast when the text is empty.
 */
package app.orders.callbacks;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.shopping.TextInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.fortali.R;

public final class ShowCancellationReasonDialog extends Lambda implements Function0 {
    public final OrderDetailActivity activity;

    public ShowCancellationReasonDialog(OrderDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        TextInputDialog.Companion.show(this.activity, this.activity.getString(R.string.cancellation_reason), this.activity.getString(R.string.cancellation_reason_hint), null, new CancelReasonAction(this.activity));
        return Unit.INSTANCE;
    }
}
