/*
 * Lists the lines of an order, one TextView per item, with the quantity, the description and the
 * line total.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.orders.model.OrderItem;

import java.util.List;

import app.format.PriceFormatter;
import caltanor.fgl.com.fortali.R;

/** The lines of an order: "2 x Arroz … R$ 12,98". */
public final class OrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<OrderItem> items;

    public OrderItemsAdapter(List<OrderItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The line total is unit price times quantity: 6.49 × 2 = 12.98, shown as "R$ 12,98".
        OrderItem item = items.get(position);
        ((TextView) holder.itemView).setText(holder.itemView.getContext().getString(R.string.order_item,
                item.getQuantity(), item.getDescription(), PriceFormatter.format(item.getPrice() * item.getQuantity())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
