/*
 * Reports the result of an order-cancellation request in an alert dialog. CancelReasonAction
 * creates it and passes it to the cancel call as its callback. The Boolean it receives picks
 * either the sent texts or the error texts. The dialog goes through AlertDialogHelper, and its
 * message is then logged with DialogLogger.
 */
package app.orders.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.alerts.AlertDialogHelper;
import app.tracking.DialogLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import caltanor.fgl.com.fortali.R;

public final class CancelOrderResultAction extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public CancelOrderResultAction(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // true means the cancellation was sent, and false selects the error title and message. A
        // null argument would throw when it is unboxed.
        boolean booleanValue = (Boolean) obj;
        Activity dialogActivity;
        String title;
        String message;
        AlertDialog.Builder builder;
        if (booleanValue) {
            dialogActivity = this.activity;
            title = dialogActivity.getString(R.string.cancelamentoEnviado);
            message = this.activity.getString(R.string.textoCancelamentoEnviado);
            // A finishing activity gets no dialog and no log entry; the callback just returns
            // Unit.
            if (dialogActivity.isFinishing()) {
                return Unit.INSTANCE;
            }
            builder = new AlertDialog.Builder(dialogActivity, R.style.AppCompatAlertDialogStyle);
        } else {
            dialogActivity = this.activity;
            title = dialogActivity.getString(R.string.error);
            message = this.activity.getString(R.string.cancelation_error_message);
            if (dialogActivity.isFinishing()) {
                return Unit.INSTANCE;
            }
            builder = new AlertDialog.Builder(dialogActivity, R.style.AppCompatAlertDialogStyle);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialogHelper.showWithButton(null, 3, builder, R.string.ok);
        // A logging failure is printed and ignored, so it cannot undo the dialog that is already
        // shown.
        try {
            DialogLogger.logMessage(dialogActivity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
