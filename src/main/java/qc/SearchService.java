/*
 * Talks to the backend for product search and client suggestions. Each method builds an OkHttp
 * request under markets/{marketId}, hands it to ApiClient.send and turns the reply into a
 * callback. Search parses the body as a JSON array of mixes and never throws toward the caller;
 * failures arrive as an empty list plus a message.
 */
package qc;

import com.caltanor.core.products.model.Mix;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.network.ApiClient;
import okhttp3.Request;

/** Product search and suggestions of a market, on the backend. */
public final class SearchService {

    /** Hands one page of the query's mixes to the callback, or an empty list and the error. */
    public void searchProducts(String marketId, String query, int page,
                               kotlin.jvm.functions.Function2<? super List<Mix>, ? super String, ?> callback) {
        // For market 12, query "milk" and page 2, this targets
        // markets/12/products/search?q=milk&page=2; OkHttp's URL builder encodes the query values.
        Request request = new Request.Builder().url(ApiClient.url("markets/" + marketId + "/products/search")
                .addQueryParameter("q", query).addQueryParameter("page", String.valueOf(page)).build()).build();
        ApiClient.send(request, (body, error) -> {
            if (error != null) {
                return callback.invoke(Collections.emptyList(), error);
            }
            try {
                return callback.invoke(Arrays.asList(new Gson().fromJson(body, Mix[].class)), null);
            } catch (RuntimeException e) {
                // A null exception message reaches the callback as the text "null".
                return callback.invoke(Collections.emptyList(), String.valueOf(e.getMessage()));
            }
        });
    }

    /** Sends a product the client wants the market to sell, then calls onSent. */
    public void sendSuggestion(String marketId, String suggestion, kotlin.jvm.functions.Function0<?> onSent) {
        Request request = new Request.Builder().url(ApiClient.url("markets/" + marketId + "/suggestions").build())
                .post(ApiClient.json(Collections.singletonMap("suggestion", suggestion))).build();
        // onSent runs only when there is no error; a failed send calls nothing.
        ApiClient.send(request, (body, error) -> error == null ? onSent.invoke() : null);
    }

}
