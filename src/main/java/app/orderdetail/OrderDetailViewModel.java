/*
 * Holds the detail screen's order and starts two independent requests for it: its items and its
 * capture-up. order must be set before load, since both requests use its id. Each result lands in
 * its own LiveData, and nothing orders the two answers.
 */
package app.orderdetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.orders.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

/** The order on the detail screen, its items and its capture-up, loaded from the backend. */
public final class OrderDetailViewModel extends ViewModel {
    public Order order;
    public final MutableLiveData<List<OrderItem>> orderItems = new MutableLiveData<>();
    /** The one list the screen's adapter holds: each load replaces its contents. */
    private final List<OrderItem> items = new ArrayList<>();
    private final MutableLiveData<CaptureUpResponse> captureUp = new MutableLiveData<>();

    public LiveData<CaptureUpResponse> getCaptureUp() {
        return captureUp;
    }

    public void load() {
        ApiClient.Companion.getService().getOrderItems(order.getId(), (loaded, error) -> {
            // setValue with the same list object still notifies observers, so they redraw from the
            // refilled contents.
            items.clear();
            items.addAll(loaded);
            orderItems.setValue(items);
            return kotlin.Unit.INSTANCE;
        });
        ApiClient.Companion.getService().getCaptureUp(order.getId(), response -> {
            captureUp.setValue(response);
            return kotlin.Unit.INSTANCE;
        });
    }
}
