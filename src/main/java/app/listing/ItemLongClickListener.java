/*
 * Handles long clicks in one of two modes fixed by the constructor used, with first and second
 * holding that mode's objects until onLongClick casts them back. For a product, the product's JSON
 * goes into plain-text ClipData labelled "product" and a drag starts from the product image with a
 * DragDropShadow. For a list row, the list is passed to the holder's onItemClick, the same
 * callback a tap uses.
 */
package app.listing;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.caltanor.core.model.ProductList;
import com.caltanor.core.products.model.Product;

import drag.DragDropShadow;

/**
 * Mode 0 starts dragging a product from its image, mode 1 handles a long click on a shopping list row.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final Object first;
    public final Object second;

    public ItemLongClickListener(Product product, ProductViewHolder3 holder) {
        this.mode = 0;
        this.first = product;
        this.second = holder;
    }

    public ItemLongClickListener(ListViewHolder holder, ProductList list) {
        this.mode = 1;
        this.first = holder;
        this.second = list;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                Product product = (Product) this.first;
                ProductViewHolder3 holder = (ProductViewHolder3) this.second;
                ClipData clipData = ClipData.newPlainText("product", product.toJson());
                ImageView dragView = holder.binding.productImageView;
                Context context = holder.binding.root.getContext();
                View.DragShadowBuilder shadow = new DragDropShadow(dragView, context);
                // startDragAndDrop exists from API 24 (N); older devices use startDrag with the
                // same arguments.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.binding.productImageView.startDragAndDrop(clipData, shadow, null, 0);
                } else {
                    holder.binding.productImageView.startDrag(clipData, shadow, null, 0);
                }
                return true;
            }
            default: {
                ListViewHolder holder = (ListViewHolder) this.first;
                ProductList list = (ProductList) this.second;
                kotlin.jvm.functions.Function1<ProductList, kotlin.Unit> onItemClick = holder.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(list);
                }
                // Both branches return true and so consume the long press, even when onItemClick
                // is null and nothing runs.
                return true;
            }
        }
    }
}
