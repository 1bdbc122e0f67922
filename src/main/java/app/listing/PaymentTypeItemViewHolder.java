/*
 * Keeps a list row with the function to call with its PaymentType; the row's content and listener
 * are set outside this holder.
 */
package app.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;

/** A row whose tap ActionClickListener hands to onItemClick. */
public final class PaymentTypeItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Returns Unit, so Java callers must return kotlin.Unit.INSTANCE.
     */
    public final kotlin.jvm.functions.Function1<PaymentType, kotlin.Unit> onItemClick;

    public PaymentTypeItemViewHolder(View itemView, kotlin.jvm.functions.Function1<PaymentType, kotlin.Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
