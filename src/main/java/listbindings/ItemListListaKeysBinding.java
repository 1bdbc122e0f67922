package listbindings;

import android.widget.LinearLayout;

/** The views of a shopping-list row (item_list_lista_keys). */
public final class ItemListListaKeysBinding {
    public final LinearLayout root;

    public ItemListListaKeysBinding(LinearLayout root) {
        this.root = root;
    }
}
