/*
 * Wraps a card binding for a RecyclerView row, using its cardView field rather than a root getter
 * as the item view.
 */
package app.listing;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final wa.CardItemBinding binding;


    public CardViewHolder(wa.CardItemBinding binding) {
        super((CardView) binding.cardView);
        this.binding = binding;
    }
}
