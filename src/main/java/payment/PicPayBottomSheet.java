/*
 * Offers one payment option as a one-button bottom sheet. The title is the payment type's name and
 * the label comes from string resources. A tap sends the type and group through
 * PaymentSheets.select, which stores them in the current order, runs the callback and dismisses
 * the sheet.
 */
package payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import caltanor.fgl.com.fortali.R;


/** Payment with PicPay: its button selects the type. */
public final class PicPayBottomSheet extends BottomSheetDialogFragment {
    public final kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;
    public final PaymentTypeGroup paymentGroup;
    public final PaymentType paymentType;

    public PicPayBottomSheet(kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected, PaymentTypeGroup paymentGroup, PaymentType paymentType) {
        this.onPaymentSelected = onPaymentSelected;
        this.paymentGroup = paymentGroup;
        this.paymentType = paymentType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same flow as the cash sheet; only the label resource differs. The fields are final, so
        // the choice cannot change after construction.
        return PaymentSheets.button(requireContext(), paymentType.getName(), getString(R.string.pay_with_picpay),
                view -> PaymentSheets.select(this, paymentGroup, paymentType, onPaymentSelected));
    }
}
