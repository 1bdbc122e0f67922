/*
 * Binds each Order to an item_order row showing its number and total. Tapping the row calls
 * onOpen, and two buttons call onOptions and onCardAction. All three callbacks receive the Order
 * of that row. showActions applies to every row and only changes whether the buttons are visible.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.orders.model.Order;

import java.util.List;

import app.format.PriceFormatter;
import caltanor.fgl.com.fortali.R;

/** The client's orders: a tap opens one; with showActions each row has its options and edit buttons. */
public final class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Order> orders;
    /**
     * The three callbacks are typed on Object and are invoked with the row's Order.
     */
    private final kotlin.jvm.functions.Function1<Object, ?> onOptions;
    private final kotlin.jvm.functions.Function1<Object, ?> onOpen;
    private final kotlin.jvm.functions.Function1<Object, ?> onCardAction;
    private final boolean showActions;

    public OrdersAdapter(List<Order> orders, kotlin.jvm.functions.Function1 onOptions, kotlin.jvm.functions.Function1 onOpen,
                         kotlin.jvm.functions.Function1 onCardAction, boolean showActions) {
        this.orders = orders;
        this.onOptions = onOptions;
        this.onOpen = onOpen;
        this.onCardAction = onCardAction;
        this.showActions = showActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The lambdas below capture this order, so listeners are set on every bind to keep
        // recycled rows pointing at the right order.
        Order order = orders.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.order_number_text)).setText(row.getContext().getString(R.string.order_number, order.getNumber()));
        ((TextView) row.findViewById(R.id.order_total_text)).setText(PriceFormatter.format(order.getTotalPrice()));
        row.setOnClickListener(view -> onOpen.invoke(order));
        View options = row.findViewById(R.id.order_options_button);
        View edit = row.findViewById(R.id.order_card_action_button);
        // GONE also frees the buttons' space; hidden buttons cannot be tapped, though their
        // listeners are still set.
        options.setVisibility(showActions ? View.VISIBLE : View.GONE);
        edit.setVisibility(showActions ? View.VISIBLE : View.GONE);
        options.setOnClickListener(view -> onOptions.invoke(order));
        edit.setOnClickListener(view -> onCardAction.invoke(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
