/*
 * Holds the views of one shopping-list item row, all set once in the constructor: the image, the
 * description, author, weight and current-amount texts, and the add and remove buttons. Unlike the
 * other bindings, it exposes root as a public field rather than through getRoot.
 */
package itembindings;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a shopping-list item row (product_list_item_recycler_item). */
public final class ProductListItemRecyclerItemBinding {
    public final LinearLayout root;
    public final ImageButton addButton;
    public final TextView amountInKiloTextView;
    public final TextView authorTextView;
    public final TextView currentAmountTextView;
    public final TextView descriptionTextView;
    public final ImageView itemImageView;
    public final ImageButton removeButton;

    /**
     * After root, the arguments are in alphabetical order of the field names, not grouped by kind,
     * so check each position when calling.
     */
    public ProductListItemRecyclerItemBinding(LinearLayout root, ImageButton addButton, TextView amountInKiloTextView,
                                              TextView authorTextView, TextView currentAmountTextView,
                                              TextView descriptionTextView, ImageView itemImageView, ImageButton removeButton) {
        this.root = root;
        this.addButton = addButton;
        this.amountInKiloTextView = amountInKiloTextView;
        this.authorTextView = authorTextView;
        this.currentAmountTextView = currentAmountTextView;
        this.descriptionTextView = descriptionTextView;
        this.itemImageView = itemImageView;
        this.removeButton = removeButton;
    }
}
