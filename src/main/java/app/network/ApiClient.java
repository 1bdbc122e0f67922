/*
 * Builds backend URLs from a configurable base and runs requests against them: plain OkHttp calls
 * through send, a Pix WebSocket, and Fuel GET requests for recommendations. All OkHttp traffic
 * goes through one shared client. send moves every result to the main thread, so callers can touch
 * views in their callbacks. Callers build a Request with url and json, then pass it to send.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.json.FuelJsonKt;

import java.io.IOException;
import java.util.List;

import app.api.OrdersService;
import app.core.App;
import com.caltanor.core.model.impulse.ImpulseRecommendation;
import app.shopping.MiddleImpulseLoader;
import app.shopping.PixWebSocketListener;
import app.shopping.TopImpulseLoader;
import caltanor.fgl.com.fortali.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import qc.SearchService;

/**
 * The app's HTTP client for its backend. The base URL is the API_BASE_URL preference, else the
 * api_base_url resource.
 */
public final class ApiClient {
    public static final Companion Companion = new Companion();
    /**
     * One client for all calls, so they share OkHttp's connection and thread pools.
     */
    private static final OkHttpClient http = new OkHttpClient();
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A new OrdersService on every call; nothing is cached here.
         */
        public OrdersService getService() {
            return new OrdersService();
        }

        public SearchService getSearchService() {
            return new SearchService();
        }

        /** Opens the socket on which the backend confirms the order's Pix payment. */
        public WebSocket openPixSocket(int orderId) {
            // For order 42 the socket goes to the base URL plus "orders/42/pix", and
            // PixWebSocketListener gets its messages.
            return http.newWebSocket(new Request.Builder().url(url("orders/" + orderId + "/pix").build()).build(), new PixWebSocketListener());
        }

        /** The market's top and middle recommendations, their impression URLs, or the error. */
        public void getRecommendations(String marketId, kotlin.jvm.functions.Function4<? super List<ImpulseRecommendation>,
                ? super List<ImpulseRecommendation>, ? super List<String>, ? super String, kotlin.Unit> callback) {
            // The top and middle loaders use the same request; only the handler of the JSON answer
            // differs.
            FuelJsonKt.responseJson(recommendations(marketId), new TopImpulseLoader(callback));
        }

        /** The market's middle recommendations, their impression URLs, or the error. */
        public void getMiddleRecommendations(String marketId, kotlin.jvm.functions.Function3<? super List<ImpulseRecommendation>,
                ? super List<String>, ? super String, kotlin.Unit> callback) {
            FuelJsonKt.responseJson(recommendations(marketId), new MiddleImpulseLoader(callback));
        }

        private com.github.kittinunf.fuel.core.Request recommendations(String marketId) {
            return Fuel.INSTANCE.get(url("markets/" + marketId + "/recommendations").build().toString(), null);
        }
    }

    /** The backend URL of a path such as "markets/1/suggestions". */
    public static HttpUrl.Builder url(String path) {
        // Read on every call, so a changed preference takes effect on the next request.
        String base = App.getPreferences().getString("API_BASE_URL");
        if (base.isEmpty()) {
            base = App.getContext().getString(R.string.api_base_url);
        }
        // addPathSegments splits on "/", so "markets/1/suggestions" adds three segments after the
        // base path. HttpUrl.get throws IllegalArgumentException if the base is not a valid http
        // or https URL.
        return HttpUrl.get(base).newBuilder().addPathSegments(path);
    }

    public static RequestBody json(Object body) {
        return RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"));
    }

    /**
     * Sends the request and hands (body, null) or (null, error) to the callback on the main thread.
     */
    public static void send(Request request, kotlin.jvm.functions.Function2<String, String, ?> callback) {
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; a failure with no message is reported as the text
                // "null".
                mainThread.post(() -> callback.invoke(null, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and the code kept before close, because closing the response
                // releases its body. A 404 reports "HTTP 404" with a null body, even when the
                // server sent one.
                String body = response.body().string();
                boolean ok = response.isSuccessful();
                String error = "HTTP " + response.code();
                response.close();
                mainThread.post(() -> callback.invoke(ok ? body : null, ok ? null : error));
            }
        });
    }
}
