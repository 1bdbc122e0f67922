/*
 * Keeps a single shared cart as a map from product id to line, where each line counts how many of
 * one product were added. Lines come in through the static addProduct and leave one unit at a time
 * through removeProduct. The read methods items, quantityOf, total and itemCount all walk that
 * same map.
 */
package cart;

import android.content.Context;

import com.caltanor.core.enums.OrderItemOrigin;
import com.caltanor.core.orders.model.Order;
import com.caltanor.core.products.model.Product;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The client's cart: how many of each product, with where it was added. editingOrder is the order
 * whose items the cart is editing, or null.
 */
public final class Cart {
    public static final Companion Companion = new Companion();
    public static Order editingOrder;
    /**
     * Created once, when the class loads; Companion.getInstance always hands back this same
     * object.
     */
    private static final Cart instance = new Cart();

    /**
     * Keyed by product id, so a second add of the same product grows the existing line.
     * LinkedHashMap keeps first-add order, which adapters use as list positions.
     */
    private final Map<Long, Item> items = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public Cart getInstance() {
            return instance;
        }
    }

    /** One cart line. */
    public static final class Item {
        public final Product product;
        public final OrderItemOrigin origin;
        public final String observation;
        public final Product replacement;
        public int quantity;

        Item(Product product, OrderItemOrigin origin, String observation, Product replacement) {
            this.product = product;
            this.origin = origin;
            this.observation = observation;
            this.replacement = replacement;
        }
    }

    /**
     * Adds amount of the product and then calls onAdded. Bits 8, 16 and 32 of mask replace amount,
     * observation and replacement with their defaults: 1, null and null.
     */
    public static void addProduct(Cart cart, Product product, Context context, OrderItemOrigin origin, int amount,
                                  String observation, Product replacement, kotlin.jvm.functions.Function0<?> onAdded, int mask) {
        // Each mask bit overrides one argument whatever was passed. For example, mask 24 (bits 8
        // and 16) makes amount 1 and observation null but keeps the given replacement.
        amount = (mask & 8) != 0 ? 1 : amount;
        observation = (mask & 16) != 0 ? null : observation;
        replacement = (mask & 32) != 0 ? null : replacement;
        // A product already in the cart keeps the origin, observation and replacement of its first
        // add; only its quantity changes, so adding 2 then 3 gives 5.
        Item item = cart.items.get(product.getId());
        if (item == null) {
            item = new Item(product, origin, observation, replacement);
            cart.items.put(product.getId(), item);
        }
        item.quantity += amount;
        if (onAdded != null) {
            onAdded.invoke();
        }
    }

    /** Takes one of the product off; the line goes when none is left. */
    public void removeProduct(Product product) {
        Item item = items.get(product.getId());
        // The decrement happens before the test, so a line of 1 drops to 0 and is removed; a
        // product with no line is ignored.
        if (item != null && --item.quantity <= 0) {
            items.remove(product.getId());
        }
    }

    public java.util.List<Item> items() {
        // A copy in insertion order, so callers cannot change the map through it.
        return new java.util.ArrayList<>(items.values());
    }

    public int quantityOf(Product product) {
        Item item = items.get(product.getId());
        return item == null ? 0 : item.quantity;
    }

    /**
     * Sums price times quantity per line in double: 2 at 6.49 gives 12.98, and an empty cart gives
     * 0.
     */
    public double total() {
        double total = 0;
        for (Item item : items.values()) {
            total += item.product.getPrice() * item.quantity;
        }
        return total;
    }

    public int itemCount() {
        int count = 0;
        for (Item item : items.values()) {
            count += item.quantity;
        }
        return count;
    }
}
