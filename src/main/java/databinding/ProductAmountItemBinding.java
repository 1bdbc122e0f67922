/*
 * Holds a product row's root view and its amount field, both set once in the constructor.
 */
package databinding;

import android.view.View;

import com.caltanor.core.ui.ClearFocusEditText;

/** The views of a product row with an amount field. */
public final class ProductAmountItemBinding {
    public final View root;
    public final ClearFocusEditText amountEditText;

    public ProductAmountItemBinding(View root, ClearFocusEditText amountEditText) {
        this.root = root;
        this.amountEditText = amountEditText;
    }
}
