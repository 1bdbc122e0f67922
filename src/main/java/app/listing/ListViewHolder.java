package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductList;

import listbindings.ItemListListaKeysBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {

    public final ItemListListaKeysBinding binding;
    public final je.l_2<ProductList, zd.n_2> onItemClick;
    public final je.l_2<ProductList, zd.n_2> onButtonClick;
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    public ListViewHolder(ItemListListaKeysBinding binding, je.l_2<? super ProductList, zd.n_2> onItemClick,
                          je.l_2<? super ProductList, zd.n_2> onButtonClick) {
        // The layout root must be a LinearLayout or this cast throws.
        super((LinearLayout) binding.root);
        this.binding = binding;
        // Unchecked casts narrow the wildcards; the listeners pass only ProductList values, so
        // they hold. Either callback may be null.
        this.onItemClick = (je.l_2<ProductList, zd.n_2>) onItemClick;
        this.onButtonClick = (je.l_2<ProductList, zd.n_2>) onButtonClick;
    }
}
