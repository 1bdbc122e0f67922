/*
 * Handles popup menu choices for two screens; which one depends on the constructor used. On the
 * products screen, the item title is matched against four sort labels and the view model is
 * re-sorted. On the order detail screen, any item opens a dialog that offers to change the
 * delivery time or cancel the order, and the dialog text is logged through DialogLogger.
 */
package app.orders.callbacks;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.products.activities.ProductsActivity;

import app.shopping.DialogButtonListener;
import app.shopping.ProductSortOrder;
import app.tracking.DialogLogger;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.fortali.R;

public final class PopupMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Set by the constructor: 0 with an order detail activity, 1 with a products activity. It
     * decides how target is cast.
     */
    public final int kind;
    public final Object target;

    public PopupMenuClickListener(OrderDetailActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public PopupMenuClickListener(ProductsActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int currentKind = this.kind;
        int positiveAction = 1;
        if (currentKind != 0) {
            ProductsActivity activity = (ProductsActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CharSequence title = item.getTitle();
            ProductSortOrder productSortOrder = null;
            // Matching uses the exact title text. A title that matches none of the four labels
            // changes nothing, but the click is still reported as handled.
            if (Intrinsics.areEqual(title, "A-Z")) {
                productSortOrder = ProductSortOrder.ALPHABETICALLY_ASC;
            } else if (Intrinsics.areEqual(title, "Z-A")) {
                productSortOrder = ProductSortOrder.ALPHABETICALLY_DESC;
            } else if (Intrinsics.areEqual(title, "Menor Preço")) {
                productSortOrder = ProductSortOrder.PRICE_ASC;
            } else if (Intrinsics.areEqual(title, "Maior Preço")) {
                productSortOrder = ProductSortOrder.PRICE_DESC;
            }
            if (productSortOrder != null) {
                activity.getViewModel().sortBy(productSortOrder);
            }
            // true tells PopupMenu that the click was consumed.
            return true;
        }
        OrderDetailActivity activity2 = (OrderDetailActivity) this.target;
        Intrinsics.checkNotNullParameter(activity2, "this$0");

        // The texts and actions are prepared even when the activity is finishing; only the dialog
        // depends on that check.
        String cancel_order_dialog_text = activity2.getString(R.string.cancel_order_dialog_text);
        String change_delivery_time = activity2.getString(R.string.change_delivery_time);
        String cancel_order = activity2.getString(R.string.cancel_order);
        ShowCancelOrderDialog showCancelOrderDialog = new ShowCancelOrderDialog(activity2);
        ShowCancellationReasonDialog showCancellationReasonDialog = new ShowCancellationReasonDialog(activity2);

        if (!activity2.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity2, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(null);
            builder.setMessage(cancel_order_dialog_text);
            // The positive button runs ShowCancelOrderDialog, which opens the change-delivery-time
            // dialog. The negative button runs the cancellation-reason input. Each action is
            // passed to DialogButtonListener together with the number 1 or 2.
            builder.setPositiveButton(change_delivery_time, new DialogButtonListener(showCancelOrderDialog, positiveAction));
            builder.setNegativeButton(cancel_order, new DialogButtonListener(showCancellationReasonDialog, 2));
            builder.create().show();
            // A logging failure is printed and ignored after the dialog is shown.
            try {
                DialogLogger.logMessage(activity2, cancel_order_dialog_text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
