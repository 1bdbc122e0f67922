/*
 * Holds the already-found views of one shopping-list row, its delete button and name text, so an
 * adapter can bind and wire the row without looking views up again. The constructor only stores
 * what the caller passes.
 */
package listbindings;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a shopping-list row (item_list_lista_keys). */
public final class ItemListListaKeysBinding {
    public final LinearLayout root;
    public final ImageButton deleteButton;
    public final TextView listNameTextView;

    public ItemListListaKeysBinding(LinearLayout root, ImageButton deleteButton, TextView listNameTextView) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.listNameTextView = listNameTextView;
    }
}
