/*
 * Lists the payment types of one group in a bottom sheet titled with the group's name. Both public
 * fields are set after construction and must be assigned before the view is created, since
 * onCreateView reads paymentGroup directly. Each row shows a type's name. Taps go to an
 * ActionClickListener, built either on the holder or, from the holder's callback, on this fragment
 * and the type.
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
import app.listing.PaymentTypeItemViewHolder;


/** The payment types of one group; a tap on one goes on by ActionClickListener's payment rules (kind 20). */
public final class PaymentMethodsFragment extends BottomSheetDialogFragment {
    public PaymentTypeGroup paymentGroup;
    public kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PaymentSheets.list(requireContext(), paymentGroup.getName(), new PaymentSheets.Rows<PaymentType, PaymentTypeItemViewHolder>(paymentGroup.getPaymentTypes()) {
            @Override
            PaymentTypeItemViewHolder holder(TextView row) {
                return new PaymentTypeItemViewHolder(row, type -> {
                    // The callback builds a listener on this fragment and the type, then calls its
                    // onClick directly with the row view.
                    new ActionClickListener(PaymentMethodsFragment.this, type).onClick(row);
                    return kotlin.Unit.INSTANCE;
                });
            }

            @Override
            void bind(PaymentTypeItemViewHolder holder, PaymentType type) {
                ((TextView) holder.itemView).setText(type.getName());
                holder.itemView.setOnClickListener(new ActionClickListener(holder, type));
            }
        });
    }
}
