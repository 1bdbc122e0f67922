package payment;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The online payment of a type, with its installments. */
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
}
