/*
 * Keeps a list row with the function to call with its PrivacyMenuItem; the row's content and
 * listener are set outside this holder.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.enums.PrivacyMenuItem;

/** A row whose tap ActionClickListener hands to onItemClick. */
public final class PrivacyMenuViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returns Unit, so Java callers must return kotlin.Unit.INSTANCE.
     */
    public final kotlin.jvm.functions.Function1<PrivacyMenuItem, kotlin.Unit> onItemClick;

    public PrivacyMenuViewHolder(View itemView, kotlin.jvm.functions.Function1<PrivacyMenuItem, kotlin.Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
