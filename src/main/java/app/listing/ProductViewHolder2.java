/*
 * View holder for a product row with an editable amount. It holds the row binding and six
 * callbacks, for item, add, remove, amount-field and long clicks and for amount changes.
 * AmountTextWatcher reads onAmountChanged from this holder, and typedAmount turns the field text
 * into a number.
 */
package app.listing;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Product;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import databinding.ProductAmountItemBinding;
import kotlin.Unit;

public final class ProductViewHolder2 extends RecyclerView.ViewHolder {
    public final ProductAmountItemBinding binding;
    public final Function1<Product, Unit> onItemClick;
    public final Function1<Product, Unit> onAddClick;
    public final Function1<Product, Unit> onRemoveClick;
    public final Function1<EditText, Unit> onAmountClick;
    public final Function3<Product, Integer, EditText, Unit> onAmountChanged;
    public final Function1<Product, Unit> onLongClick;

    public ProductViewHolder2(ProductAmountItemBinding binding, Function1<? super Product, Unit> onItemClick, Function1<? super Product, Unit> onAddClick, Function1<? super Product, Unit> onRemoveClick, Function1<? super EditText, Unit> onAmountClick, Function3<? super Product, ? super Integer, ? super EditText, Unit> onAmountChanged, Function1<? super Product, Unit> onLongClick) {
        super(binding.root);
        this.binding = binding;
        this.onItemClick = (Function1)onItemClick;
        this.onAddClick = (Function1)onAddClick;
        this.onRemoveClick = (Function1)onRemoveClick;
        this.onAmountClick = (Function1)onAmountClick;
        this.onAmountChanged = (Function3)onAmountChanged;
        this.onLongClick = (Function1)onLongClick;
    }

    /** The amount typed in the row's field, 0 when it holds no number. */
    public Integer typedAmount() {
        try {
            // Integer.valueOf accepts only an optional sign followed by decimal digits, so "12"
            // gives 12 and "-3" gives -3. "", "1.5" and "3000000000", which overflows int, all
            // throw, so each gives 0.
            return Integer.valueOf(binding.amountEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
