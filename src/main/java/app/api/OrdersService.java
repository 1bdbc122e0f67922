/*
 * Calls the backend's order endpoints through ApiClient and turns the replies into callbacks.
 * Reads use list, which parses a JSON array into a list. Writes use send, which only reports
 * whether the call succeeded. getCaptureUp parses a single object instead. Every method is
 * asynchronous and returns nothing; the result arrives only through the callback.
 */
package app.api;

import com.caltanor.core.api.responses.CaptureUpResponse;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.orders.model.OrderItem;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;

/** The client's orders on the backend. Lists come back empty, with the error, when a call fails. */
public final class OrdersService {

    /**
     * Builds a GET request for path. On success Gson parses the body into T[], and Arrays.asList
     * wraps it in a fixed-size list. On error the callback gets an empty list and the error text.
     */
    private static <T> void list(String path, Class<T[]> type, Function2<? super List<T>, ? super String, ?> callback) {
        ApiClient.send(new Request.Builder().url(ApiClient.url(path).build()).build(), (body, error) ->
                callback.invoke(error == null ? Arrays.asList(new Gson().fromJson(body, type)) : Collections.emptyList(), error));
    }

    /**
     * Sends body as JSON with the given HTTP method. The reply body is ignored: the callback gets
     * true only when error is null.
     */
    private static void send(String method, String path, Map<String, Object> body, Function1<? super Boolean, ?> callback) {
        ApiClient.send(new Request.Builder().url(ApiClient.url(path).build()).method(method, ApiClient.json(body)).build(),
                (response, error) -> callback.invoke(error == null));
    }

    public void getOrders(String phone, Function2<? super List<Order>, ? super String, ?> callback) {
        // GET clients/{phone}/orders; the phone goes into the path as given.
        list("clients/" + phone + "/orders", Order[].class, callback);
    }

    public void getOrderItems(int orderId, Function2<? super List<OrderItem>, ? super String, ?> callback) {
        // GET orders/{orderId}/items, parsed into OrderItem[].
        list("orders/" + orderId + "/items", OrderItem[].class, callback);
    }

    public void getOperatingTimes(int marketId, Function2<? super List<OperatingTime>, ? super String, ?> callback) {
        // GET markets/{marketId}/operating-times, for the delivery windows of that market.
        list("markets/" + marketId + "/operating-times", OperatingTime[].class, callback);
    }

    /** Hands the order's capture-up to the callback, or null when it has none. */
    public void getCaptureUp(int orderId, Function1<? super CaptureUpResponse, ?> callback) {
        // Same GET and parse as list, but for a single object, so a failure yields null rather
        // than an empty list.
        ApiClient.send(new Request.Builder().url(ApiClient.url("orders/" + orderId + "/capture-up").build()).build(),
                (body, error) -> callback.invoke(error == null ? new Gson().fromJson(body, CaptureUpResponse.class) : null));
    }

    public void answerCaptureUp(String answer, int orderId, int captureUpId, Function1<? super Boolean, ?> callback) {
        // POST orders/{orderId}/capture-up/{captureUpId} with body {"answer": answer}.
        send("POST", "orders/" + orderId + "/capture-up/" + captureUpId, Collections.singletonMap("answer", answer), callback);
    }

    public void changeDeliveryTime(int orderId, OperatingTime operatingTime, Function1<? super Boolean, ?> callback) {
        // PUT with only the operating time's id in the body.
        send("PUT", "orders/" + orderId + "/delivery-time", Collections.singletonMap("operatingTimeId", operatingTime.getId()), callback);
    }

    public void cancelOrder(int orderId, String reason, String phone, Function1<? super Boolean, ?> callback) {
        // A HashMap because this body has two keys and singletonMap holds just one.
        Map<String, Object> body = new HashMap<>();
        body.put("reason", reason);
        body.put("phone", phone);
        send("POST", "orders/" + orderId + "/cancellation", body, callback);
    }
}
