/*
 * Shows one mix as a horizontal list of its products inside an outer list row. Each bind builds a
 * fresh layout manager and a fresh ProductGridAdapter for the given mix, and hands the mix,
 * display mode and callbacks on to that adapter.
 */
package app.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import e3.SponsoredMixItemBinding;

/** A mix row: its products side by side, as ProductGridAdapter cells. */
public final class SponsoredMixViewHolder extends RecyclerView.ViewHolder {
    public final SponsoredMixItemBinding binding;
    /**
     * Not final: bind replaces it, so after a bind it is the adapter of the mix shown now.
     */
    public ProductGridAdapter adapter;

    public SponsoredMixViewHolder(SponsoredMixItemBinding binding, ProductGridAdapter adapter) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = adapter;
    }

    public void bind(Mix mix, RecyclerView.RecycledViewPool viewPool, DisplayMode displayMode,
                     kotlin.jvm.functions.Function2<? super Mix, ? super Integer, kotlin.Unit> onMixClick,
                     kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick,
                     kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductAction) {
        RecyclerView list = binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        // Sharing the pool passed in lets the rows of several mixes reuse each other's product
        // cells.
        list.setRecycledViewPool(viewPool);
        adapter = new ProductGridAdapter(mix.getProducts(), mix, displayMode, onMixClick, onProductClick, onProductAction);
        list.setAdapter(adapter);
    }
}
