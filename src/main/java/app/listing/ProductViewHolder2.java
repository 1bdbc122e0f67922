package app.listing;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Product;

import callbacks.ItemCallback;
import callbacks.TriCallback;
import databinding.ProductAmountItemBinding;
import results.VoidValue;

/**
 * Holds an amount row binding plus its callbacks, all of which may be null. AmountTextWatcher
 * skips the amount callback when it is null.
 */
public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public static final int INITIAL_STATE = 0;
    public final ProductAmountItemBinding binding;
    public final ItemCallback<Product, VoidValue> onItemClick;
    public final ItemCallback<Product, VoidValue> onAddClick;
    public final ItemCallback<Product, VoidValue> onRemoveClick;
    public final ItemCallback<EditText, VoidValue> onAmountClick;
    public final TriCallback<Product, Integer, EditText, VoidValue> onAmountChanged;
    public final ItemCallback<Product, VoidValue> onLongClick;

    /**
     * Wildcard callback types are stored under the exact field types. Values passed in must
     * therefore match those types for the calls to succeed.
     */
    public ProductViewHolder2(ProductAmountItemBinding binding, ItemCallback<? super Product, VoidValue> onItemClick, ItemCallback<? super Product, VoidValue> onAddClick, ItemCallback<? super Product, VoidValue> onRemoveClick, ItemCallback<? super EditText, VoidValue> onAmountClick, TriCallback<? super Product, ? super Integer, ? super EditText, VoidValue> onAmountChanged, ItemCallback<? super Product, VoidValue> onLongClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = (ItemCallback)onItemClick;
        this.onAddClick = (ItemCallback)onAddClick;
        this.onRemoveClick = (ItemCallback)onRemoveClick;
        this.onAmountClick = (ItemCallback)onAmountClick;
        this.onAmountChanged = (TriCallback)onAmountChanged;
        this.onLongClick = (ItemCallback)onLongClick;
    }
}
