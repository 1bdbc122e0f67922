/*
 * Drives the shared list adapters and click listeners directly: rows are created and bound by
 * hand, every click is recorded into one list, and payment sheets, order singletons and dialogs
 * are checked through Robolectric shadows. Some tests point the app at a StubBackend through the
 * API_BASE_URL preference, and CurrentOrder and ClientAddresss are process-wide instances that
 * these tests change.
 */
package app.listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.AddressActivity;
import com.caltanor.core.activities.ClubOffersDetailActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.model.CustomBag;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.model.ProductList;
import com.caltanor.core.model.ProductListItem;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.ClientAddresss;
import com.caltanor.core.singletons.CurrentOrder;
import com.caltanor.core.ui.ClearFocusEditText;
import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.App;
import app.listeners.ActionClickListener;
import app.listeners.DismissListener;
import backend.StubBackend;
import caltanor.fgl.com.fortali.R;
import databinding.ProductAmountItemBinding;
import payment.PaymentMethodsFragment;

@RunWith(RobolectricTestRunner.class)
public class SharedListsTest {
    /**
     * Shared by every recorder and callback of a test; JUnit makes a new instance per test, so it
     * starts empty each time.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Returns a Kotlin callback that ignores its item and appends the given name, so click routing
     * shows up as an ordered list of names.
     */
    private kotlin.jvm.functions.Function1<Object, kotlin.Unit> record(String name) {
        return item -> {
            calls.add(name);
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * Creates a holder of view type 0 under a detached FrameLayout and binds position 0, giving a
     * row without a RecyclerView or a layout pass.
     */
    private View row(MixedListAdapter adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void offerAndProductRowsShowTheirPricesAndWholePercentOff() {
        OfferCRM offer = new Gson().fromJson("{barcode: '1', originalPrice: 10.0, priceCRM: 9.0, endDate: '31/12',"
                + " offerCRMPropz: {offerProduct1: {finalPrice: 8.0}}}", OfferCRM.class);
        // The expected 20% comes from the final price 8.0 against 10.0; priceCRM 9.0 would give
        // 10%, so the row must use the nested final price.
        View offerRow = row(new MixedListAdapter(Arrays.asList(offer), record("offer"), null, 0));
        assertEquals("20% OFF", text(offerRow, R.id.offer_discount_text_view));
        assertEquals("Por R$ 8,00", text(offerRow, R.id.offer_price_text_view));
        assertEquals("Válido até 31/12", text(offerRow, R.id.offer_validity_text_view));
        offerRow.performClick();
        Product product = new Gson().fromJson("{id: 7, price: 7.5, originalPrice: 10.0}", Product.class);
        // Price 7.5 against 10.0 gives 25% off.
        View productRow = row(new MixedListAdapter(Arrays.asList(product), record("product")));
        assertEquals("25% OFF", text(productRow, R.id.offer_discount_text_view));
        productRow.performClick();
        // Each click reaches only its own adapter's callback, in click order.
        assertEquals(Arrays.asList("offer", "product"), calls);
    }

    /**
     * Binds position 0 and then position 1 into the same holder, as recycling does, so whatever
     * the first item hid or filled must be undone by the second bind.
     */
    private View rebind(RecyclerView.Adapter adapter) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView;
    }

    @Test
    public void aReboundRowShowsItsOwnItemsBadgeKiloTextAndLabels() {
        Gson gson = new Gson();
        // The first offer has no discount, so its badge is hidden; the second, 8.0 against 10.0,
        // must show it again.
        View offerRow = rebind(new MixedListAdapter(Arrays.asList(gson.fromJson("{originalPrice: 10.0, priceCRM: 10.0}", OfferCRM.class),
                gson.fromJson("{originalPrice: 10.0, priceCRM: 8.0}", OfferCRM.class)), record("offer"), null, 0));
        assertEquals(View.VISIBLE, offerRow.findViewById(R.id.offer_discount_text_view).getVisibility());
        // Likewise the original price is hidden for a full-price product and must come back for
        // the reduced one.
        View productRow = rebind(new MixedListAdapter(Arrays.asList(gson.fromJson("{price: 10.0, originalPrice: 10.0}", Product.class),
                gson.fromJson("{price: 8.0, originalPrice: 10.0}", Product.class)), record("product")));
        assertEquals(View.VISIBLE, productRow.findViewById(R.id.offer_original_price_text_view).getVisibility());
        // The first item is sold by kilo and the second by unit, so the kilo text must be cleared
        // on rebind.
        View itemRow = rebind(new MixedListAdapter(Arrays.asList(gson.fromJson("{amountInKilo: 0.5}", ProductListItem.class),
                gson.fromJson("{amount: 1}", ProductListItem.class)), record("add"), record("remove"), 2));
        assertEquals("", text(itemRow, R.id.amountInKiloTextView));
        // Five labels against two: after the rebind the third label view must be hidden in every
        // display mode, and GRID uses a different view id from the other mode.
        List<Product> products = Arrays.asList(gson.fromJson("{promotionId: 3, promotionLabels: ['A', 'B', 'C', 'D', 'E']}", Product.class),
                gson.fromJson("{promotionId: 4, promotionLabels: ['X1', 'X2']}", Product.class));
        for (DisplayMode mode : DisplayMode.values()) {
            View cell = rebind(new ProductGridAdapter(products, new Mix(1, products), mode, null, null, null));
            int third = mode == DisplayMode.GRID ? R.id.tv_tres : R.id.tv_tres_l;
            assertEquals(View.GONE, cell.findViewById(third).getVisibility());
        }
    }

    /**
     * A list row's click and long press both open the list while its delete button deletes, and an
     * item row's add and remove buttons report separately; the recorded order checks all five.
     */
    @Test
    public void listRowsRouteTheRowTheDeleteButtonAndTheLongPress() {
        ProductList list = new Gson().fromJson("{name: 'Feira'}", ProductList.class);
        View listRow = row(new MixedListAdapter(Arrays.asList(list), record("open"), record("delete"), 1));
        assertEquals("Feira", text(listRow, R.id.listNameTextView));
        listRow.performClick();
        listRow.findViewById(R.id.deleteButton).performClick();
        listRow.performLongClick();
        ProductListItem item = new Gson().fromJson("{description: 'Arroz', clientName: 'Ana', amount: 2, available: false}", ProductListItem.class);
        View itemRow = row(new MixedListAdapter(Arrays.asList(item), record("add"), record("remove"), 2));
        assertEquals("Alterado por: Ana", text(itemRow, R.id.authorTextView));
        itemRow.findViewById(R.id.addButton).performClick();
        itemRow.findViewById(R.id.removeButton).performClick();
        // An item with available false must show its image at alpha 0x3f.
        assertEquals(0x3f, ((android.widget.ImageView) itemRow.findViewById(R.id.itemImageView)).getImageAlpha());
        assertEquals(Arrays.asList("open", "delete", "open", "add", "remove"), calls);

        // One EditText serves as both root and amount field of the binding; only the quantity
        // callback is supplied, and the other arguments are null.
        ClearFocusEditText amount = new ClearFocusEditText(RuntimeEnvironment.getApplication(), null);
        ProductViewHolder2 holder = new ProductViewHolder2(new ProductAmountItemBinding(amount, amount), null, null, null, null,
                (p, quantity, field) -> {
                    calls.add(quantity);
                    return kotlin.Unit.INSTANCE;
                }, null);
        amount.addTextChangedListener(new AmountTextWatcher(holder, null));
        amount.setText("3");
        // The quantity must arrive as an Integer 3, since assertEquals compares the boxed 3 with
        // the recorded object through equals.
        assertEquals(3, calls.get(calls.size() - 1));
    }

    /**
     * Both the offers list and the products list, loaded from the stub backend, must open product
     * details with the stored market id and each row's own barcode.
     */
    @Test
    public void clubOffersOpenTheirProductInTheMarket() throws Exception {
        StubBackend backend = new StubBackend();
        App.getPreferences().putString("API_BASE_URL", backend.start());
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\"}");
        // The static market is cleared so the activity does not start with a market kept from an
        // earlier test.
        app.shopping.SessionManager.currentMarket = null;
        ClubOffersDetailActivity activity = Robolectric.buildActivity(ClubOffersDetailActivity.class).setup().get();
        // Loading is asynchronous, so the test polls until the products list has an adapter.
        StubBackend.await(() -> activity.productsList.getAdapter() != null);
        String[] barcodes = {"7890000000108", "7890000000106"};
        RecyclerView[] lists = {activity.offersList, activity.productsList};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = lists[i];
            // measure(0, 0) passes an UNSPECIFIED spec, and the layout gives the list a 1000 by
            // 1000 area so that its first row exists as child 0.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(0).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so the second pass
            // of the loop sees only its own.
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("1", detail.getStringExtra("deeplink_market_id"));
            assertEquals(barcodes[i], detail.getStringExtra("deeplink_barcode"));
        }
        backend.stop();
    }

    /**
     * Shows a PaymentMethodsFragment for a group holding one type, clicks that type's row and
     * returns the tags of the fragments then in the activity, joined by commas.
     */
    private String sheetFor(String typeJson) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        fragment.paymentGroup = new Gson().fromJson("{name: 'Online', paymentTypes: [" + typeJson + "]}", PaymentTypeGroup.class);
        fragment.onPaymentSelected = (group, type) -> {
            calls.add(type.getName());
            return kotlin.Unit.INSTANCE;
        };
        fragment.show(activity.getSupportFragmentManager(), "methods");
        // Idling the main looper runs the pending fragment transaction, so the fragment's view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The row list is taken as the second child of the fragment's root view, and this cast
        // depends on that layout order.
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) fragment.getView()).getChildAt(1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
        // The second idle lets the click's own fragment transactions finish before the tags are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> tags = new ArrayList<>();
        for (androidx.fragment.app.Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            tags.add(shown.getTag());
        }
        return String.join(",", tags);
    }

    /**
     * An installment list, an online card type, another online company and cash each open a sheet
     * of their own, and that sheet's tag is the only one left, so the methods sheet has closed.
     */
    @Test
    public void aPaymentTypeOpensTheSheetOfItsKindOrIsSelected() {
        assertEquals("Installments Bottom Sheet", sheetFor("{name: 'Crédito', installmentList: [{number: 1}, {number: 2}]}"));
        assertEquals("PAYMENT GROUPS BOTTOM SHEET", sheetFor("{name: 'Cartão online', onlinePayment: true, company: 'stone'}"));
        assertEquals("PicPay Bottom Sheet", sheetFor("{name: 'PicPay', onlinePayment: true, company: 'picpay'}"));
        assertEquals("MONEY FORM", sheetFor("{name: 'Dinheiro', company: 'cash'}"));
        // A Pix type opens nothing; it is stored as the order's payment type and is the only type
        // ever passed to onPaymentSelected.
        assertEquals("", sheetFor("{name: 'Pix', onlinePayment: true, company: 'stone_pix'}"));
        assertEquals("Pix", CurrentOrder.Companion.getInstance().getPaymentType().getName());
        assertEquals(Arrays.asList("Pix"), calls);
    }

    @Test
    public void bagsToggleAndTheSignInStandInsGetTheirArguments() {
        CustomBag bag = new Gson().fromJson("{id: 4}", CustomBag.class);
        View view = new View(RuntimeEnvironment.getApplication());
        CustomBagViewHolder holder = new CustomBagViewHolder(view, null);
        // Clicking twice with the same bag toggles it: the first click stores it in CurrentOrder
        // and the second clears it back to null.
        new ActionClickListener(bag, holder).onClick(view);
        assertEquals(bag, CurrentOrder.Companion.getInstance().getCustomBag());
        new ActionClickListener(bag, holder).onClick(view);
        assertEquals(null, CurrentOrder.Companion.getInstance().getCustomBag());
        // The listener also takes a fragment or prompt together with a string, and that string
        // must be readable from the target afterwards.
        com.firebase.ui.auth.ui.email.d emailFragment = new com.firebase.ui.auth.ui.email.d();
        new ActionClickListener(emailFragment, "ana@exemplo.com").onClick(view);
        assertEquals("ana@exemplo.com", emailFragment.q0.email);
        WelcomeBackIdpPrompt prompt = new WelcomeBackIdpPrompt();
        new ActionClickListener(prompt, "google.com").onClick(view);
        assertEquals("google.com", prompt.E.provider);
    }

    @Test
    public void dismissingFinishesRecoveryAndAsksAgainForAMissingNumber() {
        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class).setup().get();
        // onDismiss gets a null dialog, which the listener accepts, and it must set RESULT_OK and
        // finish the activity.
        new DismissListener(recover).onDismiss(null);
        assertEquals(Activity.RESULT_OK, shadowOf(recover).getResultCode());
        assertTrue(recover.isFinishing());

        // With a null number, AddressActivity asks for it in a dialog as soon as it is set up.
        ClientAddresss.Companion.getInstance().setNumber(null);
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dismissing without a number must raise a toast and a new, showing dialog instead of
        // reusing the first.
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Por favor insira o numéro do seu endereço", ShadowToast.getTextOfLatestToast());
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        ((EditText) ((android.view.ViewGroup) second.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("120");
        // Entering a number and confirming stores it, and no further dialog appears, so the latest
        // dialog is still the second.
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120", ClientAddresss.Companion.getInstance().getNumber());
        assertTrue(ShadowDialog.getLatestDialog() == second);
    }
}
