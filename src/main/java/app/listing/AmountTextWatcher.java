/*
 * Forwards every edit of a product row's amount field to the row holder's onAmountChanged
 * callback, together with the product and the parsed amount; the before and after hooks do
 * nothing.
 */
package app.listing;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltanor.core.products.model.Product;
import com.caltanor.core.ui.ClearFocusEditText;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * On every text change it reports the product, the holder's typed amount and the amount field to
 * onAmountChanged. If that callback is null, nothing happens.
 */
public final class AmountTextWatcher implements TextWatcher {

    public final ProductViewHolder2 holder;

    public final Product product;

    public AmountTextWatcher(ProductViewHolder2 holder, Product product) {

        this.holder = holder;
        this.product = product;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        // The callback is read from the holder on each change, so a holder built with a null
        // callback turns every edit into a no-op.
        Function3<Product, Integer, EditText, Unit> itemClick = holder.onAmountChanged;
        if (itemClick != null) {
            Product item = product;
            // For example, field text "12" reports 12, while "" or "1.5" report 0.
            Integer quantity = this.holder.typedAmount();
            ClearFocusEditText amountEditText = this.holder.binding.amountEditText;
            itemClick.invoke(item, quantity, amountEditText);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
