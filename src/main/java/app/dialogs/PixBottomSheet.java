/*
 * Bottom sheet showing a single text built from the order number, the Pix amount and total, the
 * expiry time and the Pix code. The values are fixed at construction and formatted when the view
 * is created.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.format.PriceFormatter;
import caltanor.fgl.com.fortali.R;

/** How to pay an order with Pix: its code, the Pix amount (in cents), the order total and the deadline. */
public final class PixBottomSheet extends BottomSheetDialogFragment {
    private final Date expiresAt;
    private final String code;
    /**
     * In cents, unlike totalPrice, which is in reais.
     */
    private final double amount;
    private final double totalPrice;
    private final int number;

    public PixBottomSheet(Date expiresAt, String code, double amount, double totalPrice, int number) {
        this.expiresAt = expiresAt;
        this.code = code;
        this.amount = amount;
        this.totalPrice = totalPrice;
        this.number = number;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = (TextView) inflater.inflate(R.layout.item_text, container, false);
        // The amount is divided by 100 to get reais: 2550 becomes 25.5, shown as "R$ 25,50". The
        // order of arguments must match R.string.pix_sheet: number, amount, total, time, code.
        text.setText(getString(R.string.pix_sheet, number, PriceFormatter.format(amount / 100),
                PriceFormatter.format(totalPrice), new SimpleDateFormat("HH:mm", new Locale("pt", "BR")).format(expiresAt), code));
        return text;
    }
}
