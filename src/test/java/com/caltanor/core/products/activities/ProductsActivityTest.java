/*
 * Tests the category product screen. Each test starts a fresh stub, opens category "mercearia" for
 * market 1 and lays out its nine rows. Rows come as a sponsored pager header (view type 4),
 * section titles (1) and horizontal mix rows (3). Tests check the pager's indicator dots and swipe
 * settling, and the grid/list toggle. They check sorting through the popup menu's listener, and
 * cell binding through a one-product ProductGridAdapter built directly.
 */
package com.caltanor.core.products.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;
import com.google.gson.Gson;
import com.kingfisher.easyviewindicator.AnyViewIndicator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import app.core.App;
import app.listing.DisplayMode;
import app.listing.ProductGridAdapter;
import app.listing.ProductSectionedAdapterItem;
import app.listing.ProductViewHolder3;
import backend.StubBackend;
import caltanor.fgl.com.fortali.R;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

    private ProductsActivity open() throws Exception {
        StubBackend backend = new StubBackend();
        App.getPreferences().putString("API_BASE_URL", backend.start());
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\"}");
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class,
                new Intent().putExtra("category_id", "mercearia")).setup().get();
        // Nine rows means the header, two section titles and six mix rows have all arrived.
        StubBackend.await(() -> activity.adapter.getItemCount() == 9);
        RecyclerView list = activity.findViewById(R.id.products_list);
        list.measure(0, 0);
        // The list is laid out 4000 px tall so that all nine rows get child views.
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    /**
     * Rows 2 to 5 (subList's end is exclusive) are the four mix rows of the first section. Each
     * one's thumb product description gives that section's order.
     */
    private List<String> sectionDescriptions(ProductsActivity activity) {
        List<String> descriptions = new ArrayList<>();
        for (ProductSectionedAdapterItem item : activity.getViewModel().items.subList(2, 6)) {
            descriptions.add(item.mix.getThumbProduct().getDescription());
        }
        return descriptions;
    }

    @Test
    public void showsHeadersMixRowsAndTheSponsoredPagerWithItsDots() throws Exception {
        ProductsActivity activity = open();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            types.add(activity.adapter.getItemViewType(i));
        }
        // Reading the types: pager header, title, four mix rows, title, two mix rows.
        assertEquals(Arrays.asList(4, 1, 3, 3, 3, 3, 1, 3, 3), types);
        RecyclerView list = activity.findViewById(R.id.products_list);
        View pager = list.getChildAt(0);
        // In the default grid mode, the grid pager is shown. Its indicator has 2 dots while the
        // list indicator has 4.
        assertEquals(2, ((AnyViewIndicator) pager.findViewById(R.id.gridCircleIndicator)).getItemCount());
        assertEquals(4, ((AnyViewIndicator) pager.findViewById(R.id.listCircleIndicator)).getItemCount());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.gridViewPager).getVisibility());
        assertEquals("Grãos e massas", ((TextView) list.getChildAt(1)).getText().toString());
        RecyclerView mixRow = (RecyclerView) list.getChildAt(2);
        // Each mix row is itself a RecyclerView, here holding three product cells.
        assertEquals(3, mixRow.getAdapter().getItemCount());
    }

    /**
     * Synthesises a drag: down at x=300, ten moves 50 ms apart, each dx/10 further left, and an up
     * at 300-dx. For dx=900 the moves go 210, 120, … down to -600. The two-second idle lets
     * snapping and settle animations finish.
     */
    private void swipe(RecyclerView pager, int dx) {
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 50, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, MotionEvent.ACTION_MOVE, 300 - dx * i / 10f, 50, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 300 - dx, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theSponsoredPagersSettleOnAPageAndTheirDotsReachTheLast() throws Exception {
        ProductsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.products_list);
        // An exact 320 px width makes the pager pages narrow enough for the swipes to cross them.
        // A height spec of 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 320, 4000);
        RecyclerView grid = list.getChildAt(0).findViewById(R.id.gridViewPager);
        swipe(grid, 900);
        // A 900 px fling moves the grid pager's indicator to position 1, the second of its two
        // dots.
        assertEquals(1, ((AnyViewIndicator) list.getChildAt(0).findViewById(R.id.gridCircleIndicator)).getCurrentPosition());

        // After switching to list mode the list must be measured and laid out again, so the list
        // pager row is rebuilt.
        activity.findViewById(R.id.display_mode_button).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 320, 4000);
        RecyclerView pager = list.getChildAt(0).findViewById(R.id.listViewPager);
        swipe(pager, 90);
        // Even a 90 px drag ends with the pager snapped so that item 2 starts exactly at the left
        // edge, with the list indicator on position 1.
        assertEquals(0, pager.getLayoutManager().findViewByPosition(2).getLeft());
        assertEquals(1, ((AnyViewIndicator) list.getChildAt(0).findViewById(R.id.listCircleIndicator)).getCurrentPosition());
    }

    @Test
    public void theDisplayControlSwitchesBetweenGridAndList() throws Exception {
        ProductsActivity activity = open();
        activity.findViewById(R.id.display_mode_button).performClick();
        // One click flips the adapter from the default grid to LIST. List-mode cells then show
        // their list_container.
        assertEquals(DisplayMode.LIST, activity.adapter.displayMode);
        RecyclerView list = activity.findViewById(R.id.products_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View pager = list.getChildAt(0);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.listViewPager).getVisibility());
        View cell = ((RecyclerView) list.getChildAt(2)).getChildAt(0);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.list_container).getVisibility());
    }

    @Test
    public void sortingReordersEachSectionsMixes() throws Exception {
        ProductsActivity activity = open();
        activity.findViewById(R.id.sort_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu items are matched by title and their listener is fired directly. "Menor Preço" is
        // applied and checked first, then "A-Z".
        for (String label : new String[]{"Menor Preço", "A-Z"}) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                MenuItem item = menu.getMenu().getItem(i);
                if (item.getTitle().toString().equals(label)) {
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                }
            }
            if (label.equals("Menor Preço")) {
                assertEquals(Arrays.asList("Macarrão Espaguete 500g", "Açúcar Refinado 1kg", "Feijão Carioca 1kg", "Arroz Branco Tipo 1 5kg"),
                        sectionDescriptions(activity));
            }
        }
        // The expected A-Z list puts "Arroz" before "Açúcar", an order that fits a plain
        // character-code comparison where ç comes after r.
        assertEquals(Arrays.asList("Arroz Branco Tipo 1 5kg", "Açúcar Refinado 1kg", "Feijão Carioca 1kg", "Macarrão Espaguete 500g"),
                sectionDescriptions(activity));
    }

    /**
     * Binds one product into a holder outside any screen: a one-item adapter with Mix(1, …) and
     * null collaborators, view type 0, and a plain FrameLayout as parent.
     */
    private ProductViewHolder3 cell(String productJson, DisplayMode mode) {
        Product product = new Gson().fromJson(productJson, Product.class);
        ProductGridAdapter adapter = new ProductGridAdapter(Collections.singletonList(product),
                new Mix(1, Collections.singletonList(product)), mode, null, null, null);
        ProductViewHolder3 holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void cellsPickTheBadgeOfTheOfferKindAndShowEveryPromotionLabel() {
        // With two offers, the app_exclusive one (priority 2) supplies the badge. With
        // originalPrice 8 below price 9, the original price stays hidden.
        ProductViewHolder3 offer = cell("{id: 1, price: 9, originalPrice: 8, offer: true, stock: 1,"
                + " offers: [{kind: 'offer', priority: 1}, {kind: 'app_exclusive', priority: 2}]}", DisplayMode.GRID);
        assertEquals(R.drawable.app_exclusive_badge, shadowOf(offer.binding.offerBadgeImageView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, offer.binding.originalPriceTextView.getVisibility());
        // A product with stock 0 is drawn at 0.4 alpha.
        assertEquals(0.4f, cell("{id: 2, price: 9, stock: 0}", DisplayMode.GRID).binding.root.getAlpha(), 0.001);

        // Five promotion labels are used, so the fifth ("E") lands in tvCinco in grid mode and in
        // tvCincoL in list mode.
        String labels = "promotionId: 3, promotionLabels: ['A', 'B', 'C', 'D', 'E']";
        ProductViewHolder3 grid = cell("{id: 3, price: 9, stock: 1, " + labels + "}", DisplayMode.GRID);
        assertEquals("E", grid.binding.tvCinco.getText().toString());
        assertEquals("E", cell("{id: 4, price: 9, stock: 1, " + labels + "}", DisplayMode.LIST).binding.tvCincoL.getText().toString());
        // With kindForPromotionCalculation PROMOTIONAL_PRICE, the list promotion layout is hidden
        // even though labels are present.
        ProductViewHolder3 promotional = cell("{id: 5, price: 9, stock: 1, kindForPromotionCalculation: 'PROMOTIONAL_PRICE', "
                + labels + "}", DisplayMode.LIST);
        assertEquals(View.GONE, promotional.binding.listPromotionLayout.getVisibility());
    }
}
