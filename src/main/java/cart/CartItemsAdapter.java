/*
 * Shows each line of the shared cart as one text row with its quantity, description and line price
 * (unit price times quantity). The lines are read from the cart afresh each time a row binds.
 */
package cart;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.format.PriceFormatter;
import caltanor.fgl.com.fortali.R;

/** The cart's lines: "2 x Arroz · R$ 12,98". */
public final class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions follow the cart's insertion order. Each call copies the lines anew, so the
        // cart must not change between getItemCount and binding unless the adapter is notified.
        Cart.Item item = Cart.Companion.getInstance().items().get(position);
        ((TextView) holder.itemView).setText(holder.itemView.getContext().getString(R.string.order_item, item.quantity,
                item.product.getDescription(), PriceFormatter.format(item.product.getPrice() * item.quantity)));
    }

    @Override
    public int getItemCount() {
        // Counts lines, not units: 2 of rice and 1 of beans give 2 rows.
        return Cart.Companion.getInstance().items().size();
    }
}
