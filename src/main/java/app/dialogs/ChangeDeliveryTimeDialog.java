/*
 * Opens a dialog titled for changing the delivery time. It then fetches the market's operating
 * times and lists them. The RecyclerView is created empty in the constructor and only gets an
 * adapter once getOperatingTimes answers. A tap on a row closes the dialog and passes the chosen
 * time to onChosen.
 */
package app.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.orders.model.Order;

import java.util.List;

import app.listing.OperatingTimeViewHolder;
import app.network.ApiClient;
import caltanor.fgl.com.fortali.R;

/** Lists the order's market's delivery windows; the chosen one goes to onChosen. */
public final class ChangeDeliveryTimeDialog {
    private final AlertDialog dialog;
    private final Order order;
    private final RecyclerView list;
    private final kotlin.jvm.functions.Function1<? super OperatingTime, ?> onChosen;

    public ChangeDeliveryTimeDialog(Activity activity, Order order, kotlin.jvm.functions.Function1<? super OperatingTime, ?> onChosen) {
        this.order = order;
        this.onChosen = onChosen;
        // Built in code with no layout file, then set as the dialog's whole view.
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        dialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.change_delivery_time).setView(list).create();
    }

    public void show() {
        dialog.show();
        // The dialog is shown before the request, so it opens empty and fills in when the reply
        // comes. On error times is an empty list and the list stays empty.
        ApiClient.Companion.getService().getOperatingTimes(order.getMarketId(), (times, error) -> {
            list.setAdapter(new RecyclerView.Adapter<OperatingTimeViewHolder>() {
                @Override
                public OperatingTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The cast requires item_text's root to be a TextView.
                    TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
                    return new OperatingTimeViewHolder(row, time -> {
                        // Dismissing before onChosen means the dialog is already closed when the
                        // caller acts on the choice.
                        dialog.dismiss();
                        onChosen.invoke(time);
                        return kotlin.Unit.INSTANCE;
                    });
                }

                @Override
                public void onBindViewHolder(OperatingTimeViewHolder holder, int position) {
                    // Binding sets the row's label and a fresh click listener for this time.
                    holder.bind(times.get(position));
                }

                @Override
                public int getItemCount() {
                    // The adapter reads times directly, so its size is fixed at the list the reply
                    // carried.
                    return times.size();
                }
            });
            return kotlin.Unit.INSTANCE;
        });
    }
}
