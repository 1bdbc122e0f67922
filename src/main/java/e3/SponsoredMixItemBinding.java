/*
 * Wraps the inflated sponsored_mix_item RecyclerView, which is also the binding's root.
 */
package e3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import caltanor.fgl.com.fortali.R;

/** The views of a mix row (sponsored_mix_item): a horizontal list of its products. */
public final class SponsoredMixItemBinding {
    public final RecyclerView recyclerView;

    private SponsoredMixItemBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return recyclerView;
    }

    public static SponsoredMixItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the returned view to be a RecyclerView. LayoutInflater returns the layout
        // root when attachToParent is false, and the parent itself when it is true.
        return new SponsoredMixItemBinding((RecyclerView) inflater.inflate(R.layout.sponsored_mix_item, parent, attachToParent));
    }
}
