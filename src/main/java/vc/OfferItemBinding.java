/*
 * Inflates the offer_item layout and resolves its views once, so a list adapter can fill an offer
 * or product row through fields instead of repeated findViewById calls. The constructor is
 * private, so inflate is the only way to build a binding. inflate casts the inflated root to
 * LinearLayout, the layout's root type.
 */
package vc;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import caltanor.fgl.com.fortali.R;

/** The views of a CRM offer or product row (offer_item). */
public final class OfferItemBinding {
    private final LinearLayout root;
    public final ImageView imageView;
    public final TextView descriptionTextView;
    public final TextView originalPriceTextView;
    public final TextView discountTextView;
    public final TextView offerPriceTextView;
    public final TextView validityTextView;
    public final Button actionButton;

    private OfferItemBinding(LinearLayout root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.offer_image_view);
        this.descriptionTextView = root.findViewById(R.id.offer_description_text_view);
        this.originalPriceTextView = root.findViewById(R.id.offer_original_price_text_view);
        this.discountTextView = root.findViewById(R.id.offer_discount_text_view);
        this.offerPriceTextView = root.findViewById(R.id.offer_price_text_view);
        this.validityTextView = root.findViewById(R.id.offer_validity_text_view);
        this.actionButton = root.findViewById(R.id.offer_action_button);
    }

    /**
     * The root field is private; this getter is the only access to it.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public static OfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OfferItemBinding((LinearLayout) inflater.inflate(R.layout.offer_item, parent, attachToParent));
    }
}
