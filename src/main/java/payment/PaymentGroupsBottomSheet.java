/*
 * Shows a bottom sheet titled with the payment type's name and a single row naming the payment
 * group, built from a one-element list through PaymentSheets' Rows adapter. Tapping the row hands
 * a group and this sheet's payment type to PaymentSheets.select, which records both in the current
 * order, runs the callback and closes the sheet.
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

import app.listeners.ActionClickListener;
import app.listing.PaymentGroupViewHolder;


/** The online payment of a type in its group; a tap on the group selects the type. */
public final class PaymentGroupsBottomSheet extends BottomSheetDialogFragment {
    public final java.util.List<PaymentType.Installment> installments;
    public final kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;
    public final PaymentTypeGroup paymentGroup;
    public final PaymentType paymentType;

    public PaymentGroupsBottomSheet(java.util.List<PaymentType.Installment> installments, kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected, PaymentTypeGroup paymentGroup, PaymentType paymentType) {
        this.installments = installments;
        this.onPaymentSelected = onPaymentSelected;
        this.paymentGroup = paymentGroup;
        this.paymentType = paymentType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // singletonList gives an immutable list of exactly one group, so getItemCount is always 1
        // and onBindViewHolder only ever sees position 0.
        return PaymentSheets.list(requireContext(), paymentType.getName(), new PaymentSheets.Rows<PaymentTypeGroup, PaymentGroupViewHolder>(java.util.Collections.singletonList(paymentGroup)) {
            @Override
            PaymentGroupViewHolder holder(TextView row) {
                return new PaymentGroupViewHolder(row, group -> {
                    // Selects with whatever group the holder's callback receives, paired with this
                    // sheet's payment type.
                    PaymentSheets.select(PaymentGroupsBottomSheet.this, group, paymentType, onPaymentSelected);
                    return kotlin.Unit.INSTANCE;
                });
            }

            @Override
            void bind(PaymentGroupViewHolder holder, PaymentTypeGroup group) {
                ((TextView) holder.itemView).setText(group.getName());
                // Rebinding replaces the row's click listener with a new ActionClickListener for
                // this holder and group.
                holder.itemView.setOnClickListener(new ActionClickListener(holder, group));
            }
        });
    }
}
