/*
 * Inflates product_item and resolves every view of the product cell once, so an adapter can fill
 * the cell through fields. The layout holds a grid form and a list form side by side: grid fields
 * such as gridDescriptionTextView and gridPromotionLayout, and list fields such as
 * descriptionTextView and listPromotionLayout. The caller decides which form to show. The
 * constructor is private, so inflate is the way to build a binding.
 */
package vc;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import caltanor.fgl.com.fortali.R;

/** The views of a product cell (product_item), in grid and list form. */
public final class ProductItemBinding {
    /**
     * Public, unlike OfferItemBinding's root, so callers reach the cell's FrameLayout directly.
     */
    public final FrameLayout root;
    public final ImageView productImageView;
    public final ImageView offerBadgeImageView;
    public final ImageView crmBadgeImageView;
    public final ImageView freeDeliveryImageView;
    public final TextView sponsoredTextView;
    public final TextView gridDescriptionTextView;
    public final TextView originalPriceTextView;
    public final TextView priceTextView;
    public final TextView amountInKiloTextView;
    public final TextView kilogramPriceTextView;
    public final LinearLayout gridPromotionLayout;
    /**
     * Five text views looked up by the ids tv_um through tv_cinco; the second set of five below
     * uses the same ids with a _l ending.
     */
    public final TextView tvUm;
    public final TextView tvDois;
    public final TextView tvTres;
    public final TextView tvQuatro;
    public final TextView tvCinco;
    public final LinearLayout listContainer;
    public final TextView descriptionTextView;
    public final LinearLayout listPromotionLayout;
    public final TextView tvUmL;
    public final TextView tvDoisL;
    public final TextView tvTresL;
    public final TextView tvQuatroL;
    public final TextView tvCincoL;
    public final Button listActionButton;
    /**
     * Four separate button views; each is its own view and needs its own listener.
     */
    public final Button secondaryActionButton;
    public final Button actionButton;
    public final Button actionIconButton;

    private ProductItemBinding(FrameLayout root) {
        // Each lookup searches the whole tree under root and returns the first view with that id,
        // or null if the layout has none.
        this.root = root;
        this.productImageView = root.findViewById(R.id.product_image_view);
        this.offerBadgeImageView = root.findViewById(R.id.offer_badge_image_view);
        this.crmBadgeImageView = root.findViewById(R.id.crm_badge_image_view);
        this.freeDeliveryImageView = root.findViewById(R.id.free_delivery_image_view);
        this.sponsoredTextView = root.findViewById(R.id.sponsored_text_view);
        this.gridDescriptionTextView = root.findViewById(R.id.grid_description_text_view);
        this.originalPriceTextView = root.findViewById(R.id.original_price_text_view);
        this.priceTextView = root.findViewById(R.id.price_text_view);
        this.amountInKiloTextView = root.findViewById(R.id.amount_in_kilo_text_view);
        this.kilogramPriceTextView = root.findViewById(R.id.kilogram_price_text_view);
        this.gridPromotionLayout = root.findViewById(R.id.grid_promotion_layout);
        this.tvUm = root.findViewById(R.id.tv_um);
        this.tvDois = root.findViewById(R.id.tv_dois);
        this.tvTres = root.findViewById(R.id.tv_tres);
        this.tvQuatro = root.findViewById(R.id.tv_quatro);
        this.tvCinco = root.findViewById(R.id.tv_cinco);
        this.listContainer = root.findViewById(R.id.list_container);
        this.descriptionTextView = root.findViewById(R.id.description_text_view);
        this.listPromotionLayout = root.findViewById(R.id.list_promotion_layout);
        this.tvUmL = root.findViewById(R.id.tv_um_l);
        this.tvDoisL = root.findViewById(R.id.tv_dois_l);
        this.tvTresL = root.findViewById(R.id.tv_tres_l);
        this.tvQuatroL = root.findViewById(R.id.tv_quatro_l);
        this.tvCincoL = root.findViewById(R.id.tv_cinco_l);
        this.listActionButton = root.findViewById(R.id.list_action_button);
        this.secondaryActionButton = root.findViewById(R.id.secondary_action_button);
        this.actionButton = root.findViewById(R.id.action_button);
        this.actionIconButton = root.findViewById(R.id.action_icon_button);
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root is cast to FrameLayout, the root type of product_item, and the binding
        // holds the views found in it.
        return new ProductItemBinding((FrameLayout) inflater.inflate(R.layout.product_item, parent, attachToParent));
    }
}
