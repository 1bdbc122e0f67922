/*
 * Comparator ordering Mix objects by their thumb product's price, ascending.
 */
package app.shopping;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class MixPriceAscComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t, T t2) {
		// A missing thumb product gives a null price, which compareValues ranks lowest, so such
		// mixes sort first; prices 5.0 and 3.0 compare positive, putting 3.0 first.
		Product thumbProduct = ((Mix) t).getThumbProduct();
		Double d = null;
		Double valueOf = thumbProduct == null ? null : Double.valueOf(thumbProduct.getPrice());
		Product thumbProduct2 = ((Mix) t2).getThumbProduct();
		if (thumbProduct2 != null) {
			d = Double.valueOf(thumbProduct2.getPrice());
		}
		return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, d);
	}
}
