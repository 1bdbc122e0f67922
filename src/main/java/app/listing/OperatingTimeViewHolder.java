/*
 * Row holder for a delivery window: bind shows the window's label and attaches a click listener
 * that carries this holder and that window.
 */
package app.listing;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.OperatingTime;

import app.listeners.ActionClickListener;

/** A delivery window row; a tap hands it to onItemClick (ActionClickListener kind 15). */
public final class OperatingTimeViewHolder extends RecyclerView.ViewHolder {
    public final kotlin.jvm.functions.Function1<OperatingTime, kotlin.Unit> onItemClick;

    public OperatingTimeViewHolder(TextView itemView, kotlin.jvm.functions.Function1<OperatingTime, kotlin.Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }

    /**
     * The listener is replaced on each bind, because a recycled holder would otherwise keep an
     * older row's time.
     */
    public void bind(OperatingTime operatingTime) {
        ((TextView) itemView).setText(operatingTime.getLabel());
        itemView.setOnClickListener(new ActionClickListener(this, operatingTime));
    }
}
