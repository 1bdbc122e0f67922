/*
 * Binds a list of products to product cards in a RecyclerView, shown either as a list or as a
 * grid. Each bind sets the description and image, the unit or per-kilo price, the offer, club and
 * free-delivery badges, the promotion labels, out-of-stock fading and the sponsored marker, then
 * installs fresh click listeners. Taps on the card root go to MixClickListener with the adapter's
 * mix. Button taps go through ProductClickListener to the product callbacks that
 * onCreateViewHolder stored on each holder. Brand-specific badge images come from a Brand cached
 * in BrandSettings.currentBrand, which is read once from shared-preference JSON and reused by
 * later binds.
 */
package app.listing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.caltanor.core.enums.KindForPromotionCalculation;
import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Offer;
import com.caltanor.core.products.model.Product;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import caltanor.fgl.com.fortali.R;

import app.core.App;
import app.format.PriceFormatter;
import app.shopping.BrandSettings;
import app.shopping.SectionColors;
import images.ProductImages;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import listeners.MixClickListener;
import ui.PromotionLabels;
import vc.ProductItemBinding;

public final class ProductGridAdapter extends RecyclerView.Adapter<ProductViewHolder3> {
    /**
     * Backing list for bind, count and id lookups; the adapter keeps the caller's list itself
     * rather than a copy, so outside changes to it show up here.
     */
    public final List<Product> products;
    /**
     * Mutable; the value held at bind time is captured by that row's MixClickListener, so changing
     * it affects only rows bound afterwards.
     */
    public Mix mix;
    /**
     * LIST shows the list container and list promotion labels; any other value, including null,
     * shows the grid description instead. It is read only during a bind, so a change reaches a row
     * when that row is bound again.
     */
    public DisplayMode displayMode;
    /**
     * Handed, together with mix and the holder, to each row's MixClickListener; it is also logged
     * on every bind.
     */
    public final Function2<Mix, Integer, Unit> onMixClick;
    /**
     * This and the long-click callback below are stored on every holder created in
     * onCreateViewHolder, and ProductClickListener reads them back from there.
     */
    public final Function1<Product, Unit> onProductClick;
    public final Function1<Product, Unit> onProductLongClick;

    /**
     * Block order matters: the offer block sets the badges first, the CRM block may then hide the
     * offer badge, and the display-mode block overrides the promotion layouts chosen just before
     * it. Reordering these blocks changes what a card shows.
     */
    @Override
    public void onBindViewHolder(ProductViewHolder3 holder, int position) {
        // Blend mode used further down to tint the per-kilo amount badge with the section colour.
        PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_ATOP;
        Product item = products.get(position);
        ProductItemBinding binding = holder.binding;
        Log.d("ONCLICK", item.getDescription() + " " + onMixClick);
        // When the holder carries no width the card keeps the width from its layout; otherwise the
        // width is forced, e.g. 240 gives a card 240 pixels wide.
        Number itemWidth = holder.itemWidth;
        if (itemWidth != null) {
            int width = itemWidth.intValue();
            binding.root.getLayoutParams().width = width;
            binding.root.requestLayout();
        }
        // Each bind replaces the listener, so the tap uses the mix and holder of the current bind.
        binding.root.setOnClickListener(new MixClickListener(onMixClick, mix, holder));
        // The accessibility text is the formatted price alone, without the unit suffix that the
        // visible text gets below.
        binding.priceTextView.setContentDescription(PriceFormatter.format(item.getPrice()));
        binding.gridDescriptionTextView.setText(item.getDescription());
        binding.descriptionTextView.setText(item.getDescription());
        ((RequestBuilder) ProductImages.load(item, Glide.with(App.getContext()),
                R.drawable.no_photo)).into(binding.productImageView);
        boolean offer = item.isOffer();
        // The offer styling applies only to offer items that have neither free delivery nor a CRM
        // offer; e.g. an offer that also has free delivery takes the else path, which hides the
        // badge and the original price.
        if (offer && !item.getHasFreeDelivery() && item.getOfferCRM() == null) {
            // badge ends null only when there is no highest-priority offer; otherwise it holds the
            // Glide target or Unit, both non-null, which marks that a badge image was chosen.
            Offer highestPriorityOffer = item.getHighestPriorityOffer();
            Object badge;
            if (highestPriorityOffer == null) {
                badge = null;
            } else {
                Brand brand;
                // The current brand is read from the preferences once and then kept in BrandSettings
                loadBrand:
                {
                    // An empty stored value leaves the cache null, so later binds read the
                    // preferences again; a parsed brand is cached and reused by all later binds.
                    if (BrandSettings.currentBrand == null) {
                        try {
                            Context context = App.getContext();
                            SharedPreferences preferences = context.getSharedPreferences(
                                    context.getPackageName() + "_preferences", 0);
                            String storedJson = preferences.getString("CURRENT_BRAND_V7", "");
                            // A null result from getString is treated the same as an empty string.
                            if ((storedJson == null ? "" : storedJson).length() == 0) {
                                brand = null;
                                break loadBrand;
                            }
                            Gson parser = new GsonBuilder().create();
                            String brandJson = preferences.getString("CURRENT_BRAND_V7", "");
                            brand = parser.fromJson(brandJson == null ? "" : brandJson, Brand.class);
                            BrandSettings.currentBrand = brand;
                            break loadBrand;
                        } catch (Exception e) {
                            // On a read or parse failure the cache is cleared and control falls
                            // through to the read below, which gives a null brand.
                            BrandSettings.currentBrand = null;
                        }
                    }
                    brand = BrandSettings.currentBrand;
                }
                String offerImage;
                // Without a brand no remote image is looked up, so the local fallback drawable is
                // used.
                if (brand == null) {
                    offerImage = null;
                } else {
                    offerImage = brand.offerImageForKind(highestPriorityOffer.getKind());
                }
                if (offerImage != null) {
                    badge = Glide.with(binding.root).load(offerImage).into(binding.offerBadgeImageView);
                } else {
                    String kind = highestPriorityOffer.getKind();
                    // Fallback by kind: app_exclusive picks the app badge, club_exclusive the club
                    // badge, and any other kind, including null, the generic offer badge.
                    int badgeResource = "app_exclusive".equals(kind) ? R.drawable.app_exclusive_badge
                            : "club_exclusive".equals(kind) ? R.drawable.crm_badge : R.drawable.offer_badge;
                    ImageView offerBadge = binding.offerBadgeImageView;
                    Context context = binding.root.getContext();
                    offerBadge.setImageDrawable(context.getDrawable(badgeResource));
                    badge = Unit.INSTANCE;
                }
            }
            // Reached only when the item has no highest-priority offer: the generic badge is
            // shown, and the original price hidden here is shown again below if it exceeds the
            // price.
            if (badge == null) {
                binding.originalPriceTextView.setVisibility(View.GONE);
                ImageView offerBadge = binding.offerBadgeImageView;
                Context context = binding.root.getContext();
                offerBadge.setImageDrawable(context.getDrawable(R.drawable.offer_badge));
            }
            double originalPrice = item.getOriginalPrice();
            double price = item.getPrice();
            TextView originalPriceTextView = binding.originalPriceTextView;
            // The original price shows only when it is strictly higher, e.g. 10.00 against a price
            // of 8.00; an equal or lower value hides it.
            if (originalPrice <= price) {
                originalPriceTextView.setVisibility(View.GONE);
            } else {
                originalPriceTextView.setVisibility(View.VISIBLE);
                // A positive kilogram price gives the amount-in-kilo text as the suffix, otherwise
                // the suffix is /un; Html.fromHtml renders the small tags.
                double kilogramPrice = item.getKilogramPrice();
                binding.originalPriceTextView.setText(Html.fromHtml(kilogramPrice > 0.0
                        ? PriceFormatter.format(Double.valueOf(item.getOriginalPrice())) + "<small>/"
                        + item.getAmountInKiloString() + "</small>"
                        : PriceFormatter.format(Double.valueOf(item.getOriginalPrice())) + "<small>/un</small>"));
            }
            // Reached for every item in this branch, whether or not a highest-priority offer
            // exists.
            binding.offerBadgeImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the original price's space in the layout, while GONE removes the
            // badge's space.
            binding.originalPriceTextView.setVisibility(View.INVISIBLE);
            binding.offerBadgeImageView.setVisibility(View.GONE);
            // The price colour is set only on this path, for items that do not take the offer
            // styling.
            binding.priceTextView.setTextColor(ContextCompat.getColor(binding.root.getContext(), R.color.app_color));
        }
        // crmBadgeShown stays null when there is no CRM offer, which hides the club badge further
        // down; free delivery starts hidden and is switched on below if the item has it.
        Unit crmBadgeShown;
        int freeDeliveryVisibility;
        if (item.getOfferCRM() == null) {
            crmBadgeShown = null;
            freeDeliveryVisibility = View.GONE;
        } else {
            Brand brand;
            loadCrmBrand:
            {
                // Same cached brand lookup as in the offer block, with the same handling of an
                // empty value and of failures.
                if (BrandSettings.currentBrand == null) {
                    try {
                        Context context = App.getContext();
                        SharedPreferences preferences = context.getSharedPreferences(
                                context.getPackageName() + "_preferences", 0);
                        String storedJson = preferences.getString("CURRENT_BRAND_V7", "");
                        if ((storedJson == null ? "" : storedJson).length() == 0) {
                            brand = null;
                            break loadCrmBrand;
                        }
                        Gson parser = new GsonBuilder().create();
                        String brandJson = preferences.getString("CURRENT_BRAND_V7", "");
                        brand = parser.fromJson(brandJson != null ? brandJson : "", Brand.class);
                        BrandSettings.currentBrand = brand;
                        break loadCrmBrand;
                    } catch (Exception e) {
                        BrandSettings.currentBrand = null;
                    }
                }
                brand = BrandSettings.currentBrand;
            }
            if (brand != null) {
                String crmImage = brand.offerImageForKind("club_exclusive");
                if (crmImage != null) {
                    // Clearing first stops a recycled card from showing the previous image while
                    // Glide loads the new one.
                    binding.crmBadgeImageView.setImageDrawable(null);
                    Glide.with(binding.root).load(crmImage).into(binding.crmBadgeImageView);
                }
            }
            // A CRM offer hides the offer badge even if the offer block made it visible, so the
            // club badge takes its place.
            binding.crmBadgeImageView.setVisibility(View.VISIBLE);
            freeDeliveryVisibility = View.GONE;
            binding.offerBadgeImageView.setVisibility(View.GONE);
            crmBadgeShown = Unit.INSTANCE;
        }
        if (crmBadgeShown == null) {
            binding.crmBadgeImageView.setVisibility(View.GONE);
        }
        // Free delivery is shown whenever the item has it, independent of the CRM branch.
        if (item.getHasFreeDelivery()) {
            freeDeliveryVisibility = View.VISIBLE;
        }
        binding.freeDeliveryImageView.setVisibility(freeDeliveryVisibility);
        ProductViewHolder3.refreshQuantity(holder, item);
        // A positive kilogram price selects the per-kilo layout; zero or a negative value uses the
        // plain per-unit layout.
        if (item.getKilogramPrice() > 0.0) {
            Integer soldInKg = item.getSoldInKg();
            String priceHtml;
            // Only soldInKg exactly 1 uses the amount-in-kilo suffix; null or any other number,
            // such as 0, shows /un.
            if (soldInKg == null || soldInKg.intValue() != 1) {
                priceHtml = PriceFormatter.format(item.getPrice()) + "<small>/un</small>";
            } else {
                priceHtml = PriceFormatter.format(item.getPrice()) + "<small>/" + item.getAmountInKiloString()
                        + "</small>";
            }
            binding.priceTextView.setText(Html.fromHtml(priceHtml));
            binding.amountInKiloTextView.setVisibility(View.VISIBLE);
            binding.kilogramPriceTextView.setVisibility(View.VISIBLE);
            binding.amountInKiloTextView.setText(item.getAmountInKiloString());
            binding.kilogramPriceTextView.setText(binding.root.getContext()
                    .getString(R.string.kilogram_price, PriceFormatter.format(Double.valueOf(item.getKilogramPrice()))));
            binding.kilogramPriceTextView.setContentDescription(
                    PriceFormatter.format(item.getKilogramPrice()) + " o Kilograma");
            // A section with a colour tints the amount badge background with that colour,
            // otherwise with the app colour; the string must be in a form Color.parseColor
            // accepts, such as #RRGGBB.
            String sectionColor = SectionColors.INSTANCE.colorFor(item.getSectionId());
            if (sectionColor != null) {
                Drawable background = binding.amountInKiloTextView.getBackground();
                background.setColorFilter(Color.parseColor(sectionColor), tintMode);
            } else {
                Drawable background = binding.amountInKiloTextView.getBackground();
                background.setColorFilter(ContextCompat.getColor(binding.root.getContext(), R.color.app_color),
                        tintMode);
            }
        } else {
            binding.priceTextView.setText(
                    Html.fromHtml(PriceFormatter.format(Double.valueOf(item.getPrice())) + "<small>/un</small>"));
            binding.amountInKiloTextView.setVisibility(View.GONE);
            binding.kilogramPriceTextView.setVisibility(View.GONE);
        }
        // Both label layouts are made visible here, and the display-mode block below then hides
        // the one that does not apply.
        if (item.getPromotionId() != null && (item.getKindForPromotionCalculation() == null
                || item.getKindForPromotionCalculation() == KindForPromotionCalculation.FULL_PRICE)) {
            binding.gridPromotionLayout.setVisibility(View.VISIBLE);
            binding.listPromotionLayout.setVisibility(View.VISIBLE);
            // The five grid label views, in display order, serve as slots for the labels.
            View[] views = new View[5];
            views[0] = binding.tvUm;
            views[1] = binding.tvDois;
            views[2] = binding.tvTres;
            views[3] = binding.tvQuatro;
            views[4] = binding.tvCinco;
            List labelViews = CollectionsKt.listOf(views);
            // This promotion kind ignores the item's labels and shows fixed texts in the first two
            // slots, hiding the other three.
            if ("buying_x_product_take_y_product_per_z_price".equals(item.getPromotionKind())) {
                binding.tvUm.setVisibility(View.VISIBLE);
                binding.tvUm.setText("OFERTA");
                PromotionLabels.style(binding.tvUm);
                binding.tvDois.setVisibility(View.VISIBLE);
                binding.tvDois.setText("LEVE +");
                PromotionLabels.style(binding.tvDois);
                binding.tvTres.setVisibility(View.GONE);
                binding.tvQuatro.setVisibility(View.GONE);
                binding.tvCinco.setVisibility(View.GONE);
            } else {
                // Labels fill the five views in order; a sixth and later ones are dropped.
                for (Object view : labelViews) {
                    ((View) view).setVisibility(View.GONE);
                }
                // Every slot was hidden first, so a null or empty label list leaves none visible
                // and a recycled card keeps no earlier label; for example, three labels show slots
                // one to three.
                Iterable promotionLabels = item.getPromotionLabels();
                if (promotionLabels != null) {
                    int index = 0;
                    for (Object promotionLabel : promotionLabels) {
                        // Each element is cast to String, so the labels must all be strings.
                        String label = (String) promotionLabel;
                        // For a sixth label, get(5) on this array-backed list throws
                        // ArrayIndexOutOfBoundsException, which is swallowed, and the loop moves
                        // on to the next label.
                        try {
                            ((View) labelViews.get(index)).setVisibility(View.VISIBLE);
                            if (index < 5) {
                                ((TextView) labelViews.get(index)).setText(label);
                                PromotionLabels.style((TextView) labelViews.get(index));
                            }
                        } catch (ArrayIndexOutOfBoundsException ignored) {
                        }
                        index++;
                    }
                }
            }
        } else {
            // Without a qualifying promotion both label layouts are hidden.
            binding.gridPromotionLayout.setVisibility(View.GONE);
            binding.listPromotionLayout.setVisibility(View.GONE);
        }
        // List mode shows its labels by the same rule as the grid: a promotion id, and a
        // calculation kind that is null or FULL_PRICE.
        if (displayMode == DisplayMode.LIST) {
            // List mode hides the grid description, shows the list container and gives its action
            // button code 0, which only calls the product click callback.
            binding.gridDescriptionTextView.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.VISIBLE);
            binding.listActionButton.setOnClickListener(new ProductClickListener(holder, item, 0));
            if (item.getPromotionId() != null && (item.getKindForPromotionCalculation() == null
                    || item.getKindForPromotionCalculation() == KindForPromotionCalculation.FULL_PRICE)) {
                binding.listPromotionLayout.setVisibility(View.VISIBLE);
                // Overrides the grid layout made visible above, so list mode shows only the list
                // labels.
                binding.gridPromotionLayout.setVisibility(View.GONE);
                View[] views = new View[5];
                views[0] = binding.tvUmL;
                views[1] = binding.tvDoisL;
                views[2] = binding.tvTresL;
                views[3] = binding.tvQuatroL;
                views[4] = binding.tvCincoL;
                List labelViews = CollectionsKt.listOf(views);
                // Unlike the grid, the fixed texts go into the first and third list slots, and the
                // second slot is hidden.
                if ("buying_x_product_take_y_product_per_z_price".equals(item.getPromotionKind())) {
                    binding.tvUmL.setVisibility(View.VISIBLE);
                    binding.tvUmL.setText("OFERTA");
                    PromotionLabels.style(binding.tvUmL);
                    binding.tvTresL.setVisibility(View.VISIBLE);
                    binding.tvTresL.setText("LEVE +");
                    PromotionLabels.style(binding.tvTresL);
                    binding.tvDoisL.setVisibility(View.GONE);
                    binding.tvQuatroL.setVisibility(View.GONE);
                    binding.tvCincoL.setVisibility(View.GONE);
                } else {
                    // Slots are filled the same way as in the grid, and labels past the fifth are
                    // dropped in the same way.
                    for (Object view : labelViews) {
                        ((View) view).setVisibility(View.GONE);
                    }
                    Iterable promotionLabels = item.getPromotionLabels();
                    if (promotionLabels != null) {
                        int index = 0;
                        for (Object promotionLabel : promotionLabels) {
                            String label = (String) promotionLabel;
                            try {
                                ((View) labelViews.get(index)).setVisibility(View.VISIBLE);
                                if (index < 5) {
                                    ((TextView) labelViews.get(index)).setText(label);
                                    PromotionLabels.style((TextView) labelViews.get(index));
                                }
                            } catch (ArrayIndexOutOfBoundsException ignored) {
                            }
                            index++;
                        }
                    }
                }
            } else {
                binding.listPromotionLayout.setVisibility(View.GONE);
                binding.gridPromotionLayout.setVisibility(View.GONE);
            }
        } else {
            // Grid mode hides the list promotions and the list container, leaving the grid
            // promotion layout as it was set above.
            binding.gridDescriptionTextView.setVisibility(View.VISIBLE);
            binding.listPromotionLayout.setVisibility(View.GONE);
            binding.listContainer.setVisibility(View.GONE);
        }
        long stock = item.getStock();
        FrameLayout root = binding.root;
        float alpha;
        // Items out of stock are shown faded
        if (stock <= 0L) {
            // Zero or negative stock gives 40% opacity, while e.g. a stock of 3 keeps full
            // opacity.
            alpha = 0.4F;
        } else {
            alpha = 1.0F;
        }
        root.setAlpha(alpha);
        // Shown only for publicity items while the ADS module is enabled; otherwise INVISIBLE,
        // which keeps its space in the layout.
        View sponsoredTextView = binding.sponsoredTextView;
        sponsoredTextView.setVisibility(item.isPublicity()
                && BrandSettings.isModuleEnabled(com.caltanor.core.model.brand.Module.ADS)
                ? View.VISIBLE : View.INVISIBLE);
        // New listeners are installed on every bind, so each one captures the current item and
        // holder.
        binding.root.setOnLongClickListener(new ItemLongClickListener(item, holder));
        // Codes 1 and 2 call the click callback and then refreshQuantity; code 3 falls to
        // ProductClickListener's default branch and calls the long-click callback.
        binding.actionButton.setOnClickListener(new ProductClickListener(holder, item, 1));
        binding.actionIconButton.setOnClickListener(new ProductClickListener(holder, item, 2));
        binding.secondaryActionButton.setOnClickListener(new ProductClickListener(holder, item, 3));
    }

    @Override
    public ProductViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, because
        // RecyclerView attaches rows itself.
        ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each holder gets the adapter's click and long-click callbacks for ProductClickListener
        // to read; the last two arguments are the same for every holder.
        return new ProductViewHolder3(binding, onProductClick, onProductLongClick, null, 8);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        // The product id serves as the row id, which RecyclerView consults when stable ids are
        // enabled.
        return products.get(position).getId();
    }

    public ProductGridAdapter(List<Product> products, Mix mix, DisplayMode displayMode, Function2<? super Mix, ? super Integer, Unit> onMixClick, Function1<? super Product, Unit> onProductClick, Function1<? super Product, Unit> onProductLongClick) {
        this.products = products;
        this.mix = mix;
        this.displayMode = displayMode;
        // These casts narrow the wildcard function types to the exact stored types; the callbacks
        // themselves are kept as given.
        this.onMixClick = (Function2)onMixClick;
        this.onProductClick = (Function1)onProductClick;
        this.onProductLongClick = (Function1)onProductLongClick;
    }
}
