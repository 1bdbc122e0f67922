/*
 * The start: the host's part of running the app. It starts the stub backend, stores the market,
 * launches the launcher screen (ProductsSearchActivity) in Robolectric, types a query (-Dquery,
 * "arroz" by default), waits for the results and prints what the grid shows. See the README.
 */
package backend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.activities.ProductsSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.App;
import caltanor.fgl.com.fortali.R;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        StubBackend backend = new StubBackend();
        App.getPreferences().putString("API_BASE_URL", backend.start());
        App.getPreferences().putString("CURRENT_MARKET_V7", "{\"id\": \"1\", \"name\": \"Mercado Centro\"}");
        ProductsSearchActivity activity = Robolectric.buildActivity(ProductsSearchActivity.class).setup().get();
        String query = System.getProperty("query", "arroz");
        activity.binding.searchEditText.setText(query);
        StubBackend.await(() -> !activity.isSearching);
        RecyclerView grid = activity.binding.productsRecyclerView;
        System.out.println("Busca \"" + query + "\": " + grid.getAdapter().getItemCount() + " produtos");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.grid_description_text_view)).getText()
                    + " - " + ((TextView) cell.findViewById(R.id.price_text_view)).getText());
        }
        backend.stop();
    }
}
