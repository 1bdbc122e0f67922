/*
 * Keeps a list row with the function to call with its MainMenuItem; the row's content and listener
 * are set outside this holder.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.enums.MainMenuItem;

/** A row whose tap ActionClickListener hands to onItemClick. */
public final class MainMenuViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returns Unit, so Java callers must return kotlin.Unit.INSTANCE.
     */
    public final kotlin.jvm.functions.Function1<MainMenuItem, kotlin.Unit> onItemClick;

    public MainMenuViewHolder(View itemView, kotlin.jvm.functions.Function1<MainMenuItem, kotlin.Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
