/*
 * Runs a product search screen: it inflates and binds its views, wires a three-column product grid
 * with text, scroll and drag listeners, then queries the search service page by page and appends
 * each page's results to the mixes list that the grid's adapter reads. The spinner, results grid
 * and suggestion panel are swapped by toggleLoadingState, which flips on each call, so each search
 * makes one call before the request and one when its callback arrives. When a search leaves
 * nothing to show, or the barcode scanner returns, the suggestion panel appears and sendSuggestion
 * can post the typed text or the failed barcode. The current market comes from a session cache,
 * falling back to a JSON copy in preferences, and it decides the scanner button's visibility, the
 * analytics fields and the market id sent with searches and suggestions. Voice search and the
 * scanner are guarded by runtime permission checks, and the cart button shows the running cart
 * total.
 */
package com.caltanor.core.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.GsonBuilder;
import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.model.Market;
import com.caltanor.core.model.brand.Module;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.views.SpinnerView;

import cart.Cart;

import app.shopping.EmptySearchTracker;
import app.shopping.SearchTracker;
import app.shopping.AppPreferences;
import app.shopping.BrandSettings;
import app.shopping.SessionManager;

import hd.Analytics;
import app.toasts.CurrentToast;

import j8.ProductsSearchBinding;

import app.core.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kc.CartDragListener;
import kc.ProductAddHandler;
import kc.ProductClickHandler;
import kc.ProductRemoveHandler;
import kc.ProductsScrollListener;
import kc.SearchTextChangedListener;
import kc.VoiceRecognitionListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.format.PriceFormatter;

import caltanor.fgl.com.fortali.R;

import app.listing.DisplayMode;
import app.listing.MixProductsAdapter;

import app.network.ApiClient;

import qc.SearchService;

import wc.TextWatcherAdapter;

/**
 * Methods that touch views read binding, which stays null until onCreate assigns it; a call before
 * that ends in the uninitialized-property exception raised by the repeated null checks below.
 */
public final class ProductsSearchActivity extends j.BaseActivity {
    /**
     * Barcode handed back by the scanner screen; while set, sendSuggestion sends it instead of the
     * typed text, and it is cleared after a suggestion is sent or when a search leaves the list
     * empty.
     */
    public String lastFailedBarcode;
    /**
     * Read by startRecordingAudio: true makes the next press stop the recognizer instead of
     * starting a new one.
     */
    public boolean isRecording;
    /**
     * Created anew on each voice-search start, with the previous instance destroyed first, and
     * destroyed again in onDestroy.
     */
    public SpeechRecognizer speechRecognizer;
    /**
     * Set to false when a search callback finishes and when an empty query is skipped.
     */
    public boolean isSearching;
    /**
     * Holds the nine views looked up in onCreate; every view access in this class goes through it.
     */
    public ProductsSearchBinding binding;
    /**
     * The same list instance is handed to MixProductsAdapter in onCreate, so appending to it and
     * then calling notifyDataSetChanged is how new results reach the grid; being final, the
     * reference can never be swapped out from under the adapter.
     */
    public final List<Mix> mixes = new ArrayList<>();
    /**
     * Request code sent with the microphone permission request in startRecordingAudio.
     */
    public final int voiceRequestCode = 111;
    /**
     * Starts at 1, the page number searchProducts treats as the first page of a query.
     */
    public int currentPage = 1;

    /**
     * Adds the tapped product to the cart with the SEARCHING origin and passes a callback that
     * redraws the grid and the cart total.
     */
    public final void onProductClick(Product product) {
        // Zero-argument function object; super(0) records that arity for the Lambda base class.
        final class CartUpdatedCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Reads the outer activity's binding, so it fails the same way if the binding was
                // never set.
                ProductsSearchBinding viewBinding = ProductsSearchActivity.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A full data-set change makes every visible cell rebind after the cart change.
                RecyclerView.Adapter adapter = ((RecyclerView) viewBinding.productsRecyclerView).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // refreshCartButton notifies the adapter as well, so the grid is refreshed twice
                // here; the button text is what this call adds.
                ProductsSearchActivity.this.refreshCartButton();
                return Unit.INSTANCE;
            }

            CartUpdatedCallback() {
                super(0);
            }
        }
        // Cart.Companion.getInstance() is the same accessor refreshCartButton reads the total
        // from, so the callback's refresh shows the updated sum.
        Cart.addProduct(Cart.Companion.getInstance(), product, this, OrderItemOrigin.SEARCHING, 0, null, null, new CartUpdatedCallback(), 56);
    }

    /**
     * Writes the formatted cart total onto the cart button, then refreshes the grid; it runs from
     * onResume and from the callback after each product add.
     */
    public final void refreshCartButton() {
        ProductsSearchBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((Button) viewBinding.cartButton).setText(PriceFormatter.format(Double.valueOf(Cart.Companion.getInstance().total())));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The null check lets the refresh be skipped without error when no adapter is set.
        RecyclerView.Adapter adapter = ((RecyclerView) viewBinding.productsRecyclerView).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Starts a search for query at the given page and returns at once; results arrive in
     * SearchResultCallback, which appends them to mixes. An empty query sends no request and only
     * shows and hides the spinner. Example: page 1 is the only page that reports to the search
     * trackers.
     */
    public final void searchProducts(final String query, final int page) {
        // First of the two toggles per search: with the spinner hidden this shows it and hides the
        // suggestion panel; the callback's toggle hides the spinner again.
        this.toggleLoadingState();
        // Logged as the success value in all three analytics maps; it is fixed before the request
        // runs, so it does not depend on the result.
        Integer success = 1;
        if (query.length() > 0) {
            Analytics analytics = Analytics.INSTANCE;
            // Use the cached market, loading it from storage on first access
            Market market = null;
            // Same market lookup as in onCreate and sendSuggestion: use the session cache, else
            // parse the JSON kept under the preference key and cache it. If the stored string is
            // empty the cache stays null, so the next lookup reads preferences again.
            if (SessionManager.currentMarket == null) {
                try {
                    AppPreferences storage = App.getPreferences();
                    if (storage.getString("CURRENT_MARKET_V7").length() != 0) {
                        market = new GsonBuilder().create().fromJson(storage.getString("CURRENT_MARKET_V7"), Market.class);
                        SessionManager.currentMarket = market;
                    }
                } catch (Exception e) {
                    // A read or parse failure leaves both the cache and the local market null,
                    // since market is assigned only after fromJson returns.
                    SessionManager.currentMarket = null;
                }
            } else {
                market = SessionManager.currentMarket;
            }

            // Stays empty when neither an edited order nor a cached market supplies an id.
            String marketId = "";
            String marketName;
            // A missing market or name becomes an empty string, so the analytics maps never carry
            // null for the market field.
            if (market == null || (marketName = market.getName()) == null) {
                marketName = "";
            }

            // The three maps share the market and platform fields and differ only in the key names
            // used for the search text and the success flag.
            Map facebookParams = MapsKt.mapOf(new Pair<String, Object>("Mercado", marketName), new Pair<String, Object>("Plataforma", "android"),
                    new Pair<String, Object>("fb_search_string", query), new Pair<String, Object>("fb_success", success));
            Map firebaseParams = MapsKt.mapOf(new Pair<String, Object>("Mercado", marketName), new Pair<String, Object>("Plataforma", "android"),
                    new Pair<String, Object>("search_term", query), new Pair<String, Object>("success", success));
            Map appsFlyerParams = MapsKt.mapOf(new Pair<String, Object>("Mercado", marketName), new Pair<String, Object>("Plataforma", "android"),
                    new Pair<String, Object>("af_search_string", query), new Pair<String, Object>("af_success", success));
            // Analytics are sent before the request and for every page, so each later page of the
            // same query logs it again.
            analytics.logEvent("search", firebaseParams);
            analytics.logFacebookEvent(this, "fb_mobile_search", null, facebookParams);
            analytics.logAppsFlyerEvent(this, "af_search", appsFlyerParams);
            SearchService service = ApiClient.Companion.getSearchService();
            // An order being edited fixes the market to search in
            Order order = Cart.editingOrder;
            String orderMarketId;
            // A non-null editingOrder means an existing order is being changed; its market id wins
            // over the session market. Example: an order with market id 42 sends "42" whatever
            // market the session holds.
            if (order == null) {
                orderMarketId = null;
            } else {
                orderMarketId = Integer.valueOf(order.getMarketId()).toString();
            }

            // Only without an edited order does the id come from the session market, using the
            // same cache-or-preferences load as above.
            if (orderMarketId == null) {
                Market currentMarket = null;
                if (SessionManager.currentMarket == null) {
                    try {
                        AppPreferences storage = App.getPreferences();
                        if (storage.getString("CURRENT_MARKET_V7").length() != 0) {
                            currentMarket = new GsonBuilder().create().fromJson(storage.getString("CURRENT_MARKET_V7"), Market.class);
                            SessionManager.currentMarket = currentMarket;
                        }
                    } catch (Exception e) {
                        SessionManager.currentMarket = null;
                    }
                } else {
                    currentMarket = SessionManager.currentMarket;
                }

                if (currentMarket != null) {
                    String currentMarketId = currentMarket.getId();
                    if (currentMarketId != null) {
                        marketId = currentMarketId;
                    }
                }
            } else {
                marketId = orderMarketId;
            }

            // Receives the page of mixes and an error string, where a null error means success; it
            // makes the second loading toggle, then updates mixes and the views.
            final class SearchResultCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object mixesResult, Object errorResult) {
                    List result = (List) mixesResult;
                    String error = (String) errorResult;
                    // Throws if the service passes a null list, even alongside an error, so the
                    // service has to supply a list in both cases.
                    Intrinsics.checkNotNullParameter(result, "mixes");
                    // Second toggle: the spinner is visible from the first one, so this hides it
                    // and shows the grid, before the empty check below may hide the grid again.
                    ProductsSearchActivity.this.toggleLoadingState();
                    ProductsSearchActivity activity = ProductsSearchActivity.this;
                    activity.isSearching = false;
                    if (error == null) {
                        // Only the first page reports to the trackers, and only when the CRM
                        // module is enabled; empty and non-empty first pages go to different
                        // trackers.
                        if (page == 1) {
                            if (result.isEmpty()) {
                                EmptySearchTracker emptySearchTracker = new EmptySearchTracker(query);
                                if (BrandSettings.isModuleEnabled(Module.CRM)) {
                                    emptySearchTracker.send();
                                }
                            } else {
                                SearchTracker searchTracker = new SearchTracker(result, query);
                                if (BrandSettings.isModuleEnabled(Module.CRM)) {
                                    searchTracker.send();
                                }
                            }
                        }

                        // Results are appended, not replaced, so page 2 lands after page 1 in the
                        // same list.
                        ProductsSearchActivity.this.mixes.addAll(result);
                    } else {
                        // Cancels any toast still held in the shared CurrentToast slot before
                        // showing the error, so messages replace each other instead of queuing;
                        // sendSuggestion uses the same pattern.
                        Toast previousToast = CurrentToast.toast;
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                        CurrentToast.toast = null;
                        // The message is fixed text and does not include the error string from the
                        // service.
                        Toast toast = Toast.makeText(activity,
                                "Ocorreu um erro ao pesquisar os produtos. Por favor reinicie o aplicativo e tente novamente",
                                Toast.LENGTH_LONG);
                        CurrentToast.toast = toast;
                        if (toast != null) {
                            toast.show();
                        }
                    }

                    // The grid is refreshed on success and on error alike.
                    ProductsSearchBinding viewBinding = ProductsSearchActivity.this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) viewBinding.productsRecyclerView).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // Tests the whole accumulated list, not this page: an empty page 3 after full
                    // pages 1 and 2 keeps the grid visible, while an empty page 1 swaps it for the
                    // suggestion panel.
                    if (ProductsSearchActivity.this.mixes.isEmpty()) {
                        viewBinding = ProductsSearchActivity.this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) viewBinding.productsRecyclerView).setVisibility(View.GONE);
                        viewBinding = ProductsSearchActivity.this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) viewBinding.suggestionContainer).setVisibility(View.VISIBLE);
                        // Drops a barcode kept from the scanner, so a later suggestion uses the
                        // typed text.
                        ProductsSearchActivity.this.lastFailedBarcode = null;
                    }

                    return Unit.INSTANCE;
                }

                SearchResultCallback() {
                    super(2);
                }
            }
            // marketId may be an empty string when no market is known; the request is still sent.
            service.searchProducts(marketId, query, page, new SearchResultCallback());
        } else {
            // Empty query: starting from a hidden spinner, the toggle above and this one show then
            // hide it, leaving the grid visible and the suggestion panel hidden, and the grid is
            // redrawn.
            this.isSearching = false;
            this.toggleLoadingState();
            ProductsSearchBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            RecyclerView.Adapter adapter = ((RecyclerView) viewBinding.productsRecyclerView).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Flips between loading and results using only the spinner's current visibility, so calls have
     * to come in pairs per search; every call hides the suggestion panel. Example: a hidden
     * spinner becomes visible on the first call, and the second call hides it and makes the grid
     * visible. The loading branch leaves the grid's visibility as it was.
     */
    public final void toggleLoadingState() {
        ProductsSearchBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ConstraintLayout) viewBinding.suggestionContainer).setVisibility(View.GONE);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        if (((SpinnerView) viewBinding.activityIndicator).getVisibility() == View.VISIBLE) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((RecyclerView) viewBinding.productsRecyclerView).setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((SpinnerView) viewBinding.activityIndicator).setVisibility(View.GONE);
        } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((SpinnerView) viewBinding.activityIndicator).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the view binding by hand, sets up the grid, listeners and scanner button, and throws
     * if a required view is missing from the layout.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; setContentView attaches it below.
        View view = layoutInflater.inflate(R.layout.products_search_activity, null, false);
        // Set to each view's id just before its lookup, so a failed lookup names the first missing
        // view; example, if the cart button is absent the message carries the cartButton resource
        // name.
        int missingViewId = R.id.activityIndicator;
        SpinnerView activityIndicator = (SpinnerView) ViewBindings.findChildViewById(view, R.id.activityIndicator);
        if (activityIndicator != null) {
            missingViewId = R.id.cartButton;
            Button cartButton = (Button) ViewBindings.findChildViewById(view, R.id.cartButton);
            if (cartButton != null) {
                missingViewId = R.id.productsRecyclerView;
                RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.productsRecyclerView);
                if (productsRecyclerView != null) {
                    missingViewId = R.id.scannerButton;
                    Button scannerButton = (Button) ViewBindings.findChildViewById(view, R.id.scannerButton);
                    if (scannerButton != null) {
                        missingViewId = R.id.searchCardView;
                        CardView searchCardView = (CardView) ViewBindings.findChildViewById(view, R.id.searchCardView);
                        if (searchCardView != null) {
                            missingViewId = R.id.searchEditText;
                            EditText searchEditText = (EditText) ViewBindings.findChildViewById(view, R.id.searchEditText);
                            if (searchEditText != null) {
                                missingViewId = R.id.suggestionContainer;
                                ConstraintLayout suggestionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.suggestionContainer);
                                if (suggestionContainer != null) {
                                    missingViewId = R.id.suggestionLabel;
                                    TextView suggestionLabel = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.suggestionLabel);
                                    if (suggestionLabel != null) {
                                        missingViewId = R.id.voiceSearchButton;
                                        Button voiceSearchButton = (Button) ViewBindings.findChildViewById(view,
                                                R.id.voiceSearchButton);
                                        if (voiceSearchButton != null) {
                                            // Reached only when all nine child views were found;
                                            // if any lookup failed, binding stays null and the
                                            // method throws below.
                                            this.binding = new ProductsSearchBinding((ConstraintLayout) view, activityIndicator, cartButton,
                                                    productsRecyclerView, scannerButton, searchCardView, searchEditText,
                                                    suggestionContainer, suggestionLabel, voiceSearchButton);
                                            this.setContentView(this.binding.getRoot());
                                            // Market lookup with the same cache-or-preferences
                                            // fallback as searchProducts.
                                            Market market = null;
                                            if (SessionManager.currentMarket == null) {
                                                try {
                                                    AppPreferences storage = App.getPreferences();
                                                    if (storage.getString("CURRENT_MARKET_V7").length() != 0) {
                                                        market = new GsonBuilder().create().fromJson(storage.getString("CURRENT_MARKET_V7"), Market.class);
                                                        SessionManager.currentMarket = market;
                                                    }
                                                } catch (Exception e) {
                                                    SessionManager.currentMarket = null;
                                                }
                                            } else {
                                                market = SessionManager.currentMarket;
                                            }

                                            ProductsSearchBinding viewBinding;
                                            // The scanner button hides only when a market is known
                                            // and its flag says not to show it; with no market the
                                            // button stays visible.
                                            if (market != null && !market.getShouldShowBarcodeScanner()) {
                                                viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((Button) viewBinding.scannerButton).setVisibility(View.GONE);
                                            }

                                            // The category from Category.Companion.getAll() is
                                            // handed to the adapter together with the grid display
                                            // mode.
                                            Category category = Category.Companion.getAll();
                                            // Removing the item animator makes cell changes appear
                                            // without RecyclerView's default item animations.
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((RecyclerView) viewBinding.productsRecyclerView).setItemAnimator(null);
                                            // The grid lays out three product cells per row.
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((RecyclerView) viewBinding.productsRecyclerView).setLayoutManager(new GridLayoutManager(this, 3));
                                            // The adapter receives the mixes list itself plus
                                            // click, add and remove handlers built on this
                                            // activity.
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((RecyclerView) viewBinding.productsRecyclerView)
                                                    .setAdapter(new MixProductsAdapter(this.mixes, DisplayMode.GRID, category, new ProductClickHandler(this),
                                                    new ProductAddHandler(this), new ProductRemoveHandler(this), false, 64));
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            // The scroll listener receives the grid manager set
                                            // above; because setLayoutManager ran first,
                                            // getLayoutManager returns it rather than null.
                                            RecyclerView recyclerView = (RecyclerView) viewBinding.productsRecyclerView;
                                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                            recyclerView.addOnScrollListener(new ProductsScrollListener(this, layoutManager));
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            // Edits in the search field reach
                                            // SearchTextChangedListener through the
                                            // TextWatcherAdapter wrapper.
                                            EditText searchField = (EditText) viewBinding.searchEditText;
                                            Intrinsics.checkNotNullExpressionValue(searchField, "binding.searchEditText");
                                            SearchTextChangedListener textChangedListener = new SearchTextChangedListener(this);
                                            searchField.addTextChangedListener(new TextWatcherAdapter(textChangedListener));
                                            // Drag events over the cart button go to
                                            // CartDragListener.
                                            viewBinding = this.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((Button) viewBinding.cartButton).setOnDragListener(new CartDragListener(this));
                                            // The success path ends here; falling out of the
                                            // nested checks means some view was missing.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the last recorded id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Handles every returned result the same way, whatever the request or result code: it hides
     * the grid, shows the suggestion panel and keeps any failed_barcode extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ProductsSearchBinding viewBinding = this.binding;
        Object failedBarcode = null;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView) viewBinding.productsRecyclerView).setVisibility(View.GONE);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ConstraintLayout) viewBinding.suggestionContainer).setVisibility(View.VISIBLE);
        // A result without data or extras sets lastFailedBarcode to null.
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                failedBarcode = extras.get("failed_barcode");
            }
        }

        // The cast throws ClassCastException if the extra is present but not a String.
        this.lastFailedBarcode = (String) failedBarcode;
    }

    /**
     * Opens the order-editing checkout while an order is being edited, otherwise the regular cart
     * screen.
     */
    public final void openCart(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Order order = Cart.editingOrder;
        Intent intent;
        if (order == null) {
            intent = new Intent(this, CartActivity.class);
        } else {
            intent = new Intent(this, OrderEditingCheckoutActivity.class);
        }

        this.startActivity(intent);
    }

    /**
     * Opens the scanner with request code 1 when camera access is granted; otherwise it asks for
     * the permission with request code 99 and does nothing further in this call.
     */
    public final void openBarcodeScanner(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean hasCameraPermission;
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            hasCameraPermission = true;
        } else {
            hasCameraPermission = false;
        }

        if (hasCameraPermission) {
            // The scanner's result comes back through onActivityResult, which reads failed_barcode
            // from it.
            this.startActivityForResult(new Intent(this.getApplicationContext(), com.caltanor.core.activities.BarScannerActivity.class), 1);
        } else {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 99);
            }
        }

    }

    public final void sendSuggestion(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ProductsSearchBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The field's text is the suggestion unless a stored barcode replaces it below.
        String suggestion = ((EditText) viewBinding.searchEditText).getText().toString();
        // Sends only for text longer than three characters or when a barcode is waiting; example,
        // "abc" is ignored while "abcd" is sent, and a stored barcode is sent even with an empty
        // field.
        if (suggestion.length() > 3 || this.lastFailedBarcode != null) {
            Market market = null;
            if (SessionManager.currentMarket == null) {
                try {
                    AppPreferences storage = App.getPreferences();
                    if (storage.getString("CURRENT_MARKET_V7").length() != 0) {
                        market = new GsonBuilder().create().fromJson(storage.getString("CURRENT_MARKET_V7"), Market.class);
                        SessionManager.currentMarket = market;
                    }
                } catch (Exception e) {
                    SessionManager.currentMarket = null;
                }
            } else {
                market = SessionManager.currentMarket;
            }

            // An unknown market or id is sent as an empty string.
            String marketId;
            if (market == null || (marketId = market.getId()) == null) {
                marketId = "";
            }

            // A barcode the scanner could not find takes precedence over the typed text
            String failedBarcode = this.lastFailedBarcode;
            if (failedBarcode != null) {
                suggestion = failedBarcode;
            }

            // Runs when the service reports the suggestion sent: clears the stored barcode and the
            // search field, then shows the thanks toast in place of any current toast.
            final class SuggestionSentCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ProductsSearchActivity activity = ProductsSearchActivity.this;
                    activity.lastFailedBarcode = null;
                    // Clearing the field fires its text watcher like any other edit.
                    ProductsSearchBinding currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) currentBinding.searchEditText).setText("");
                    Context context = ProductsSearchActivity.this;
                    Toast previousToast = CurrentToast.toast;
                    if (previousToast != null) {
                        previousToast.cancel();
                    }
                    CurrentToast.toast = null;
                    Toast toast = Toast.makeText(context,
                            context.getString(R.string.thanks_for_suggestion), Toast.LENGTH_LONG);
                    CurrentToast.toast = toast;
                    if (toast != null) {
                        toast.show();
                    }

                    return Unit.INSTANCE;
                }

                SuggestionSentCallback() {
                    super(0);
                }
            }
            ApiClient.Companion.getSearchService().sendSuggestion(marketId, suggestion, new SuggestionSentCallback());
        }
    }

    /**
     * Toggles voice input: while isRecording is true it stops the current recognizer; otherwise it
     * checks the microphone permission and starts a fresh recognizer whose events go to
     * VoiceRecognitionListener.
     */
    public final void startRecordingAudio(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SpeechRecognizer recognizer;
        if (this.isRecording) {
            recognizer = this.speechRecognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }
        } else {
            boolean hasAudioPermission;
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                hasAudioPermission = true;
            } else {
                hasAudioPermission = false;
            }

            if (!hasAudioPermission) {
                // Runtime permission requests exist from API 23; below that a missing permission
                // leaves the button doing nothing. The answer is tagged with voiceRequestCode.
                if (Build.VERSION.SDK_INT >= 23) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, this.voiceRequestCode);
                }

            } else {
                // Creates a new recognizer on every start, destroying the one before it.
                if (this.speechRecognizer != null) {
                    this.speechRecognizer.destroy();
                }
                // Created with this activity as its context.
                this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                // Asks for free-form recognition in the device's default locale, passed as a
                // language tag.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
                intent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 9999999999L);
                recognizer = this.speechRecognizer;
                if (recognizer != null) {
                    recognizer.setRecognitionListener(new VoiceRecognitionListener(this));
                }

                // The listener is set before startListening, as SpeechRecognizer requires.
                recognizer = this.speechRecognizer;
                if (recognizer != null) {
                    recognizer.startListening(intent);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart label and grid each time the screen comes to the front, including the
        // first start, so cart changes made on other screens show up here.
        this.refreshCartButton();
        Analytics.INSTANCE.trackScreen("tela_pesquisa", this);
    }

    /**
     * Releases the recognizer before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (this.speechRecognizer != null) {
            this.speechRecognizer.destroy();
        }
        super.onDestroy();
    }

}
