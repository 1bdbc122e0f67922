/*
 * Keeps the binding for one shopping list row together with the two callbacks its listeners invoke
 * with the row's ProductList: onItemClick for a tap or long press, onButtonClick for the delete
 * button. Either may be null.
 */
package app.listing;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.ProductList;

import listbindings.ItemListListaKeysBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {

    public final ItemListListaKeysBinding binding;
    public final kotlin.jvm.functions.Function1<ProductList, kotlin.Unit> onItemClick;
    public final kotlin.jvm.functions.Function1<ProductList, kotlin.Unit> onButtonClick;
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    public ListViewHolder(ItemListListaKeysBinding binding, kotlin.jvm.functions.Function1<? super ProductList, kotlin.Unit> onItemClick,
                          kotlin.jvm.functions.Function1<? super ProductList, kotlin.Unit> onButtonClick) {
        super((LinearLayout) binding.root);
        this.binding = binding;
        // The casts drop the "? super" wildcard; a function that accepts a supertype of
        // ProductList also accepts any ProductList passed to invoke.
        this.onItemClick = (kotlin.jvm.functions.Function1<ProductList, kotlin.Unit>) onItemClick;
        this.onButtonClick = (kotlin.jvm.functions.Function1<ProductList, kotlin.Unit>) onButtonClick;
    }
}
