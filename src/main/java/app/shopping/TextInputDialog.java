/*
 * Builds an input dialog on the fly: an EditText with the given hint and starting text inside an
 * AlertDialog.
 */
package app.shopping;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import caltanor.fgl.com.fortali.R;

/** A dialog that asks for a text and hands it to a callback. */
public final class TextInputDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void show(Activity activity, String title, String hint, String text, kotlin.jvm.functions.Function1<? super String, ?> onText) {
            EditText editText = new EditText(activity);
            editText.setHint(hint);
            editText.setText(text);
            // The OK button's listener gets the EditText itself, so it can read what was typed
            // when pressed. Back has no listener and just closes the dialog.
            new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle).setTitle(title).setView(editText)
                    .setPositiveButton(R.string.ok, new EditTextDialogClickListener(editText, onText, 0))
                    .setNegativeButton(R.string.back, null).show();
        }
    }
}
