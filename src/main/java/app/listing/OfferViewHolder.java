package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.crm.OfferCRM;

/**
 * Row for a CRM offer. It keeps the binding and the click and dismiss callbacks together for
 * whoever binds the row.
 */
public final class OfferViewHolder extends RecyclerView.ViewHolder {

    public final vc.OfferItemBinding binding;
    public final je.l_2<OfferCRM, zd.n_2> onOfferClick;
    public final je.l_2<OfferCRM, zd.n_2> onOfferDismiss;



    public OfferViewHolder(vc.OfferItemBinding binding, je.l_2<? super OfferCRM, zd.n_2> onOfferClick, je.l_2<? super OfferCRM, zd.n_2> onOfferDismiss) {
        super(binding.getRoot());
        this.binding = binding;
        this.onOfferClick = (je.l_2<OfferCRM, zd.n_2>) onOfferClick;
        this.onOfferDismiss = (je.l_2<OfferCRM, zd.n_2>) onOfferDismiss;
    }


    /**
     * View type constant for offer rows.
     */
    public static final int TYPE_OFFER = 0;
}
