/*
 * Adapter with one row per Mix. It creates no cells of its own: each call builds a throwaway
 * ProductGridAdapter and delegates to it. Creation asks an empty grid adapter for a holder.
 * Binding asks a one-item grid adapter, holding the mix's thumb product, to bind that holder at
 * position 0. The click callbacks are passed through unchanged, so taps behave as they do in the
 * product grid.
 */
package app.listing;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Collections;
import java.util.List;

/**
 * Shows each mix as the cell of its thumb product, through ProductGridAdapter's own cell binding.
 * With fixedWidth each cell takes a third of the list's width.
 */
public final class MixProductsAdapter extends RecyclerView.Adapter<ProductViewHolder3> {
    /**
     * Read by getItemCount and onBindViewHolder on each call, so changes to it need a notify call
     * to show.
     */
    public final List<Mix> mixes;
    public final DisplayMode displayMode;
    public final Category category;
    /**
     * Passed to every delegate adapter along with the mix, which the delegate receives as its mix.
     */
    private final kotlin.jvm.functions.Function2<? super Mix, ? super Integer, kotlin.Unit> onMixClick;
    private final kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick;
    private final kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductLongClick;
    private final boolean fixedWidth;

    // Bit 64 of mask replaces fixedWidth with false
    public MixProductsAdapter(List<Mix> mixes, DisplayMode displayMode, Category category,
                              kotlin.jvm.functions.Function2<? super Mix, ? super Integer, kotlin.Unit> onMixClick,
                              kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick,
                              kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductLongClick,
                              boolean fixedWidth, int mask) {
        this.mixes = mixes;
        this.displayMode = displayMode;
        this.category = category;
        this.onMixClick = onMixClick;
        this.onProductClick = onProductClick;
        this.onProductLongClick = onProductLongClick;
        // Example: fixedWidth true with mask 64 gives false; with mask 0 it stays true. A false
        // fixedWidth is never turned true.
        this.fixedWidth = (mask & 64) == 0 && fixedWidth;
    }

    public MixProductsAdapter(List<Mix> mixes, DisplayMode displayMode, Category category,
                              kotlin.jvm.functions.Function2<? super Mix, ? super Integer, kotlin.Unit> onMixClick,
                              kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick,
                              kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductLongClick,
                              boolean fixedWidth) {
        // Mask 0 keeps fixedWidth as passed.
        this(mixes, displayMode, category, onMixClick, onProductClick, onProductLongClick, fixedWidth, 0);
    }

    /**
     * Builds a new ProductGridAdapter on each call; nothing is cached between calls.
     */
    private ProductGridAdapter cells(List<Product> products, Mix mix) {
        return new ProductGridAdapter(products, mix, displayMode, onMixClick, onProductClick, onProductLongClick);
    }

    @Override
    public ProductViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty list is enough, since creating a holder only needs the parent and the view
        // type.
        ProductViewHolder3 holder = cells(Collections.emptyList(), null).onCreateViewHolder(parent, viewType);
        if (fixedWidth) {
            // Integer division: a parent 1080 px wide gives 360. A parent not yet laid out has
            // width 0, which gives 0.
            holder.itemWidth = parent.getWidth() / 3;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder3 holder, int position) {
        Mix mix = mixes.get(position);
        // Position 0 is the one product in the delegate's list, so the row shows the mix's thumb
        // product.
        cells(Collections.singletonList(mix.getThumbProduct()), mix).onBindViewHolder(holder, 0);
    }

    @Override
    public int getItemCount() {
        return mixes.size();
    }
}
