/*
 * Keeps a list row with the function to call with its MissingItemOption; the row's content and
 * listener are set outside this holder.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.MissingItemOption;

/** A row whose tap ActionClickListener hands to onItemClick. */
public final class MissingItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returns Unit, so Java callers must return kotlin.Unit.INSTANCE.
     */
    public final kotlin.jvm.functions.Function1<MissingItemOption, kotlin.Unit> onItemClick;

    public MissingItemViewHolder(View itemView, kotlin.jvm.functions.Function1<MissingItemOption, kotlin.Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
