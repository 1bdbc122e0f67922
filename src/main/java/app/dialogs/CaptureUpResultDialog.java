/*
 * Builds an AlertDialog telling the client how their capture-up answer turned out. Building
 * happens in the constructor and show displays it.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.format.PriceFormatter;
import caltanor.fgl.com.fortali.R;

/** Confirms the answer ("accepted" or "denied") given to a capture-up of an order. */
public final class CaptureUpResultDialog {
    private final AlertDialog dialog;

    public CaptureUpResultDialog(Context context, String result, double orderValue, int orderNumber) {
        // Any result other than exactly "accepted", null included, gets the denied message;
        // calling equals on the literal avoids a NullPointerException on null.
        int message = "accepted".equals(result) ? R.string.capture_up_accepted : R.string.capture_up_denied;
        // The message string takes the formatted order value first, then the order number; the OK
        // button has no listener and only closes the dialog.
        dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setMessage(context.getString(message, PriceFormatter.format(orderValue), orderNumber))
                .setPositiveButton(R.string.ok, null).create();
    }

    public void show() {
        dialog.show();
    }
}
