/*
 * Builds a plain Dialog with a progress spinner and a line of text, for use while waiting on the
 * backend.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import caltanor.fgl.com.fortali.R;

/** A spinner with a message while the app waits for the backend. */
public final class LoadingDialog extends Dialog {

    // Bit 2 of mask replaces message with "Carregando…"
    public LoadingDialog(Context context, String message, int mask) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // Mask 2 or 3 shows the loading string; mask 0 or 1 shows message.
        text.setText((mask & 2) != 0 ? context.getString(R.string.loading) : message);
        // A LinearLayout is horizontal by default, so the text sits to the right of the spinner.
        content.addView(text);
        setContentView(content);
    }
}
