/*
 * Comparator ordering Mix objects by their thumb product's price, descending, by comparing the
 * second argument's price to the first's.
 */
package app.shopping;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class MixPriceDescComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t, T t2) {
		// Because the arguments are swapped, a null price from a missing thumb product ends up
		// last; prices 3.0 and 5.0 compare positive, putting 5.0 first.
		Product thumbProduct = ((Mix) t2).getThumbProduct();
		Double d = null;
		Double valueOf = thumbProduct == null ? null : Double.valueOf(thumbProduct.getPrice());
		Product thumbProduct2 = ((Mix) t).getThumbProduct();
		if (thumbProduct2 != null) {
			d = Double.valueOf(thumbProduct2.getPrice());
		}
		return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, d);
	}
}
