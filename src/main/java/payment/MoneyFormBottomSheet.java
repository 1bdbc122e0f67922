package payment;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Payment in cash: the change needed. */
public final class MoneyFormBottomSheet extends BottomSheetDialogFragment {
    public final PaymentType paymentType;
    public final PaymentTypeGroup paymentGroup;
    public final kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;

    public MoneyFormBottomSheet(PaymentType paymentType, PaymentTypeGroup paymentGroup, kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected) {
        this.paymentType = paymentType;
        this.paymentGroup = paymentGroup;
        this.onPaymentSelected = onPaymentSelected;
    }
}
