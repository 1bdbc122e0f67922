/*
 * Stand-in for the shop's backend, which is outside the project: a small working server on
 * OkHttp's MockWebServer over the data in catalogue.json. It searches each market's mixes by text
 * or barcode, a page at a time, serves its categories, club offers and delivery windows, keeps
 * the suggestions and CRM search records it is sent, and keeps the clients' orders: their items,
 * capture-up and its answer, delivery-time changes and cancellations. It builds recommendations
 * from the catalogue, and confirms an order's Pix payment on the order's socket when the payment
 * is posted to it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

public final class StubBackend extends Dispatcher {
    public static final int PAGE_SIZE = 6;

    private final Gson gson = new Gson();
    private final JsonObject markets;
    private final JsonArray orders;
    private final MockWebServer server = new MockWebServer();
    /** The open Pix sockets, by order id. */
    public final Map<String, WebSocket> pixSockets = new HashMap<>();
    /** The order ids of the Pix sockets that the app closed, in order. */
    public final List<String> closedPixSockets = Collections.synchronizedList(new ArrayList<>());
    /** Each suggestion as "marketId: text". */
    public final List<String> suggestions = new ArrayList<>();
    /** The CRM search records, as JSON. */
    public final List<JsonObject> crmSearches = new ArrayList<>();

    public StubBackend() {
        JsonObject catalogue = gson.fromJson(new InputStreamReader(StubBackend.class.getResourceAsStream("catalogue.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        markets = catalogue.getAsJsonObject("markets");
        orders = catalogue.getAsJsonArray("orders");
        // An order awaiting its Pix payment can be paid for 30 minutes from the server's start.
        String expiresAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(new Date(System.currentTimeMillis() + 30 * 60000));
        for (JsonElement order : orders) {
            if (order.getAsJsonObject().has("pixCode")) {
                order.getAsJsonObject().addProperty("pixExpiresAt", expiresAt);
            }
        }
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
        List<String> path = url.pathSegments();
        String route = request.getMethod() + " " + path.get(0) + (path.size() > 2 ? " " + path.get(2) : "");
        JsonObject market = path.size() > 1 ? markets.getAsJsonObject(path.get(1)) : null;
        JsonObject order = path.size() > 1 && path.get(0).equals("orders") ? order(path.get(1)) : null;
        switch (route) {
            case "POST crm":
                crmSearches.add(gson.fromJson(body, JsonObject.class));
                return json("{}");
            case "GET markets products":
                return market == null ? notFound() : json(search(market.getAsJsonArray("mixes"), url.queryParameter("q"),
                        Integer.parseInt(url.queryParameter("page"))));
            case "POST markets suggestions":
                suggestions.add(path.get(1) + ": " + gson.fromJson(body, JsonObject.class).get("suggestion").getAsString());
                return json("{}");
            case "GET markets categories":
                return market == null || !market.getAsJsonObject("categories").has(path.get(3)) ? notFound()
                        : json(categoryPage(market, market.getAsJsonObject("categories").getAsJsonObject(path.get(3))));
            case "GET markets operating-times":
                return market == null ? notFound() : json(market.get("operatingTimes"));
            case "GET markets club-offers":
                return market == null ? notFound() : json(clubOffers(market));
            case "GET markets recommendations":
                return market == null ? notFound() : json(recommendations(market, url.toString()));
            case "GET clients orders":
                JsonArray orders = new JsonArray();
                for (JsonElement each : this.orders) {
                    if (each.getAsJsonObject().get("phone").getAsString().equals(path.get(1))) {
                        orders.add(each);
                    }
                }
                return json(orders);
            default:
                return order == null ? notFound() : orderRoute(route, order, path, gson.fromJson(body, JsonObject.class));
        }
    }

    private MockResponse orderRoute(String route, JsonObject order, List<String> path, JsonObject body) {
        JsonObject captureUp = order.getAsJsonObject("captureUp");
        switch (route) {
            case "GET orders pix":
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        pixSockets.put(path.get(1), webSocket);
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        pixSockets.remove(path.get(1));
                        closedPixSockets.add(path.get(1));
                        webSocket.close(code, reason);
                    }
                });
            case "POST orders pix-payment":
                order.addProperty("status", "paid");
                JsonObject confirmation = new JsonObject();
                confirmation.addProperty("status", "paid");
                confirmation.addProperty("message", "Pagamento do pedido #" + order.get("number") + " confirmado.");
                if (pixSockets.containsKey(path.get(1))) {
                    pixSockets.get(path.get(1)).send(gson.toJson(confirmation));
                }
                return json(confirmation);
            case "GET orders items":
                return json(order.get("items"));
            case "GET orders capture-up":
                return captureUp == null ? notFound() : json(captureUp);
            case "POST orders capture-up":
                if (captureUp == null || !captureUp.get("id").getAsString().equals(path.get(3))) {
                    return notFound();
                }
                captureUp.addProperty("status", body.get("answer").getAsString());
                return json(captureUp);
            case "PUT orders delivery-time":
                for (JsonElement time : markets.getAsJsonObject(order.get("marketId").getAsString()).getAsJsonArray("operatingTimes")) {
                    if (time.getAsJsonObject().get("id").equals(body.get("operatingTimeId"))) {
                        order.add("deliveryTime", time.getAsJsonObject().get("label"));
                        return json(order);
                    }
                }
                return notFound();
            case "POST orders cancellation":
                order.addProperty("status", "cancelled");
                order.add("cancellationReason", body.get("reason"));
                return json(order);
            default:
                return notFound();
        }
    }

    /** The order with this id, or null. */
    public synchronized JsonObject order(String id) {
        for (JsonElement order : orders) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /** The market's club offers and the products they are on. */
    private static JsonObject clubOffers(JsonObject market) {
        JsonObject club = market.getAsJsonObject("clubOffers");
        JsonArray products = new JsonArray();
        for (JsonElement mix : market.getAsJsonArray("mixes")) {
            for (JsonElement product : mix.getAsJsonObject().getAsJsonArray("products")) {
                if (club.getAsJsonArray("productIds").contains(product.getAsJsonObject().get("id"))) {
                    products.add(product);
                }
            }
        }
        JsonObject page = new JsonObject();
        page.add("offers", club.get("offers"));
        page.add("products", products);
        return page;
    }

    /**
     * The "top" widget holds the market's products on offer, the "middle" one its three cheapest; a
     * market with no offers has no widgets.
     */
    private static JsonObject recommendations(JsonObject market, String url) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement mix : market.getAsJsonArray("mixes")) {
            for (JsonElement product : mix.getAsJsonObject().getAsJsonArray("products")) {
                products.add(product.getAsJsonObject());
            }
        }
        JsonObject widgets = new JsonObject();
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject product : products) {
            if (product.has("offer")) {
                offers.add(product);
            }
        }
        if (!offers.isEmpty()) {
            products.sort(java.util.Comparator.comparingDouble(product -> product.get("price").getAsDouble()));
            widgets.add("top", widget(offers, url + "/top"));
            widgets.add("middle", widget(products.subList(0, 3), url + "/middle"));
        }
        return widgets;
    }

    private static JsonArray widget(List<JsonObject> products, String impressionUrl) {
        JsonArray recommendations = new JsonArray();
        for (JsonObject product : products) {
            JsonObject recommendation = new JsonObject();
            recommendation.add("productId", product.get("id"));
            recommendation.add("description", product.get("description"));
            recommendation.add("price", product.get("price"));
            recommendations.add(recommendation);
        }
        JsonObject widget = new JsonObject();
        widget.addProperty("impressionUrl", impressionUrl);
        widget.add("recommendations", recommendations);
        JsonArray widgets = new JsonArray();
        widgets.add(widget);
        return widgets;
    }

    /** A category's sections with their mixes, its sponsored mixes and the sections' colours. */
    private static JsonObject categoryPage(JsonObject market, JsonObject category) {
        JsonObject page = new JsonObject();
        JsonArray sections = new JsonArray();
        for (JsonElement section : category.getAsJsonArray("sections")) {
            JsonObject withMixes = new JsonObject();
            withMixes.add("category", section.getAsJsonObject().get("category"));
            withMixes.add("mixes", mixes(market, section.getAsJsonObject().getAsJsonArray("mixIds")));
            sections.add(withMixes);
        }
        page.add("sections", sections);
        page.add("sponsoredMixes", mixes(market, category.getAsJsonArray("sponsoredMixIds")));
        page.add("sectionColors", market.get("sectionColors"));
        return page;
    }

    private static JsonArray mixes(JsonObject market, JsonArray ids) {
        JsonArray mixes = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement mix : market.getAsJsonArray("mixes")) {
                if (mix.getAsJsonObject().get("id").equals(id)) {
                    mixes.add(mix);
                }
            }
        }
        return mixes;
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

    private MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }
}
