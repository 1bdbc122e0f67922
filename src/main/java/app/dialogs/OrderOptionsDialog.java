/*
 * Builds an AlertDialog listing the order options from a string array and reports which one was
 * tapped.
 */
package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import caltanor.fgl.com.fortali.R;

/** The options of an order (see its details, edit it), titled with its number and market. */
public final class OrderOptionsDialog {
    private final AlertDialog dialog;

    public OrderOptionsDialog(Context context, String marketId, int number, kotlin.jvm.functions.Function1<Integer, ?> onSelected) {
        // The title string takes number first, then marketId.
        dialog = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(context.getString(R.string.order_options_title, number, marketId))
                .setItems(R.array.order_options, (d, which) -> onSelected.invoke(which))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
