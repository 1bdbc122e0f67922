/*
 * Shows a dialog where the client types a CEP and, on confirm, stores it on
 * ClientAddresss.selected() and closes. onCreate sets the content, binds the views, wires the
 * button and then posts a UiActionRunnable. The binding and the button listener both depend on the
 * layout being set first.
 */
package address;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.caltanor.core.singletons.ClientAddresss;

import app.ui.tasks.UiActionRunnable;
import caltanor.fgl.com.fortali.R;

/** Asks for the CEP of the selected address, masked as 00000-000. */
public final class CepDialog extends AppCompatDialog {
    /**
     * The context the dialog was opened with, kept so other code can reach it.
     */
    public final Context hostContext;
    /**
     * Null until onCreate runs; it is built from the inflated dialog_cep layout.
     */
    public Binding binding;

    /** The views of dialog_cep. */
    public static final class Binding {
        public final View contentLayout;
        public final EditText editTextCEP;
        public final Button confirmButton;

        Binding(View root) {
            contentLayout = root.findViewById(R.id.content_layout);
            editTextCEP = root.findViewById(R.id.edit_text_cep);
            confirmButton = root.findViewById(R.id.confirm_button);
        }
    }

    public CepDialog(Context context) {
        super(context);
        hostContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cep);
        // findViewById only finds views after setContentView, so this must follow the previous
        // line.
        binding = new Binding(findViewById(R.id.dialog_cep_root));
        binding.confirmButton.setOnClickListener(view -> {
            // The text is stored exactly as it is in the field, with no check of length or format.
            ClientAddresss.selected().setCep(binding.editTextCEP.getText().toString());
            dismiss();
        });
        // post queues the runnable on the view's message queue, so it runs after onCreate returns.
        binding.contentLayout.post(new UiActionRunnable(this));
    }
}
