/*
 * Runs one of two actions when a dialog is dismissed, chosen by the kind its constructor sets.
 * Kind 0 finishes the target activity with result -1, which is Activity.RESULT_OK, and an empty
 * intent. Any other kind checks the shared client address number and, when it is missing or blank,
 * shows a warning toast and asks the address activity for the number again.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;
import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.singletons.ClientAddresss;

import app.toasts.CurrentToast;

import kotlin.text.StringsKt;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Every kind except 0 takes the default branch, which only the AddressActivity
        // constructor, setting kind 1, uses.
        switch (kind) {
            case 0: {
                Activity activity = (RecoverPasswordActivity) target;
                activity.setResult(-1, new Intent());
                activity.finish();
                return;
            }
            default: {
                AddressActivity activity = (AddressActivity) target;
                String number = ClientAddresss.Companion.getInstance().getNumber();
                // A missing or blank number prompts again.
                if (number == null || StringsKt.isBlank(number)) {
                    // Replace any toast still on screen
                    Toast previous = CurrentToast.toast;
                    if (previous != null) {
                        previous.cancel();
                    }
                    CurrentToast.toast = null;
                    Toast toast = Toast.makeText(activity, "Por favor insira o num\u00e9ro do seu endere\u00e7o", Toast.LENGTH_LONG);
                    // The new toast is stored in CurrentToast so the next warning can cancel it.
                    CurrentToast.toast = toast;
                    if (toast != null) {
                        toast.show();
                    }
                    // Runs on each dismissal that finds the number empty, so the prompt repeats
                    // until a number is stored.
                    activity.promptForNumber();
                }
                return;
            }
        }
    }

    public DismissListener(RecoverPasswordActivity recoverPasswordActivity) {
        this.kind = 0;
        this.target = recoverPasswordActivity;
    }

    public DismissListener(AddressActivity addressActivity) {
        this.kind = 1;
        this.target = addressActivity;
    }
}
