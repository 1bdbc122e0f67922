/*
 * Observes two LiveData streams of the order detail screen; kind decides which. Kind 0 takes
 * capture-up updates and, for a pending one, shows the capture-up panel with its formatted price
 * in bold and wires the deny and accept buttons to CaptureUpClickListener. Any other kind takes
 * the order item list, hides the progress bar, installs an OrderItemsAdapter on first use and
 * refreshes it. Every access to the activity's binding is checked, and an unset binding throws
 * UninitializedPropertyAccessException.
 */
package app.orders.callbacks;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.databinding.ActivityOrderDetailBinding;
import app.format.PriceFormatter;
import app.listing.OrderItemsAdapter;
import app.toasts.CurrentToast;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import caltanor.fgl.com.fortali.R;

public final class OrderDetailObserver implements Observer {
    /**
     * 0 handles capture-up updates; any other value handles order items.
     */
    public final int kind;
    public final OrderDetailActivity activity;

    public OrderDetailObserver(OrderDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                OrderDetailActivity orderDetailActivity = this.activity;
                CaptureUpResponse captureUpResponse = (CaptureUpResponse) obj;
                Intrinsics.checkNotNullParameter(orderDetailActivity, "this$0");
                // A null capture-up is ignored, and the panel is left as it is.
                if (captureUpResponse == null) {
                    return;
                }
                // Only the status "pending" shows the panel. Other statuses return without hiding
                // a panel that was shown earlier.
                if (Intrinsics.areEqual(captureUpResponse.getStatus(), "pending")) {
                    ActivityOrderDetailBinding binding = orderDetailActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View captureUpContainer = binding.captureUpContainer;
                    Intrinsics.checkNotNullExpressionValue(captureUpContainer, "binding.captureUpContainer");
                    captureUpContainer.setVisibility(View.VISIBLE);
                    ActivityOrderDetailBinding binding2 = orderDetailActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The formatted order value is wrapped in <b> tags before it goes into the
                    // capture_up_price string, and Html.fromHtml renders that part in bold.
                    binding2.captureUpPriceText.setText(Html.fromHtml(orderDetailActivity.getString(R.string.capture_up_price, "<b>" + PriceFormatter.format(Double.valueOf(captureUpResponse.getOrderValue())) + "</b>")));
                    ActivityOrderDetailBinding binding3 = orderDetailActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Kind 0 makes the listener deny, and kind 1 makes it accept. Both listeners
                    // hold the same response, so its order value reaches whichever result dialog
                    // is shown.
                    binding3.captureUpDenyButton.setOnClickListener(new CaptureUpClickListener(orderDetailActivity, captureUpResponse, 0));
                    ActivityOrderDetailBinding binding4 = orderDetailActivity.binding;
                    if (binding4 != null) {
                        binding4.captureUpAcceptButton.setOnClickListener(new CaptureUpClickListener(orderDetailActivity, captureUpResponse, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                OrderDetailActivity orderDetailActivity2 = this.activity;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(orderDetailActivity2, "this$0");
                ActivityOrderDetailBinding binding5 = orderDetailActivity2.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress bar is hidden on every emission, including empty ones.
                binding5.progressBar.setVisibility(View.GONE);
                ActivityOrderDetailBinding binding6 = orderDetailActivity2.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The adapter is built only once, from the first list. Later emissions are not
                // handed to it; only notifyDataSetChanged is called, so it redraws from the list
                // it already holds.
                if (binding6.orderItemsList.getAdapter() == null) {
                    ActivityOrderDetailBinding binding7 = orderDetailActivity2.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView orderItemsList = binding7.orderItemsList;
                    Intrinsics.checkNotNullExpressionValue(list, "orderItems");
                    orderItemsList.setAdapter(new OrderItemsAdapter(list));
                }
                ActivityOrderDetailBinding binding8 = orderDetailActivity2.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding8.orderItemsList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // An empty list still installs the adapter first, then shows a short toast.
                if (list.isEmpty()) {
                    Toast toast = CurrentToast.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    CurrentToast.toast = null;
                    // This toast is short, unlike the long ones elsewhere, but it goes through the
                    // same shared CurrentToast slot.
                    CurrentToast.toast = Toast.makeText(orderDetailActivity2, orderDetailActivity2.getString(R.string.naoPossivelRecuperar), Toast.LENGTH_SHORT);
                    Toast toast2 = CurrentToast.toast;
                    if (toast2 != null) {
                        toast2.show();
                    }
                }
                return;
        }
    }
}
