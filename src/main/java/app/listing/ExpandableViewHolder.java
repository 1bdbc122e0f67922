/*
 * Row holder that adds only a boxed accessor for its adapter position.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row that expands; adapterPosition() is the position that ActionClickListener hands to the expand callback. */
public final class ExpandableViewHolder extends RecyclerView.ViewHolder {
    public ExpandableViewHolder(View itemView) {
        super(itemView);
    }

    public Integer adapterPosition() {
        // Returns RecyclerView.NO_POSITION (-1) when the row has no valid position, for example
        // while its item is being removed.
        return getAdapterPosition();
    }
}
