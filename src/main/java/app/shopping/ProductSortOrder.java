/*
 * Product sort choices, each paired with a display label string.
 */
package app.shopping;

public enum ProductSortOrder {
	ALPHABETICALLY_ASC("A-Z"),
	ALPHABETICALLY_DESC("Z-A"),
	PRICE_ASC("Menor Preço"),
	PRICE_DESC("Maior Preço");
	
	public final String label;
	
	ProductSortOrder(String label) {
		this.label = label;
	}
}
