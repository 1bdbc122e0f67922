package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;

/**
 * Row for a payment type. It keeps the binding and the selection callback together.
 */
public final class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

    public final s.ItemViewBinding binding;
    public final je.l_2<PaymentType, zd.n_2> onPaymentTypeSelected;



    public PaymentTypeViewHolder(s.ItemViewBinding binding, je.l_2<? super PaymentType, zd.n_2> onPaymentTypeSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onPaymentTypeSelected = (je.l_2<PaymentType, zd.n_2>) onPaymentTypeSelected;
    }


    /**
     * View type constant for payment type rows.
     */
    public static final int TYPE_PAYMENT = 0;
}
