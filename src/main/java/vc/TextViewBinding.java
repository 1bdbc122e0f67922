/*
 * Holds a row's root TextView and the TextView that callers write to, which can be the root
 * itself.
 */
package vc;

import android.widget.TextView;

/** A row that is one TextView. */
public final class TextViewBinding {
    private final TextView root;
    public final TextView textView;

    // Bit 2 of mask replaces textView with the root
    public TextViewBinding(TextView root, TextView textView, int mask) {
        this.root = root;
        // With mask 2 or 3 the field is the root; with 0 or 1 it is the passed view.
        this.textView = (mask & 2) != 0 ? root : textView;
    }

    public TextView getRoot() {
        return root;
    }
}
