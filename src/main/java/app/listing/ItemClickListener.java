package app.listing;

import android.view.View;

import com.caltanor.core.model.ProductList;

/**
 * Mode 0 is set on a shopping list row, mode 1 on the row's delete button.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final ListViewHolder holder;
    public final ProductList list;

    public ItemClickListener(ListViewHolder holder, ProductList list, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        // Mode 0, the row, calls onItemClick; every other mode, the delete button, calls
        // onButtonClick. Either callback may be null and is then skipped.
        switch (mode) {
            case 0: {
                kotlin.jvm.functions.Function1<ProductList, kotlin.Unit> onItemClick = holder.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(list);
                }
                return;
            }
            default: {
                kotlin.jvm.functions.Function1<ProductList, kotlin.Unit> onButtonClick = holder.onButtonClick;
                if (onButtonClick != null) {
                    onButtonClick.invoke(list);
                }
                return;
            }
        }
    }
}
