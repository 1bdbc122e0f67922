/*
 * Helpers shared by the payment bottom sheets. list and button place content under a title in a
 * vertical LinearLayout built in code. select is the one place where a chosen payment type and
 * group are written to the current order. Rows is the adapter base the sheets subclass: it creates
 * plain padded TextViews, lets the subclass wrap each in a holder, and binds items by position
 * from a fixed list.
 */
package payment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.singletons.CurrentOrder;

/** What the payment sheets share: their plain view and the choice of a payment type. */
final class PaymentSheets {
    private PaymentSheets() {
    }

    /** Selects the type of the group in CurrentOrder, calls back and closes the sheet. */
    static void select(DialogFragment sheet, PaymentTypeGroup group, PaymentType type,
                       kotlin.jvm.functions.Function2<PaymentTypeGroup, PaymentType, kotlin.Unit> onPaymentSelected) {
        // The order is updated before the callback runs, so the callback already sees the new type
        // and group in CurrentOrder. Dismissing last keeps the sheet attached while the callback
        // runs.
        CurrentOrder.Companion.getInstance().setPaymentType(type);
        CurrentOrder.Companion.getInstance().setPaymentTypeGroup(group);
        // A null callback still records the choice and closes the sheet.
        if (onPaymentSelected != null) {
            onPaymentSelected.invoke(group, type);
        }
        sheet.dismiss();
    }

    /** A title above a list of rows. */
    static LinearLayout list(Context context, String title, RecyclerView.Adapter<?> adapter) {
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        rows.setAdapter(adapter);
        return sheet(context, title, rows);
    }

    /** A title above one button. */
    static LinearLayout button(Context context, String title, String label, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(onClick);
        return sheet(context, title, button);
    }

    private static LinearLayout sheet(Context context, String title, View content) {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so 32 here is 32 px on every screen density.
        sheet.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        sheet.addView(titleView);
        sheet.addView(content);
        return sheet;
    }

    /** Rows of one text each; bind shows an item and sets its tap. */
    abstract static class Rows<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
        /**
         * Stored as given, not copied; every bind and count reads this same list.
         */
        final java.util.List<T> items;

        Rows(java.util.List<T> items) {
            this.items = items;
        }

        abstract H holder(TextView row);

        abstract void bind(H holder, T item);

        @Override
        public H onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // Every row is a bare TextView, so subclasses cast holder.itemView to TextView when
            // binding. viewType is ignored because all rows look alike.
            TextView row = new TextView(parent.getContext());
            row.setPadding(16, 24, 16, 24);
            return holder(row);
        }

        @Override
        public void onBindViewHolder(H holder, int position) {
            bind(holder, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
