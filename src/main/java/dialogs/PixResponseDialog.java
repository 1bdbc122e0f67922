/*
 * Builds an alert from a Pix web-socket response in the constructor and shows it when show is
 * called.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.model.PixWebSocketResponse;

import caltanor.fgl.com.fortali.R;

/** Tells the client what became of the Pix payment. */
public final class PixResponseDialog {
    private final AlertDialog dialog;

    public PixResponseDialog(Activity activity, PixWebSocketResponse response) {
        dialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle("paid".equals(response.getStatus()) ? R.string.pix_paid : R.string.pix_not_paid)
                .setMessage(response.getMessage()).setPositiveButton(R.string.ok, null).create();
    }

    public void show() {
        dialog.show();
    }
}
