/*
 * Holds an offer row's binding with callbacks for clicking and dismissing an offer; it only stores
 * them and has no binding logic of its own.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.crm.OfferCRM;

public final class OfferViewHolder extends RecyclerView.ViewHolder {

    public final vc.OfferItemBinding binding;
    public final kotlin.jvm.functions.Function1<OfferCRM, kotlin.Unit> onItemClick;
    public final kotlin.jvm.functions.Function1<OfferCRM, kotlin.Unit> onOfferDismiss;



    public OfferViewHolder(vc.OfferItemBinding binding, kotlin.jvm.functions.Function1<? super OfferCRM, kotlin.Unit> onOfferClick, kotlin.jvm.functions.Function1<? super OfferCRM, kotlin.Unit> onOfferDismiss) {
        super(binding.getRoot());
        this.binding = binding;
        // The unchecked casts only narrow each callback's declared input to OfferCRM; each still
        // accepts any OfferCRM.
        this.onItemClick = (kotlin.jvm.functions.Function1<OfferCRM, kotlin.Unit>) onOfferClick;
        this.onOfferDismiss = (kotlin.jvm.functions.Function1<OfferCRM, kotlin.Unit>) onOfferDismiss;
    }


    public static final int TYPE_OFFER = 0;
}
