/*
 * Comparator ordering Mix objects by their thumb product's description, descending, by comparing
 * the second argument's value to the first's.
 */
package app.shopping;

import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.Comparator;

public final class MixDescriptionDescComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t, T t2) {
		// A Mix without a thumb product yields a null description; compareValues ranks null below
		// any string, so with the swapped order such mixes sort last.
		Product thumbProduct = ((Mix) t2).getThumbProduct();
		String str = null;
		String description = thumbProduct == null ? null : thumbProduct.getDescription();
		Product thumbProduct2 = ((Mix) t).getThumbProduct();
		if (thumbProduct2 != null) {
			str = thumbProduct2.getDescription();
		}
		return kotlin.comparisons.ComparisonsKt.compareValues(description, str);
	}
}
