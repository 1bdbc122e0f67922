package payment;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Payment with PicPay. */
public final class PicPayBottomSheet extends BottomSheetDialogFragment {
    public final kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected;
    public final PaymentTypeGroup paymentGroup;
    public final PaymentType paymentType;

    public PicPayBottomSheet(kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected, PaymentTypeGroup paymentGroup, PaymentType paymentType) {
        this.onPaymentSelected = onPaymentSelected;
        this.paymentGroup = paymentGroup;
        this.paymentType = paymentType;
    }
}
