/*
 * Adds a positive button to an AlertDialog.Builder and shows the dialog in one call.
 */
package app.alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Shows a built alert with one button. */
public final class AlertDialogHelper {
    private AlertDialogHelper() {
    }

    // Bit 1 of mask replaces onClick with null: the button only closes the dialog
    public static AlertDialog showWithButton(DialogInterface.OnClickListener onClick, int mask, AlertDialog.Builder builder, int buttonText) {
        // With mask 1 or 3 the listener is null; with mask 0 or 2 onClick runs.
        builder.setPositiveButton(buttonText, (mask & 1) != 0 ? null : onClick);
        // show() both creates and displays the dialog and returns it.
        return builder.show();
    }
}
