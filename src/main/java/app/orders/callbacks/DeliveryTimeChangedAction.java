/*
 * Shows the result of a delivery-time change as a long toast. On success it first asks the
 * activity to reload the order; on failure it only shows the error text. Both paths reuse the
 * shared CurrentToast slot and cancel the previous toast before showing the new one.
 */
package app.orders.callbacks;

import android.widget.Toast;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.toasts.CurrentToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeliveryTimeChangedAction extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public DeliveryTimeChangedAction(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The Boolean is the outcome handed back through the change-delivery-time callback; a null
        // value would fail when unboxed.
        boolean booleanValue = (Boolean) obj;
        if (booleanValue) {
            // The reload is triggered only on success, so a failed change leaves the shown order
            // as it was.
            this.activity.refreshOrder();
            OrderDetailActivity orderDetailActivity = this.activity;
            Intrinsics.checkNotNullParameter(orderDetailActivity, "context");
            Toast toast = CurrentToast.toast;
            if (toast != null) {
                toast.cancel();
            }
            CurrentToast.toast = null;
            CurrentToast.toast = Toast.makeText(orderDetailActivity, "Pedido alterado com sucesso", Toast.LENGTH_LONG);
            Toast toast2 = CurrentToast.toast;
            if (toast2 != null) {
                toast2.show();
            }
        } else {
            OrderDetailActivity orderDetailActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(orderDetailActivity2, "context");
            Toast toast3 = CurrentToast.toast;
            if (toast3 != null) {
                toast3.cancel();
            }
            CurrentToast.toast = null;
            CurrentToast.toast = Toast.makeText(orderDetailActivity2, "N\u00e3o foi possivel alterar o hor\u00e1rio do seu pedido.", Toast.LENGTH_LONG);
            Toast toast4 = CurrentToast.toast;
            if (toast4 != null) {
                toast4.show();
            }
        }
        return Unit.INSTANCE;
    }
}
