package payment;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The installment plans of a payment type. */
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
}
