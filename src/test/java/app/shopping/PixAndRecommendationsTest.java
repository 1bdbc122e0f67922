/*
 * Runs the Pix payment socket and the recommendation requests against a StubBackend that is
 * started before each test and stopped after it, and whose address reaches the app through the
 * API_BASE_URL preference. It checks that a paid order closes its socket and clears the stored Pix
 * state, that a stored deadline schedules the close while an unreadable one closes at once, and
 * how both recommendation calls report results and failures.
 */
package app.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltanor.core.model.impulse.ImpulseRecommendation;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Order;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.App;
import app.network.ApiClient;
import backend.StubBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class PixAndRecommendationsTest {
    private final StubBackend backend = new StubBackend();
    private String url;

    @Before
    public void start() throws Exception {
        url = backend.start();
        // Set before any app call, so every request in the test goes to the stub.
        App.getPreferences().putString("API_BASE_URL", url);
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void aPaidOrderShowsTheConfirmationAndClosesItsSocket() throws Exception {
        Order order = new Gson().fromJson(backend.order("502"), Order.class);
        // The order is passed whole as the "order_description" extra, and opening its detail
        // screen is what opens the socket for id 502.
        Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order_description", order)).setup();
        StubBackend.await(() -> backend.pixSockets.containsKey("502"));
        // The preference named PIX_CREATED_AT holds the order's expiry value, as read back here.
        assertEquals(order.getPixExpiresAt(), App.getPreferences().getString("PIX_CREATED_AT"));
        // Posting to the stub's payment path for 502 plays the backend's side of a paid Pix; the
        // response is closed at once because only its side effect matters.
        new OkHttpClient().newCall(new Request.Builder().url(url + "orders/502/pix-payment")
                .post(RequestBody.create(new byte[0])).build()).execute().close();
        StubBackend.await(() -> !backend.pixSockets.containsKey("502"));
        StubBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Pagamento do pedido #1502 confirmado.", message.getText().toString());
        // After payment both stored Pix values are reset, one to an empty string and the other to
        // 0.
        assertEquals("", App.getPreferences().getString("PIX_CREATED_AT"));
        assertEquals(0, App.getPreferences().getInt("LAST_PIX_ORDER_ID"));
    }

    @Test
    public void theSocketClosesWhenTheStoredTimeRunsOutAndAnUnreadableTimeHasRunOut() throws Exception {
        // A deadline one minute ahead, formatted with a numeric zone offset.
        String later = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(new Date(System.currentTimeMillis() + 60000));
        App.getPreferences().putString("PIX_CREATED_AT", later);
        ApiClient.Companion.openPixSocket(502);
        StubBackend.await(() -> backend.pixSockets.containsKey("502"));
        // The app's side has read the stored time once its timeout is scheduled.
        StubBackend.await(() -> !org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        // The stored time changes only after 502 has scheduled its timeout, so 502 keeps the
        // readable deadline and only 501 reads the unreadable one.
        App.getPreferences().putString("PIX_CREATED_AT", "amanhã");
        ApiClient.Companion.openPixSocket(501);
        // An unreadable time counts as run out, so socket 501 closes right away while 502 stays
        // open.
        StubBackend.await(() -> backend.closedPixSockets.contains("501"));
        assertTrue(backend.pixSockets.containsKey("502"));
        // Advancing the main looper's clock by 61 seconds passes the 60-second deadline and runs
        // the scheduled close.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        StubBackend.await(() -> backend.closedPixSockets.contains("502"));
    }

    /**
     * Casts the untyped callback value to a list of recommendations and collects each description
     * in order.
     */
    private static List<String> descriptions(Object recommendations) {
        List<String> descriptions = new ArrayList<>();
        for (ImpulseRecommendation recommendation : (List<ImpulseRecommendation>) recommendations) {
            descriptions.add(recommendation.description);
        }
        return descriptions;
    }

    @Test
    public void recommendationsComeInBothFormsAndFailuresAsTheParsersSay() throws Exception {
        // One slot per request; each callback fills its own slot, possibly on another thread, and
        // the test polls until all four are set.
        Object[][] got = new Object[4][];
        ApiClient.Companion.getRecommendations("1", (top, middle, urls, error) -> {
            got[0] = new Object[]{top, middle, urls, error};
            return kotlin.Unit.INSTANCE;
        });
        ApiClient.Companion.getMiddleRecommendations("1", (middle, urls, error) -> {
            got[1] = new Object[]{middle, urls, error};
            return kotlin.Unit.INSTANCE;
        });
        ApiClient.Companion.getRecommendations("2", (top, middle, urls, error) -> {
            got[2] = new Object[]{top, middle, urls, error};
            return kotlin.Unit.INSTANCE;
        });
        ApiClient.Companion.getMiddleRecommendations("9", (middle, urls, error) -> {
            got[3] = new Object[]{middle, urls, error};
            return kotlin.Unit.INSTANCE;
        });
        StubBackend.await(() -> got[0] != null && got[1] != null && got[2] != null && got[3] != null);
        assertEquals(Arrays.asList("Arroz Branco Tipo 1 5kg", "Café Torrado e Moído 500g"), descriptions(got[0][0]));
        List<String> cheapest = Arrays.asList("Banana Prata kg", "Tomate Italiano kg", "Sal Refinado 1kg");
        assertEquals(cheapest, descriptions(got[0][1]));
        // The third value lists the two endpoint URLs called for market 1, built on the stub's
        // base URL.
        assertEquals(Arrays.asList(url + "markets/1/recommendations/top", url + "markets/1/recommendations/middle"), got[0][2]);
        assertNull(got[0][3]);
        // The middle-only call for market 1 returns the same list as the second value of the
        // combined call.
        assertEquals(cheapest, descriptions(got[1][0]));
        // For market 2 all three results are null and the error is an empty string rather than
        // null.
        assertEquals(Arrays.asList(null, null, null, ""), Arrays.asList(got[2]));
        assertNull(got[3][0]);
        // For market 9 the list is null and the error text carries the 404 status.
        assertTrue(((String) got[3][2]).contains("404"));
    }
}
