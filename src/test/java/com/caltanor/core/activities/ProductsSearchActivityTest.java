/*
 * Drives the product search screen in Robolectric against a local StubBackend. Before each test,
 * shared static state is cleared, the stub's address and a market and brand are stored in
 * preferences, and the activity is built. Most tests type into the search field and wait for
 * isSearching to drop. They then read the grid, the stub's recorded CRM searches and suggestions,
 * and the intents the activity fired. The scanner, voice and cart flows are exercised through
 * permission grants, result intents and shadow callbacks.
 */
package com.caltanor.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Mix;
import com.google.gson.Gson;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import app.core.App;
import app.shopping.BrandSettings;
import app.shopping.SessionManager;
import backend.StubBackend;
import caltanor.fgl.com.fortali.R;
import cart.Cart;

@RunWith(RobolectricTestRunner.class)
public class ProductsSearchActivityTest {
    /**
     * JUnit makes a new test instance per test method, so every test gets its own stub with its
     * own request and record counters.
     */
    private final StubBackend backend = new StubBackend();
    private ProductsSearchActivity activity;

    /**
     * Order matters here: the statics are cleared and the preferences written before the activity
     * is built, because the activity reads them while it starts.
     */
    @Before
    public void start() throws Exception {
        // These statics outlive a single test, so a market, brand or editing order left by an
        // earlier test would otherwise override the stored JSON below.
        SessionManager.currentMarket = null;
        BrandSettings.currentBrand = null;
        Cart.editingOrder = null;
        // start() returns the stub's base URL; every request the activity makes goes there, so
        // this must precede buildActivity.
        App.getPreferences().putString("API_BASE_URL", backend.start());
        // Market id "1" is what later shows up as the deeplink_market_id extra and as the "1: "
        // prefix of sent suggestions.
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\", \"name\": \"Mercado Centro\"}");
        // The CRM module is what makes searches get recorded in backend.crmSearches, as the test
        // that swaps it for ADS shows.
        App.getPreferences().putString("CURRENT_BRAND_V7", "{\"modules\": [\"CRM\"]}");
        activity = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    /**
     * Setting the text alone starts the search; no submit is needed. The wait polls until the
     * activity reports it is no longer searching.
     */
    private void search(String text) throws Exception {
        activity.binding.searchEditText.setText(text);
        StubBackend.await(() -> !activity.isSearching);
    }

    /**
     * Reads the description of the thumb product of mix i, in the order the activity holds them.
     */
    private String description(int i) {
        return activity.mixes.get(i).getThumbProduct().getDescription();
    }

    @Test
    public void searchFillsTheGridAndAScrollToTheEndAppendsTheNextPage() throws Exception {
        // The first page for "kg" has six mixes, and only that first page is counted in the single
        // CRM record (results 6). The appended page, which brings the list to eight, adds no
        // second record.
        search("kg");
        assertEquals(6, activity.binding.productsRecyclerView.getAdapter().getItemCount());
        assertEquals("Arroz Branco Tipo 1 5kg", description(0));
        // 100000 px is far past the content, so the grid reaches its end and asks for the next
        // page.
        activity.binding.productsRecyclerView.scrollBy(0, 100000);
        // Waiting on the size too stops the check from passing in the moment before the next page
        // request has begun.
        StubBackend.await(() -> !activity.isSearching && activity.mixes.size() == 8);
        // The first item is unchanged after paging, which shows the new page was appended, not
        // swapped in.
        assertEquals("Arroz Branco Tipo 1 5kg", description(0));
        assertEquals("Sabão em Pó 1kg", description(7));
        assertEquals(1, backend.crmSearches.size());
        assertEquals("kg", backend.crmSearches.get(0).get("query").getAsString());
        assertEquals(6, backend.crmSearches.get(0).get("results").getAsInt());
        // A new query replaces the list instead of appending: "arroz" leaves exactly one mix.
        search("arroz");
        assertEquals(1, activity.mixes.size());
    }

    @Test
    public void noResultsShowTheSuggestionBoxAndAnEmptyQueryAsksNothing() throws Exception {
        // With no results, the grid is hidden, the suggestion box is shown, and the CRM record
        // still gets a result count of 0.
        search("xyz");
        assertEquals(View.GONE, activity.binding.productsRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.suggestionContainer.getVisibility());
        assertEquals(0, backend.crmSearches.get(0).get("results").getAsInt());
        // An empty query must send nothing: the stub's request count is the same before and after,
        // and the loading indicator stays hidden.
        int requests = backend.requestCount();
        search("");
        assertEquals(requests, backend.requestCount());
        assertEquals(View.GONE, activity.binding.activityIndicator.getVisibility());
    }

    @Test
    public void withoutTheCrmModuleNoSearchIsTracked() throws Exception {
        // The brand is replaced after the activity was built, so the check is read at search time:
        // the search still returns its one mix but nothing is tracked.
        BrandSettings.currentBrand = new Gson().fromJson("{\"modules\": [\"ADS\"]}", com.caltanor.core.model.brand.Brand.class);
        search("leite");
        assertEquals(1, activity.mixes.size());
        assertTrue(backend.crmSearches.isEmpty());
    }

    @Test
    public void aFailedSearchShowsTheErrorToast() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the request fails and the error
        // toast is the only result.
        App.getPreferences().putString("API_BASE_URL", "http://127.0.0.1:1/");
        search("arroz");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ocorreu um erro ao pesquisar os produtos"));
    }

    @Test
    public void anEditedOrdersMarketBeatsTheStoredOne() throws Exception {
        // The editing order's market 2 takes precedence over the stored market 1. The stub answers
        // "café" for that market with the single instant coffee mix.
        Cart.editingOrder = new Gson().fromJson("{\"marketId\": 2}", Order.class);
        search("café");
        assertEquals(Arrays.asList("Café Solúvel 100g"), Arrays.asList(description(0)));
    }

    @Test
    public void suggestionsNeedMoreThanThreeCharactersOrAFailedBarcode() throws Exception {
        // "pão" has three characters and no failed barcode, so its sendSuggestion sends nothing.
        // The final list, which has only two entries, proves this.
        search("pão");
        activity.sendSuggestion(activity.binding.searchEditText);
        search("leite em pó");
        activity.sendSuggestion(activity.binding.searchEditText);
        // A sent suggestion clears the field and shows the thanks toast, so the empty field marks
        // that the send finished.
        StubBackend.await(() -> activity.binding.searchEditText.getText().length() == 0);
        assertEquals(activity.getString(R.string.thanks_for_suggestion), ShadowToast.getTextOfLatestToast());
        search("pã");
        // Request code 1 with a failed_barcode extra is the scanner's answer. It lets the
        // two-character "pã" through, and what is sent is the barcode, not the text.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("failed_barcode", "7891234"));
        activity.sendSuggestion(activity.binding.searchEditText);
        // lastFailedBarcode goes back to null once the barcode suggestion is sent, so a later
        // short query can't reuse it.
        StubBackend.await(() -> activity.lastFailedBarcode == null);
        assertEquals(Arrays.asList("1: leite em pó", "1: 7891234"), backend.suggestions);
    }

    @Test
    public void theScannerOpensWithPermissionAndReturnsAnUnmatchedCode() throws Exception {
        // Without the camera permission, the first call only asks for it, with request code 99.
        // After the grant, the same call starts BarScannerActivity for a result.
        activity.openBarcodeScanner(activity.binding.scannerButton);
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.openBarcodeScanner(activity.binding.scannerButton);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BarScannerActivity.class.getName(), opened.getComponent().getClassName());

        // The scanner is built from the captured intent. A code the stub doesn't know makes it
        // finish, and its result code and intent are handed back as request 1.
        BarScannerActivity scanner = Robolectric.buildActivity(BarScannerActivity.class, opened).setup().get();
        scanner.handleResult(new Result("0000000000", null, null, null));
        StubBackend.await(scanner::isFinishing);
        activity.onActivityResult(1, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The unmatched code is kept and the suggestion box opens, so the user can send that code
        // as a suggestion.
        assertEquals("0000000000", activity.lastFailedBarcode);
        assertEquals(View.VISIBLE, activity.binding.suggestionContainer.getVisibility());

        // The cached market must be cleared again, or the new JSON with shouldShowBarcodeScanner
        // false would not be read by the fresh activity.
        SessionManager.currentMarket = null;
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\", \"shouldShowBarcodeScanner\": false}");
        ProductsSearchActivity noScanner = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
        assertEquals(View.GONE, noScanner.binding.scannerButton.getVisibility());
    }

    @Test
    public void voiceSearchPutsTheSpokenTextInTheFieldAndSearches() throws Exception {
        // Microphone permission is requested with code 111. Once granted, the call creates a
        // SpeechRecognizer whose latest instance the shadow exposes.
        activity.startRecordingAudio(activity.binding.voiceSearchButton);
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.startRecordingAudio(activity.binding.voiceSearchButton);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The ready callback is what sets isRecording. The results callback then puts the first
        // recognised string in the field, and that text change runs the search.
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        assertTrue(activity.isRecording);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("macarrão")));
        shadowOf(recognizer).triggerOnResults(results);
        StubBackend.await(() -> !activity.isSearching);
        assertEquals("macarrão", activity.binding.searchEditText.getText().toString());
        assertEquals("Macarrão Espaguete 500g", description(0));
    }

    @Test
    public void productsGoInAndOutOfTheCartAndCellsOpenTheirScreens() throws Exception {
        search("farinha");
        // Robolectric has no real layout pass, so the grid must be measured and laid out by hand
        // before getChildAt returns any cell.
        activity.binding.productsRecyclerView.measure(0, 0);
        activity.binding.productsRecyclerView.layout(0, 0, 1080, 2000);
        View cell = activity.binding.productsRecyclerView.getChildAt(0);
        Cart cart = Cart.Companion.getInstance();
        double before = cart.total();
        // The action button adds one unit priced 5.29. The cart button's label follows the
        // formatted new total.
        cell.findViewById(R.id.action_button).performClick();
        assertEquals(before + 5.29, cart.total(), 0.001);
        assertEquals(app.format.PriceFormatter.format(cart.total()), activity.binding.cartButton.getText().toString());
        // The cell is looked up again after the change, so the quantity label "1" is read from
        // whatever view now holds position 0.
        cell = activity.binding.productsRecyclerView.getChildAt(0);
        assertEquals("1", ((TextView) cell.findViewById(R.id.action_button)).getText().toString());
        // The secondary button takes that unit back out, returning the total to its starting
        // value.
        cell.findViewById(R.id.secondary_action_button).performClick();
        assertEquals(before, cart.total(), 0.001);

        // A long click starts a drag. The drop is then built by hand, carrying the product's JSON
        // as plain-text clip data, because no real drag gesture runs here.
        assertTrue(cell.performLongClick());
        Mix mix = activity.mixes.get(0);
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ClipData.newPlainText("product", mix.getThumbProduct().toJson())).build();
        activity.binding.cartButton.dispatchDragEvent(drop);
        assertEquals(before + 5.29, cart.total(), 0.001);
        // The dropped unit is removed so the later screens start from the original total.
        cart.removeProduct(mix.getThumbProduct());

        // A cell click opens the product detail, passing the stored market id and the thumb
        // product's barcode as deeplink extras.
        cell.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("deeplink_market_id"));
        assertEquals(mix.getThumbProduct().getBarcode(), detail.getStringExtra("deeplink_barcode"));
        // openCart goes to CartActivity normally, and to OrderEditingCheckoutActivity once
        // Cart.editingOrder is set.
        activity.openCart(activity.binding.cartButton);
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Cart.editingOrder = new Order();
        activity.openCart(activity.binding.cartButton);
        assertEquals(OrderEditingCheckoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The detail screen built from the captured intent loads the product from the stub and
        // shows its price in Brazilian format, "R$ 5,29".
        ProductDetailActivity shown = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        TextView price = shown.findViewById(R.id.product_price);
        StubBackend.await(() -> price.getText().length() > 0);
        assertEquals("R$ 5,29", price.getText().toString());
        assertEquals(mix.getThumbProduct().getDescription(), ((TextView) shown.findViewById(R.id.product_description)).getText().toString());
    }
}
