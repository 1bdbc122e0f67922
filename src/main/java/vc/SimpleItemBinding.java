/*
 * Holds a single row view and hands it back unchanged as the row's root.
 */
package vc;

import android.view.View;

/** A row of one view. */
public final class SimpleItemBinding {
    private final View root;

    public SimpleItemBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
