/*
 * Holds a payment type row's binding and the selection callback passed in as
 * onPaymentTypeSelected. It stores both without any binding logic, and TYPE_PAYMENT names view
 * type 0.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;

public final class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

    public final s.ItemViewBinding binding;
    public final kotlin.jvm.functions.Function1<PaymentType, kotlin.Unit> onItemClick;



    public PaymentTypeViewHolder(s.ItemViewBinding binding, kotlin.jvm.functions.Function1<? super PaymentType, kotlin.Unit> onPaymentTypeSelected) {
        super(binding.getRoot());
        this.binding = binding;
        this.onItemClick = (kotlin.jvm.functions.Function1<PaymentType, kotlin.Unit>) onPaymentTypeSelected;
    }


    public static final int TYPE_PAYMENT = 0;
}
