/*
 * Exercises the orders list and order detail screens against a StubBackend whose backend.order(id)
 * is a live JSON object. Tests turn that object into an Order to start a screen, and change it to
 * simulate server updates. After a UI action, they poll the same object to see what the screen
 * sent. Dialogs and popup menus are reached through Robolectric shadows, and the main looper is
 * idled so that posted dialogs and toasts appear before they are read.
 */
package com.caltanor.core.orders.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.ProductsSearchActivity;
import com.caltanor.core.orders.model.Order;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.core.App;
import app.orders.callbacks.PixTimerCallback;
import backend.StubBackend;
import caltanor.fgl.com.fortali.R;
import cart.Cart;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    private final StubBackend backend = new StubBackend();

    @Before
    public void start() throws Exception {
        // The stub's address must be stored before any activity is built, since the screens load
        // from it while starting.
        App.getPreferences().putString("API_BASE_URL", backend.start());
        App.getPreferences().putString("MAIN_PHONE_NUMBER", "(85) 99999-0000");
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    /**
     * Builds the detail screen from the stub's JSON for the order, passed under
     * "order_description". A non-null items adapter marks that the first load has finished.
     */
    private OrderDetailActivity detail(String id) throws Exception {
        Order order = new Gson().fromJson(backend.order(id), Order.class);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("order_description", order)).setup().get();
        StubBackend.await(() -> activity.binding.orderItemsList.getAdapter() != null);
        return activity;
    }

    /**
     * Idling the main looper first lets a dialog that was posted but not yet shown become the
     * latest one. The cast assumes the newest dialog is an AlertDialog.
     */
    private AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the detail menu, fires the first item's listener through the popup shadow, then
     * presses the chosen button of the dialog that follows. In these tests, positive leads to the
     * delivery-time list and negative to the cancellation reason.
     */
    private void chooseChange(OrderDetailActivity activity, int which) throws Exception {
        activity.binding.menuButton.performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        latestDialog().getButton(which).performClick();
    }

    @Test
    public void theOrdersListOpensEditsAndOffersOptions() throws Exception {
        // The stub holds two orders. Clicking the first opens its detail with order 501 as the
        // serializable extra.
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        StubBackend.await(() -> activity.binding.ordersList.getAdapter() != null);
        RecyclerView list = activity.binding.ordersList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(501, ((Order) opened.getSerializableExtra("order_description")).getId());
        list.getChildAt(1).findViewById(R.id.order_options_button).performClick();
        // Position 1 of the second order's options list makes it the editing order (number 1502)
        // and goes back to product search to change it.
        latestDialog().getListView().performItemClick(null, 1, 1);
        assertEquals(1502, Cart.editingOrder.getNumber());
        assertEquals(ProductsSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the phone number set to "0", a fresh list screen is checked only for ending up with
        // exactly two child views in containerPedidos.
        App.getPreferences().putString("MAIN_PHONE_NUMBER", "0");
        OrdersActivity empty = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        ViewGroup container = empty.findViewById(R.id.containerPedidos);
        StubBackend.await(() -> container.getChildCount() == 2);
    }

    @Test
    public void theDetailListsTheItemsAndACaptureUpIsAnswered() throws Exception {
        OrderDetailActivity activity = detail("501");
        assertEquals(2, activity.binding.orderItemsList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Adding an item to the stub's order and calling refreshOrder shows the detail reloads
        // from the server. JsonParser.parseString is lenient, so the unquoted keys and single
        // quotes are accepted.
        backend.order("501").getAsJsonArray("items").add(JsonParser.parseString("{description: 'Café 500g', quantity: 1, price: 15.9}"));
        activity.refreshOrder();
        RecyclerView items = activity.binding.orderItemsList;
        StubBackend.await(() -> items.getAdapter().getItemCount() == 3);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 2000);
        // The third row is a TextView, and its text includes the added item.
        assertTrue(((TextView) items.getChildAt(2)).getText().toString().contains("Café 500g"));
        // Accepting the capture-up sets the stub's status to "accepted". The confirmation message
        // names the accepted amount and the order number 1501, not the id 501.
        StubBackend.await(() -> activity.binding.captureUpContainer.getVisibility() == View.VISIBLE);
        activity.binding.captureUpAcceptButton.performClick();
        StubBackend.await(() -> backend.order("501").getAsJsonObject("captureUp").get("status").getAsString().equals("accepted"));
        StubBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = latestDialog().findViewById(android.R.id.message);
        assertEquals("Você aceitou o valor de R$ 132,40 para o pedido #1501.", message.getText().toString());
    }

    @Test
    public void theDeliveryTimeChangesToTheChosenWindow() throws Exception {
        OrderDetailActivity activity = detail("501");
        // The positive choice opens a dialog whose custom frame's first child is the list of
        // delivery windows. Picking the third writes its label to the stub and to the end of the
        // info text.
        chooseChange(activity, DialogInterface.BUTTON_POSITIVE);
        RecyclerView times = (RecyclerView) ((ViewGroup) latestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        StubBackend.await(() -> times.getAdapter() != null);
        times.measure(0, 0);
        times.layout(0, 0, 1000, 1000);
        times.getChildAt(2).performClick();
        StubBackend.await(() -> "Pedido alterado com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Amanhã, 08:00 às 10:00", backend.order("501").get("deliveryTime").getAsString());
        assertTrue(activity.binding.orderInfoText.getText().toString().endsWith("Amanhã, 08:00 às 10:00"));
    }

    @Test
    public void aCancellationNeedsAReasonAndIsSent() throws Exception {
        OrderDetailActivity activity = detail("502");
        chooseChange(activity, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog ask = latestDialog();
        // Confirming with an empty reason field only shows a toast. The idle lets that toast be
        // posted before it is read.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Por favor, digite um motivo de cancelamento.", ShadowToast.getTextOfLatestToast());
        // The flow is started again because the empty confirm closed the reason dialog.
        chooseChange(activity, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog reason = latestDialog();
        ((EditText) ((ViewGroup) reason.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Demorou");
        // The typed reason reaches the stub along with the "cancelled" status. The wait then skips
        // past the reason dialog to the confirmation that follows it.
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.await(() -> backend.order("502").get("status").getAsString().equals("cancelled"));
        assertEquals("Demorou", backend.order("502").get("cancellationReason").getAsString());
        StubBackend.await(() -> ShadowDialog.getLatestDialog() != reason);
        assertEquals(activity.getString(R.string.textoCancelamentoEnviado),
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aPixOrderShowsItsPaymentCountdownAndCopiesTheCode() throws Exception {
        // Order 502 is a Pix order, so its payment container is shown. Paying adds the bottom
        // sheet fragment tagged "Pix bottom sheet".
        OrderDetailActivity activity = detail("502");
        assertEquals(View.VISIBLE, activity.binding.pixContainer.getVisibility());
        activity.binding.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Pix bottom sheet").isAdded());
        // Copying puts the stub's pixCode in the system clipboard as the first item of the primary
        // clip.
        activity.binding.copyCodeButton.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(backend.order("502").get("pixCode").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Advancing the looper clock drives the countdown. After five seconds it reads 29:5x, and
        // after 31 more minutes the Pix container is replaced by the payment-not-concluded one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.binding.timerText.getText().toString().matches("29:5\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals(View.GONE, activity.binding.pixContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.paymentNotConcludedContainer.getVisibility());
        // formatTime takes milliseconds: 125000 ms is 125 s, which is 2 min and 5 s, so "2:05",
        // with seconds padded to two digits.
        assertEquals("2:05", new PixTimerCallback(activity).formatTime(125000));
    }

    @Test
    public void aChangeTheBackendRefusesIsReported() throws Exception {
        OrderDetailActivity activity = detail("501");
        // The loaded order is swapped for id 999, which the stub refuses to change, so picking any
        // window ends in the failure toast.
        activity.model.order = new Gson().fromJson("{id: 999, marketId: 1}", Order.class);
        chooseChange(activity, DialogInterface.BUTTON_POSITIVE);
        RecyclerView times = (RecyclerView) ((ViewGroup) latestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        StubBackend.await(() -> times.getAdapter() != null);
        times.measure(0, 0);
        times.layout(0, 0, 1000, 1000);
        times.getChildAt(0).performClick();
        StubBackend.await(() -> "Não foi possivel alterar o horário do seu pedido.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
