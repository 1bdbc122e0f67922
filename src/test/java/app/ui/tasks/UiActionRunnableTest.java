/*
 * Covers screens and views that schedule their work on the main looper: countdowns, refreshes,
 * pending actions, the scanner's retry, the cart's discount bar, the editing checkout, chat
 * scrolling, the banner carousel and the CEP dialog. Time moves forward through idle on
 * Robolectric's paused main looper, and products go into the shared Cart instance, so each test's
 * additions, editing order and current market are cleared after it.
 */
package app.ui.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.BarScannerActivity;
import com.caltanor.core.activities.CartActivity;
import com.caltanor.core.activities.OrderEditingCheckoutActivity;
import com.caltanor.core.chat.activities.ChatActivity;
import com.caltanor.core.orders.model.Banner;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.ClientAddresss;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import address.CepDialog;
import app.core.App;
import app.shopping.SessionManager;
import banner.BannerCarouselFragment;
import cart.Cart;
import dispatch.TaskDispatcher;
import screens.PendingActionScreen;
import views.RefreshableView;

@RunWith(RobolectricTestRunner.class)
public class UiActionRunnableTest {
    private final List<Product> added = new ArrayList<>();

    /**
     * Ids start at 900 and grow with each added product, so products within one test never share
     * an id.
     */
    private void cartOf(double price) {
        Product product = new Gson().fromJson("{id: " + (900 + added.size()) + ", price: " + price + "}", Product.class);
        added.add(product);
        Cart.addProduct(Cart.Companion.getInstance(), product, null, null, 0, null, null, null, 56);
    }

    /**
     * The Cart instance outlives the test, so every product this test added is removed and the
     * static editing order and market are cleared.
     */
    @After
    public void emptyCart() {
        for (Product product : added) {
            Cart.Companion.getInstance().removeProduct(product);
        }
        Cart.editingOrder = null;
        SessionManager.currentMarket = null;
    }

    /**
     * Moves the main looper's clock forward and runs every task due in that time, delayed posts
     * included.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void viewTargetsCountDownFocusRefreshAndRunTheirPendingWork() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CountdownPanel panel = new CountdownPanel(host, null);
        host.setContentView(panel);
        panel.start("Termina em", 3000);
        // 3000 ms reads as minutes and zero-padded seconds, 0:03.
        assertEquals("0:03", panel.countdownView.getText().toString());
        // After the full three seconds the countdown reaches 0 and hides both its text and its
        // label.
        idle(3);
        assertEquals(0L, panel.remainingMillis);
        assertEquals(View.GONE, panel.countdownView.getVisibility());
        assertEquals(View.GONE, panel.countdownLabel.getVisibility());

        List<String> done = new ArrayList<>();
        RefreshableView refreshable = new RefreshableView(host, null);
        host.addContentView(refreshable, new ViewGroup.LayoutParams(10, 10));
        refreshable.onRefresh = () -> done.add("refreshed");
        refreshable.requestRefresh();
        // Only create runs here, so the pending action can be set before start and resume.
        org.robolectric.android.controller.ActivityController<PendingActionScreen> screen =
                Robolectric.buildActivity(PendingActionScreen.class).create();
        screen.get().pendingAction = () -> done.add("pending");
        TaskDispatcher dispatcher = new TaskDispatcher();
        // The dispatcher must run its task off the main thread, which is recorded as "background".
        dispatcher.dispatch(() -> done.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "background"));
        screen.start().resume().visible();
        idle(1);
        // The background task finishes on its own thread, so the test polls until all three
        // entries exist instead of relying on idle alone.
        backend.StubBackend.await(() -> done.size() == 3);
        assertTrue(done.containsAll(Arrays.asList("refreshed", "pending", "background")));

        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // One second of idling lets the address dialog give focus to its number field.
        idle(1);
        EditText field = (EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertTrue(field.isFocused());

        View progress = new View(RuntimeEnvironment.getApplication());
        // The view starts GONE, so a VISIBLE result can only come from the run.
        progress.setVisibility(View.GONE);
        new UiActionRunnable(new com.firebase.ui.auth.ui.email.c_2(progress)).run();
        assertEquals(View.VISIBLE, progress.getVisibility());
        com.google.firebase.installations.a installations = new com.google.firebase.installations.a();
        new UiActionRunnable(installations).run();
        assertFalse(installations.flag);
    }

    @Test
    public void theScannerScansAgainWhenTheLookupFails() throws Exception {
        // Port 1 on the loopback address refuses the connection, so the product lookup fails.
        App.getPreferences().putString("API_BASE_URL", "http://127.0.0.1:1/");
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\"}");
        BarScannerActivity scanner = Robolectric.buildActivity(BarScannerActivity.class).setup().get();
        scanner.handleResult(new com.google.zxing.Result("123", null, null, null));
        // The scanner view's result handler is cleared by reflection after the scan, so the wait
        // ends only when the failure path sets the activity as handler again.
        java.lang.reflect.Field handler = me.dm7.barcodescanner.zxing.ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        handler.set(scanner.mScannerView, null);
        backend.StubBackend.await(() -> {
            try {
                return handler.get(scanner.mScannerView) == scanner;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // A failed lookup keeps the scanner open rather than finishing it.
        assertFalse(scanner.isFinishing());
    }

    /**
     * Stores a market with the given discount fragment appended to its JSON, clears the cached
     * market and builds a fresh CartActivity, which then reads that market.
     */
    private CartActivity cart(String discount) {
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\"" + discount + "}");
        SessionManager.currentMarket = null;
        return Robolectric.buildActivity(CartActivity.class).setup().get();
    }

    private static String discountText(CartActivity activity) {
        return activity.binding.discountTextView.getText().toString();
    }

    @Test
    public void theCartShowsItsTotalAndHowFarTheDiscountIs() {
        // With no products and no discount rule, the empty view shows and the discount bar stays
        // hidden.
        CartActivity empty = cart("");
        assertEquals(View.VISIBLE, empty.binding.emptyCartView.getVisibility());
        assertEquals(View.GONE, empty.binding.discountBarContainer.getVisibility());

        String percentAndDelivery = ", automaticDiscount: {discountType: 'PERCENTAGE_AND_FREE_DELIVERY', minPurchaseValue: 80, discountValue: 10}";
        cartOf(50);
        CartActivity activity = cart(percentAndDelivery);
        assertEquals(View.GONE, activity.binding.emptyCartView.getVisibility());
        assertEquals("R$ 50,00", activity.binding.totalButton.getText().toString());
        // 50 of the 80 minimum is 62.5%, shown as 62 after truncation, and 80 − 50 leaves R$ 30,00
        // to go.
        assertEquals(62, activity.binding.discountProgressBar.getProgress());
        assertEquals("Faltam R$ 30,00 para desconto de 10% + frete grátis", discountText(activity));
        cartOf(29);
        // At 79 one real remains, so the singular "Falta" is used.
        assertEquals("Falta R$ 1,00 para desconto de 10% + frete grátis", discountText(cart(percentAndDelivery)));
        cartOf(1);
        activity = cart(percentAndDelivery);
        // At 80 the minimum is met: the bar is full and the text switches to the won message,
        // which differs for each discount type.
        assertEquals(100, activity.binding.discountProgressBar.getProgress());
        assertEquals("Você ganhou 10% de desconto + frete grátis", discountText(activity));
        assertEquals("Você ganhou 10% de desconto!", discountText(cart(
                ", automaticDiscount: {discountType: 'PERCENTAGE', minPurchaseValue: 80, discountValue: 10}")));
        assertEquals("Você ganhou R$ 10,00 de desconto!", discountText(cart(
                ", automaticDiscount: {discountType: 'VALUE', minPurchaseValue: 80, discountValue: 10}")));
    }

    @Test
    public void theEditingCheckoutRecomputesTheTotalFromTheCart() {
        cartOf(100);
        // The order total stays at 120, while the new total is rebuilt from the cart: 100 + 10
        // delivery + 5 service + 2 bag − 7 discounts = 110.
        Cart.editingOrder = new Gson().fromJson("{totalPrice: 120, deliveryTax: 10, serviceTax: 5, customBagValueTotal: 2,"
                + " totalDiscounts: 7}", Order.class);
        OrderEditingCheckoutActivity activity = Robolectric.buildActivity(OrderEditingCheckoutActivity.class).setup().get();
        assertEquals("R$ 120,00", activity.binding.orderTotalTextView.getText().toString());
        assertEquals("R$ 110,00", activity.binding.totalTextView.getText().toString());
        // The single cart product becomes the only row.
        assertEquals(1, activity.binding.itemsRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theChatScrollsToItsLastMessage() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // Thirty messages go out through the send button; after idling, item 0 is today's date
        // header, read as "Hoje", so the messages sit at positions 1 to 30 and the last of them
        // must be visible.
        for (int i = 0; i < 30; i++) {
            chat.binding.messageEditText.setText("Mensagem " + i);
            chat.findViewById(caltanor.fgl.com.fortali.R.id.send_button).performClick();
        }
        idle(5);
        assertEquals("Hoje", chat.items.get(0).displayDate());
        assertEquals(30, ((LinearLayoutManager) chat.binding.messagesRecyclerView.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void theBannerCarouselWrapsAfterItsLastPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Banner banner = new Banner();
        // The same banner three times gives three pages; each 5-second idle advances one page and
        // wraps from 2 back to 0.
        BannerCarouselFragment carousel = new BannerCarouselFragment(Arrays.asList(banner, banner, banner));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, carousel).commitNow();
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            idle(5);
            pages.add(carousel.binding.bannerPager.getCurrentItem());
        }
        assertEquals(Arrays.asList(1, 2, 0, 1), pages);

        // After removal, ten more seconds leave the page at 1, so the advancing stops along with
        // the fragment.
        host.getSupportFragmentManager().beginTransaction().remove(carousel).commitNow();
        idle(10);
        assertEquals(1, carousel.currentPage);
    }

    @Test
    public void theCepDialogLiftsItsContentAndMasksTheSelectedCep() {
        // Eight digits are stored for the selected address; the dialog must show them with a
        // hyphen after the fifth and enable confirm.
        ClientAddresss.selected().setCep("60115170");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CepDialog dialog = new CepDialog(host);
        dialog.show();
        idle(1);
        assertEquals("60115-170", dialog.binding.editTextCEP.getText().toString());
        assertTrue(dialog.binding.confirmButton.isEnabled());
        int lifted = ((ViewGroup.MarginLayoutParams) dialog.binding.contentLayout.getLayoutParams()).topMargin;
        // The content is lifted by a negative top margin of 220 dp, converted to pixels with the
        // screen density and rounded.
        assertEquals(-Math.round(220 * host.getResources().getDisplayMetrics().density), lifted);
        assertNotEquals(0, lifted);
    }
}
