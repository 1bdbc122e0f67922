package payment;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The payment types of one group; a tap on one goes through ActionClickListener (kind 20). */
public final class PaymentMethodsFragment extends BottomSheetDialogFragment {
    public PaymentTypeGroup paymentGroup;
    public kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;
}
