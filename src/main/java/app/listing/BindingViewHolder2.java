/*
 * Holds a text view binding whose root becomes the RecyclerView item view, exposing the binding to
 * adapters.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {

    public final vc.TextViewBinding binding;


    public BindingViewHolder2(vc.TextViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
