/*
 * Holds the sponsored-mixes row's views, the list of mixes it shows, and two product adapters, one
 * for a grid and one for a list. Nothing here assigns the adapters or fills the list; that happens
 * from outside.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Mix;

import java.util.ArrayList;

import f5.ProductSponsoredRecyclerItemBinding;

/** The sponsored-mixes row; mixes holds one single-product mix per sponsored product. */
public final class SponsoredMixesViewHolder extends RecyclerView.ViewHolder {
    public final ProductSponsoredRecyclerItemBinding viewBinding;
    public final ArrayList<Mix> mixes = new ArrayList<>();
    public MixProductsAdapter gridAdapter;
    public MixProductsAdapter listAdapter;

    public SponsoredMixesViewHolder(ProductSponsoredRecyclerItemBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
}
