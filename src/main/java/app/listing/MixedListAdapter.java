/*
 * Binds one of four item kinds in a RecyclerView, picked once per adapter by the viewType field: 0
 * offers, 1 shopping lists, 2 shopping list items, and any other value products. The list is typed
 * as OfferCRM, but each bind casts its element to ProductList, ProductListItem or Product for the
 * matching kind, so the caller's list must hold that kind. onCreateViewHolder builds the holder
 * for the kind and hands it the stored callbacks; onBindViewHolder fills text and images, derives
 * the discount badge and attaches click listeners. extra carries the second callback for kinds 0
 * to 2.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.caltanor.core.model.ProductList;
import com.caltanor.core.model.ProductListItem;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.model.crm.OfferCRMPropz;
import com.caltanor.core.model.crm.OfferProduct;
import com.caltanor.core.products.model.Product;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Objects;

import app.listeners.ActionClickListener;
import vc.OfferItemBinding;
import app.core.App;
import itembindings.ProductListItemRecyclerItemBinding;
import listbindings.ItemListListaKeysBinding;
import caltanor.fgl.com.fortali.R;
import offers.OfferButtonClickListener;
import app.format.PriceFormatter;
import util.TextSpans;

public final class MixedListAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in every branch; its elements must match the kind set by viewType, or the
     * casts in onBindViewHolder throw ClassCastException.
     */
    public final List<OfferCRM> items;
    public final Function1<OfferCRM, Unit> onItemClick;
    public Object extra; // holds different item-related callbacks depending on viewType or the binding for product view holder
    /**
     * Fixed at construction and switched on by every method; the viewType argument that
     * RecyclerView passes to onCreateViewHolder is not consulted, so all rows of one adapter share
     * one layout.
     */
    public final int viewType;

    /**
     * Selects the product kind (3) and leaves extra null until onCreateViewHolder stores an
     * inflated binding in it.
     */
    public MixedListAdapter(List items, Function1 onItemClick) {
        this.viewType = 3;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * onOfferDismiss is kept in extra and later passed as the holder's second callback: the button
     * callback for offers and lists, and the second callback argument of ProductListItemViewHolder
     * for list items. For the product kind, onCreateViewHolder overwrites it with a binding.
     */
    public MixedListAdapter(List items, Function1 onItemClick, Function1 onOfferDismiss, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.onItemClick = onItemClick;
        this.extra = onOfferDismiss;
    }

    /**
     * Every branch returns items.size(), so the count is the same for all kinds and an empty list
     * shows no rows.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            case 2: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    /**
     * The holder is cast to the class that onCreateViewHolder creates for the same viewType, so
     * the two switches must stay in step when a kind is added or changed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderObj, int position) {
        switch (viewType) {
            case 0: {
                OfferViewHolder holder = (OfferViewHolder) holderObj;
                OfferCRM offerCRM = items.get(position);

                // Glide shows the no_photo placeholder in the image view while the offer image
                // loads.
                Context context = App.getContext();
                ((RequestBuilder) Glide.with(context).load(offerCRM.getImageCMR()).placeholder(R.drawable.no_photo))
                        .into((ImageView) holder.binding.imageView);

                // The offer price comes from the first Propz offer product when Propz data exists,
                // and otherwise from getPriceCRM. If Propz data exists but has no first product,
                // the starting 10000.0 is kept and used in both the discount and the price text.
                double priceCRM = 10000.0;
                if (offerCRM.getOfferCRMPropz() != null) {
                    OfferCRMPropz propz = offerCRM.getOfferCRMPropz();
                    if (propz != null) {
                        OfferProduct prod = propz.getOfferProduct1();
                        if (prod != null) {
                            priceCRM = prod.getFinalPrice();
                        }
                    }
                } else {
                    priceCRM = offerCRM.getPriceCRM();
                }


                ((TextView) holder.binding.offerPriceTextView).setVisibility(View.VISIBLE);

                ((TextView) holder.binding.descriptionTextView).setText(offerCRM.getDescription());

                // Percent off in whole percents: a final 7.5 from an original 10.0 gives 25, 8.0 gives 20.
                // An original price of 0 yields infinity or NaN, which the int cast turns into
                // Integer.MIN_VALUE or 0, so the badge is hidden.
                int discount = (int) Math.round((1 - (priceCRM / offerCRM.getOriginalPrice())) * 100);
                // A zero or negative discount hides the original price and the badge; INVISIBLE
                // keeps their space, so rows keep the same layout with or without a discount.
                if (discount <= 0) {
                    ((TextView) holder.binding.originalPriceTextView)
                            .setVisibility(View.INVISIBLE);
                    ((TextView) holder.binding.discountTextView).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) holder.binding.originalPriceTextView).setVisibility(View.VISIBLE);
                    ((TextView) holder.binding.discountTextView).setVisibility(View.VISIBLE);
                    String priceString = String.valueOf(offerCRM.getOriginalPrice());
                    Objects.requireNonNull(priceString);
                    double originalPrice = offerCRM.getOriginalPrice();

                    // The original price is shown inside the by_x text and then struck through.
                    // strikeThrough receives the formatted price again, with null turned into an
                    // empty string, to mark that part of the text.
                    Context ctx = App.getContext();
                    ((TextView) holder.binding.originalPriceTextView)
                            .setText(ctx.getString(R.string.by_x, PriceFormatter.format(Double.valueOf(originalPrice))));

                    TextView textView = (TextView) holder.binding.originalPriceTextView;
                    String price = PriceFormatter.format(originalPrice);
                    if (price == null) {
                        price = "";
                    }
                    TextSpans.strikeThrough(textView, price);
                    ((TextView) holder.binding.discountTextView).setText(
                            context.getString(R.string.crm_discount, discount)
                    );
                }

                // The offer price line is built from for_y; the two resize calls below then set
                // the label part to size 12 and the currency symbol to size 14 within the same
                // text.
                Context ctx = App.getContext();
                ((TextView) holder.binding.offerPriceTextView)
                        .setText(ctx.getString(R.string.for_y, PriceFormatter.format(Double.valueOf(priceCRM))));

                TextView textView = (TextView) holder.binding.offerPriceTextView;
                // Formatting for_y with an empty price leaves just its label text, which is the
                // part that gets resized.
                String forY = ctx.getString(R.string.for_y,
                        "");
                TextSpans.resize(textView, forY, 12);

                TextView textView2 = (TextView) holder.binding.offerPriceTextView;
                TextSpans.resize(textView2, PriceFormatter.symbol(), 14);
                // The action button and the whole row get separate listeners, both carrying this
                // offer, and the validity line shows crmOfferInfoLimit with the offer's end date.
                holder.binding.actionButton.setOnClickListener(new OfferButtonClickListener(offerCRM));

                ((TextView) holder.binding.validityTextView).setVisibility(View.VISIBLE);
                ((TextView) holder.binding.validityTextView)
                        .setText(context.getString(R.string.crmOfferInfoLimit, offerCRM.getEndDate()));

                holder.binding.getRoot().setOnClickListener(
                        new ActionClickListener(holder, offerCRM)
                );
                break;
            }
            case 1: {
                // A tap on a list row and a long press both reach the holder's onItemClick with
                // this list; the delete button reaches onButtonClick through mode 1 of
                // ItemClickListener.
                ListViewHolder holder = (ListViewHolder) holderObj;
                // The cast through Object is needed because items is typed as OfferCRM; it only
                // succeeds when the adapter was given ProductList elements.
                ProductList list = (ProductList) (Object) items.get(position);
                ((TextView) holder.binding.listNameTextView).setText(list.getName());
                ((LinearLayout) holder.binding.root)
                        .setOnClickListener(new ItemClickListener(holder, list, 0));
                ((LinearLayout) holder.binding.root)
                        .setOnLongClickListener(new ItemLongClickListener(holder, list));
                ((ImageButton) holder.binding.deleteButton)
                        .setOnClickListener(new ItemClickListener(holder, list, 1));
                break;
            }
            case 2: {
                ProductListItemViewHolder holder = (ProductListItemViewHolder) holderObj;
                // The add and remove buttons get ListItemClickListener modes 0 and 1 with this
                // item. The image alpha is 0x3f, roughly a quarter opaque, only when getAvailable
                // is Boolean.FALSE; true or null leave it fully opaque at 0xff.
                ProductListItem item = (ProductListItem) (Object) items.get(position);
                ((TextView) holder.binding.descriptionTextView).setText(item.getDescription());
                ((TextView) holder.binding.authorTextView)
                        .setText("Alterado por: " + item.getClientName());
                ((TextView) holder.binding.currentAmountTextView).setText(String.valueOf(item.getAmount()));
                ((TextView) holder.binding.amountInKiloTextView).setText("");
                // The kilo text was just cleared because a recycled holder still shows the
                // previous item's text; it is filled from getAmountInKiloString only when
                // getAmountInKilo is non-null.
                Number amountSafe = item.getAmountInKilo();
                if (amountSafe != null) {
                    amountSafe.doubleValue();
                    ((TextView) holder.binding.amountInKiloTextView).setText(item.getAmountInKiloString());
                }

                ((RequestBuilder) Glide.with(App.getContext()).load(item.getImageUrl())
                        .placeholder(R.drawable.no_photo))
                        .into((ImageView) holder.binding.itemImageView);

                ((ImageButton) holder.binding.addButton)
                        .setOnClickListener(new ListItemClickListener(holder, item, 0));
                ((ImageButton) holder.binding.removeButton)
                        .setOnClickListener(new ListItemClickListener(holder, item, 1));
                ((ImageView) holder.binding.itemImageView)
                        .setImageAlpha(
                                Objects.equals(item.getAvailable(), Boolean.FALSE)
                                        ? 0x3f
                                        : 0xff
                        );
                break;
            }
            default: {
                // Product rows reuse the offer layout: their OfferItemBinding is inflated in the
                // default branch of onCreateViewHolder.
                ProductViewHolder holder = (ProductViewHolder) holderObj;
                Product product = (Product) (Object) items.get(position);

                Context context = App.getContext();
                ((RequestBuilder) Glide.with(context).load(product.getImageUrl())
                        .placeholder(R.drawable.no_photo))
                        .into((ImageView) holder.binding.imageView);

                // Unlike offers, the shown price is always the product's own getPrice, with no
                // fallback.
                double price = product.getPrice();
                ((TextView) holder.binding.offerPriceTextView).setVisibility(View.VISIBLE);
                ((TextView) holder.binding.descriptionTextView).setText(product.getDescription());

                // Same rule as offers; rounding keeps 8.0 from 10.0 at 20, though 1 - 0.8 lands just
                // under 0.2 in double arithmetic.
                int discount = (int) Math.round((1 - (price / product.getOriginalPrice())) * 100);
                // As for offers, a non-positive discount hides the original price and the badge,
                // while a positive one shows the struck-through original price and the
                // crm_discount badge.
                if (discount <= 0) {
                    ((TextView) holder.binding.originalPriceTextView)
                            .setVisibility(View.INVISIBLE);
                    ((TextView) holder.binding.discountTextView).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) holder.binding.originalPriceTextView).setVisibility(View.VISIBLE);
                    ((TextView) holder.binding.discountTextView).setVisibility(View.VISIBLE);
                    Objects.requireNonNull(String.valueOf(product.getOriginalPrice()));
                    double originalPrice = product.getOriginalPrice();

                    Context ctx = App.getContext();
                    ((TextView) holder.binding.originalPriceTextView)
                            .setText(ctx.getString(R.string.by_x, PriceFormatter.format(Double.valueOf(originalPrice))));

                    TextView textView = (TextView) holder.binding.originalPriceTextView;
                    String price2 = PriceFormatter.format(originalPrice);
                    if (price2 == null) {
                        price2 = "";
                    }
                    TextSpans.strikeThrough(textView, price2);
                    ((TextView) holder.binding.discountTextView).setText(
                            context.getString(R.string.crm_discount, discount)
                    );
                }

                // Same price line as for offers: for_y around the formatted price, with the label
                // at size 12 and the currency symbol at size 14.
                Context ctx = App.getContext();
                ((TextView) holder.binding.offerPriceTextView)
                        .setText(ctx.getString(R.string.for_y, PriceFormatter.format(Double.valueOf(price))));

                TextView textView = (TextView) holder.binding.offerPriceTextView;
                String forY = ctx.getString(R.string.for_y,
                        "");
                TextSpans.resize(textView, forY, 12);

                TextView textView2 = (TextView) holder.binding.offerPriceTextView;
                TextSpans.resize(textView2, PriceFormatter.symbol(), 14);
                // The action button gets ProductButtonClickListener in mode 0, and the row gets
                // ActionClickListener with this product.
                holder.binding.actionButton.setOnClickListener(new ProductButtonClickListener(product, 0));

                holder.binding.getRoot().setOnClickListener(
                        new ActionClickListener(holder, product)
                );
                break;
            }
        }
    }

    /**
     * Creates the holder for this.viewType; the parameter of the same name is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the item view itself; the
                // offer holder gets onItemClick and the extra callback.
                OfferItemBinding binding = OfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Function1<OfferCRM, Unit> onItemClick = this.onItemClick;
                Function1 onButtonClick = (Function1) extra;
                return new OfferViewHolder(binding, onItemClick, onButtonClick);
            }
            case 1: {
                // The list row binding is built by hand: the layout is inflated and each required
                // child is looked up, with missingId tracking the id under test so the exception
                // can name the first one that is absent.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_lista_keys, parent, false);
                int missingId = R.id.deleteButton;
                ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.deleteButton);
                if (deleteButton != null) {
                    missingId = R.id.listNameTextView;
                    TextView listNameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.listNameTextView);
                    if (listNameTextView != null) {
                        ItemListListaKeysBinding binding = new ItemListListaKeysBinding((LinearLayout) view, deleteButton, listNameTextView);
                        Function1<OfferCRM, Unit> onItemClick = this.onItemClick;
                        Function1 onButtonClick = (Function1) extra;
                        return new ListViewHolder(binding, (Function1) onItemClick, onButtonClick);
                    }
                }
                // For example, if deleteButton is found but listNameTextView is not, missingId is
                // listNameTextView and the message ends with its resource name.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                // Same hand-built binding for list items, checking seven children in order from
                // addButton to removeButton; the first missing one is named in the thrown
                // NullPointerException.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_list_item_recycler_item, parent, false);
                int missingId = R.id.addButton;
                ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.addButton);
                if (addButton != null) {
                    missingId = R.id.amountInKiloTextView;
                    TextView amountInKiloTextView = (TextView) ViewBindings.findChildViewById(view, R.id.amountInKiloTextView);
                    if (amountInKiloTextView != null) {
                        missingId = R.id.authorTextView;
                        TextView authorTextView = (TextView) ViewBindings.findChildViewById(view, R.id.authorTextView);
                        if (authorTextView != null) {
                            missingId = R.id.currentAmountTextView;
                            TextView currentAmountTextView = (TextView) ViewBindings.findChildViewById(view, R.id.currentAmountTextView);
                            if (currentAmountTextView != null) {
                                missingId = R.id.descriptionTextView;
                                TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionTextView);
                                if (descriptionTextView != null) {
                                    missingId = R.id.itemImageView;
                                    ImageView itemImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.itemImageView);
                                    if (itemImageView != null) {
                                        missingId = R.id.removeButton;
                                        ImageButton removeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.removeButton);
                                        if (removeButton != null) {
                                            ProductListItemRecyclerItemBinding binding = new ProductListItemRecyclerItemBinding(
                                                    (LinearLayout) view, addButton,
                                                    amountInKiloTextView, authorTextView,
                                                    currentAmountTextView, descriptionTextView,
                                                    itemImageView, removeButton
                                            );
                                            // extra goes to ProductListItemViewHolder as its
                                            // second callback.
                                            Function1<OfferCRM, Unit> onItemClick = this.onItemClick;
                                            Function1 onItemLongClick = (Function1) extra;
                                            return new ProductListItemViewHolder(binding, (Function1) onItemClick, onItemLongClick);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // Each product holder created overwrites extra with its binding, so extra refers
                // only to the most recently inflated one; the product holder gets onItemClick
                // alone.
                extra = OfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                OfferItemBinding binding = (OfferItemBinding) extra;
                Function1<OfferCRM, Unit> onItemClick = this.onItemClick;
                return new ProductViewHolder(binding, (Function1) onItemClick);
            }
        }
    }
}
