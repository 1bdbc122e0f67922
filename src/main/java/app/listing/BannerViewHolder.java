/*
 * Keeps a list row together with the function to call with its Banner; binding the row and setting
 * its listener happen outside this holder.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.orders.model.Banner;

/** A row whose tap ActionClickListener hands to onItemClick. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returns Unit, so Java callers must return kotlin.Unit.INSTANCE.
     */
    public final kotlin.jvm.functions.Function1<Banner, kotlin.Unit> onItemClick;

    public BannerViewHolder(View itemView, kotlin.jvm.functions.Function1<Banner, kotlin.Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
