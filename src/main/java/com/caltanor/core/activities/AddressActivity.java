/*
 * Opens a dialog as soon as the screen is created so the client can type the address number. The
 * field is prefilled with the stored number, and the text goes back to the shared client address
 * when OK is pressed.
 */
package com.caltanor.core.activities;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.singletons.ClientAddresss;

import app.listeners.DismissListener;
import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;

/** The selected delivery address; it asks for the address number until there is one. */
public final class AddressActivity extends j.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promptForNumber();
    }

    public void promptForNumber() {
        EditText field = new EditText(this);
        // Number input, so the keyboard offers digits only.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setText(ClientAddresss.Companion.getInstance().getNumber());
        // Only the positive button saves, and it stores the text as typed, an empty one included.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).setTitle(R.string.address_number)
                .setView(field).setPositiveButton(R.string.ok, (d, which) ->
                        ClientAddresss.Companion.getInstance().setNumber(field.getText().toString())).create();
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.show();
        // Posted so it runs once the field is attached, after the dialog is shown.
        field.post(new UiActionRunnable(field));
    }
}
