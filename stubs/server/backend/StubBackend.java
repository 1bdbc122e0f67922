/*
 * Stand-in for the shop's backend, which is outside the project: a small working server on
 * OkHttp's MockWebServer over the catalogue in catalogue.json. It searches each market's mixes by
 * text or barcode, a page at a time, and keeps the suggestions and CRM search records it is sent.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

public final class StubBackend extends Dispatcher {
    public static final int PAGE_SIZE = 6;
    private static final Pattern MARKET_PATH = Pattern.compile("/markets/([^/]+)/(.+)");

    private final Gson gson = new Gson();
    private final JsonObject catalogue;
    private final MockWebServer server = new MockWebServer();
    /** Each suggestion as "marketId: text". */
    public final List<String> suggestions = new ArrayList<>();
    /** The CRM search records, as JSON. */
    public final List<JsonObject> crmSearches = new ArrayList<>();

    public StubBackend() {
        catalogue = gson.fromJson(new InputStreamReader(StubBackend.class.getResourceAsStream("catalogue.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        server.setDispatcher(this);
    }

    /** Starts the server on this machine and returns its base URL. */
    public String start() throws IOException {
        server.start();
        return server.url("/").toString();
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    /** Runs the app's main looper until the condition holds, for up to 10 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String body = request.getBody().readUtf8();
        if (url.encodedPath().equals("/crm/searches")) {
            crmSearches.add(gson.fromJson(body, JsonObject.class));
            return json("{}");
        }
        Matcher market = MARKET_PATH.matcher(url.encodedPath());
        if (!market.matches() || !catalogue.has(market.group(1))) {
            return new MockResponse().setResponseCode(404);
        }
        JsonArray mixes = catalogue.getAsJsonArray(market.group(1));
        switch (request.getMethod() + " " + market.group(2)) {
            case "GET products/search":
                return json(gson.toJson(search(mixes, url.queryParameter("q"), Integer.parseInt(url.queryParameter("page")))));
            case "POST suggestions":
                suggestions.add(market.group(1) + ": " + gson.fromJson(body, JsonObject.class).get("suggestion").getAsString());
                return json("{}");
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The page-th group of PAGE_SIZE mixes that have a product whose description holds the text or whose barcode is it. */
    private static JsonArray search(JsonArray mixes, String query, int page) {
        String text = query.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement mix : mixes) {
            for (JsonElement product : mix.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject fields = product.getAsJsonObject();
                if (fields.get("description").getAsString().toLowerCase(Locale.ROOT).contains(text)
                        || fields.get("barcode").getAsString().equals(query)) {
                    found.add(mix);
                    break;
                }
            }
        }
        JsonArray pageOfMixes = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            pageOfMixes.add(found.get(i));
        }
        return pageOfMixes;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
