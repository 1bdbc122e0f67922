/*
 * Sorts four mixes, one of them with no products, with each comparator and checks the result, so
 * the empty mix shows how a missing price or description ranks.
 */
package app.shopping;

import static org.junit.Assert.assertEquals;

import com.caltanor.core.products.model.Mix;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class MixComparatorsTest {
    private final Mix arroz = mix("{products: [{description: 'Arroz', price: 20.5}]}");
    private final Mix cafe = mix("{products: [{description: 'Café', price: 12.0}]}");
    private final Mix feijao = mix("{products: [{description: 'Feijão', price: 8.9}]}");
    private final Mix empty = mix("{}");

    private static Mix mix(String json) {
        return new Gson().fromJson(json, Mix.class);
    }

    private List<Mix> sorted(Comparator<Mix> comparator) {
        // The starting order matches none of the expected results, so each sort has to move items.
        List<Mix> mixes = new ArrayList<>(Arrays.asList(cafe, empty, arroz, feijao));
        mixes.sort(comparator);
        return mixes;
    }

    @Test
    public void ordersByPriceBothWaysAndByDescriptionDescending() {
        // Prices 8.9, 12.0 and 20.5 ascend with the empty mix first, and the empty mix falls last
        // in both descending orders.
        assertEquals(Arrays.asList(empty, feijao, cafe, arroz), sorted(new MixPriceAscComparator<>()));
        assertEquals(Arrays.asList(arroz, cafe, feijao, empty), sorted(new MixPriceDescComparator<>()));
        assertEquals(Arrays.asList(feijao, cafe, arroz, empty), sorted(new MixDescriptionDescComparator<>()));
    }
}
