/*
 * Wraps a simple item binding as a RecyclerView holder, using the binding's root as the row view.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final vc.SimpleItemBinding binding;


    public SimpleViewHolder(vc.SimpleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
