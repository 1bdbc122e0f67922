/*
 * Offers cash payment as a one-button bottom sheet. The title is the payment type's name and the
 * label comes from string resources. A tap sends the type and group through PaymentSheets.select,
 * which stores them in the current order, runs the callback and dismisses the sheet.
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


/** Payment in cash on delivery: its button selects the type. */
public final class MoneyFormBottomSheet extends BottomSheetDialogFragment {
    public final PaymentType paymentType;
    public final PaymentTypeGroup paymentGroup;
    public final kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;

    public MoneyFormBottomSheet(PaymentType paymentType, PaymentTypeGroup paymentGroup, kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected) {
        this.paymentType = paymentType;
        this.paymentGroup = paymentGroup;
        this.onPaymentSelected = onPaymentSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lambda captures this sheet so select can dismiss it after the callback. getString
        // needs the fragment attached, which holds during onCreateView.
        return PaymentSheets.button(requireContext(), paymentType.getName(), getString(R.string.pay_in_cash),
                view -> PaymentSheets.select(this, paymentGroup, paymentType, onPaymentSelected));
    }
}
