package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RowBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final RowBinding binding;

    public BindingViewHolder(RowBinding binding) {
        // The binding's root becomes the item view that RecyclerView recycles.
        super(binding.getRoot());
        this.binding = binding;
    }
}
