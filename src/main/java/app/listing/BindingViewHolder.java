/*
 * Wraps a TextViewBinding as a RecyclerView holder, passing its root as the item view and keeping
 * the binding for later access.
 */
package app.listing;

import androidx.recyclerview.widget.RecyclerView;

import vc.TextViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final TextViewBinding binding;

    public BindingViewHolder(TextViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
