/*
 * Shows a bottom sheet titled with the payment type's name and one row per installment plan, built
 * by PaymentSheets.list through an anonymous Rows adapter. A row reads as the count, "x de " and
 * the formatted value, so 3 and 50.0 give "3x de " followed by PriceFormatter's text. Picking a
 * row passes the group and type, not the installment, to PaymentSheets.select. select records
 * both, calls back and closes the sheet.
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

import app.format.PriceFormatter;
import app.listeners.ActionClickListener;
import app.listing.InstallmentViewHolder;


/** The installment plans of a payment type; the chosen one selects the type. */
public final class InstallmentsBottomSheet extends BottomSheetDialogFragment {
    public final java.util.List<PaymentType.Installment> installments;
    public final PaymentTypeGroup paymentGroup;
    public final PaymentType paymentType;
    public final kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;

    public InstallmentsBottomSheet(java.util.List<PaymentType.Installment> installments, PaymentTypeGroup paymentGroup, PaymentType paymentType, kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected) {
        this.installments = installments;
        this.paymentGroup = paymentGroup;
        this.paymentType = paymentType;
        this.onPaymentSelected = onPaymentSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext succeeds here because onCreateView runs only while the fragment is
        // attached.
        return PaymentSheets.list(requireContext(), paymentType.getName(), new PaymentSheets.Rows<PaymentType.Installment, InstallmentViewHolder>(installments) {
            @Override
            InstallmentViewHolder holder(TextView row) {
                // The callback ignores which installment was tapped, so every row leads to the
                // same selection.
                return new InstallmentViewHolder(row, installment -> {
                    PaymentSheets.select(InstallmentsBottomSheet.this, paymentGroup, paymentType, onPaymentSelected);
                    return kotlin.Unit.INSTANCE;
                });
            }

            @Override
            void bind(InstallmentViewHolder holder, PaymentType.Installment installment) {
                ((TextView) holder.itemView).setText(installment.getNumber() + "x de " + PriceFormatter.format(installment.getValue()));
                // Each bind replaces the row's click listener with an ActionClickListener for this
                // holder and installment, so a recycled row never keeps its previous item's
                // listener.
                holder.itemView.setOnClickListener(new ActionClickListener(holder, installment));
            }
        });
    }
}
