/*
 * Forwards a cell tap to a Kotlin function with the bound mix and the holder's adapter position.
 * The position is read at click time, so it reflects moves made since binding. A null callback
 * makes taps do nothing.
 */
package listeners;

import android.view.View;

import com.caltanor.core.products.model.Mix;

import app.listing.ProductViewHolder3;

/** A tap on a product cell reports its mix and the cell's position. */
public final class MixClickListener implements View.OnClickListener {
    private final kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit> onMixClick;
    private final Mix mix;
    private final ProductViewHolder3 holder;

    public MixClickListener(kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit> onMixClick, Mix mix, ProductViewHolder3 holder) {
        this.onMixClick = onMixClick;
        this.mix = mix;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (onMixClick != null) {
            // The position can be RecyclerView.NO_POSITION (-1) while the cell is being removed,
            // and it is passed on as is.
            onMixClick.invoke(mix, holder.getAdapterPosition());
        }
    }
}
