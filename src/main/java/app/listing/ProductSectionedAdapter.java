/*
 * Lays out a sectioned product list of category headers, single sponsored mixes, and a block that
 * flattens a group of sponsored mixes into one-product mixes. That block shows them in horizontal
 * grid or list pagers with page dots. Which field of a ProductSectionedAdapterItem is non-null
 * picks the view type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills
 * it. displayMode, set through setDisplayMode, decides which pager, dots and root height the block
 * shows, and it goes with the shared view pool to each single-mix holder. The constructor's click
 * and action callbacks pass unchanged to the product and mix holders and to the nested adapters.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.AnyViewIndicator;
import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;
import com.caltanor.core.products.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import caltanor.fgl.com.fortali.R;

public final class ProductSectionedAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DisplayModeAware {

    /**
     * Stored as given and read by position in every callback; after changing it, the caller must
     * notify the adapter so positions and view types stay in step.
     */
    public final List<ProductSectionedAdapterItem> items;
    public final kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit> onSponsoredMixClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductClick;
    public final kotlin.jvm.functions.Function1<Product, kotlin.Unit> onProductAction;
    /**
     * One pool for the adapter's lifetime, handed to every SponsoredMixViewHolder on bind.
     */
    public final RecyclerView.RecycledViewPool sharedViewPool;

    /**
     * Read only during binds; see setDisplayMode.
     */
    public DisplayMode displayMode;

    public ProductSectionedAdapter(
            List<ProductSectionedAdapterItem> items,
            DisplayMode displayMode,
            kotlin.jvm.functions.Function2<? super Mix, ? super Integer, kotlin.Unit> onSponsoredMixClick,
            kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductClick,
            kotlin.jvm.functions.Function1<? super Product, kotlin.Unit> onProductAction) {

        this.items = items;
        this.displayMode = displayMode;
        this.onSponsoredMixClick = (kotlin.jvm.functions.Function2<Mix, Integer, kotlin.Unit>) onSponsoredMixClick;
        this.onProductClick = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductClick;
        this.onProductAction = (kotlin.jvm.functions.Function1<Product, kotlin.Unit>) onProductAction;

        this.sharedViewPool = new RecyclerView.RecycledViewPool();
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public long getItemId(int position) {
        return this.items.get(position).hashCode();
    }


    @Override
    public int getItemViewType(int position) {
        ProductSectionedAdapterItem item = this.items.get(position);

        if (item.category != null) {
            return HEADER;
        } else if (item.sponsoredMixes != null) {
            return SPONSORED_MIXES;
        }
        return SPONSORED_MIX;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ProductSectionedAdapterItem item = this.items.get(position);

        if (holder instanceof BindingViewHolder) {
            BindingViewHolder holder1 = (BindingViewHolder) holder;
            // getItemViewType gives a header only when category is set, so this check holds for
            // every header row; VISIBLE is set again on each bind.
            if (item.category != null) {
                holder1.binding.textView.setText(item.category.getDisplayName());
                holder1.binding.textView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof SponsoredMixViewHolder) {
            SponsoredMixViewHolder holder1 = (SponsoredMixViewHolder) holder;
            // A row with no mix, such as the all-null default item, is skipped and keeps whatever
            // content the recycled holder showed before.
            if (item.mix != null) {
                holder1.bind(item.mix, this.sharedViewPool, this.displayMode, this.onSponsoredMixClick, this.onProductClick, this.onProductAction);
            }
        } else if (holder instanceof SponsoredMixesViewHolder) {
            List<Mix> sponsoredMixes = item.sponsoredMixes;
            if (sponsoredMixes != null) {
                SponsoredMixesViewHolder holder1 = (SponsoredMixesViewHolder) holder;
                DisplayMode displayMode = this.displayMode;

                // Each product of the sponsored mixes becomes its own Mix
                holder1.mixes.clear();
                ArrayList<Mix> productMixes = new ArrayList<>();
                for (Mix sponsoredMix : sponsoredMixes) {
                    Iterable<Product> products = sponsoredMix.getProducts();
                    // collectionSizeOrDefault uses the product list's size when it is a Collection
                    // and 10 otherwise, only as the starting capacity.
                    ArrayList<Mix> mixesOfMix = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
                    for (Product product : products) {
                        // Each product becomes a one-item Mix keyed by that product's id, in
                        // source order. Example: mixes of 3 and 4 products give 7 entries; a
                        // product in two mixes appears twice.
                        mixesOfMix.add(new Mix(product.getId(), kotlin.collections.CollectionsKt.listOf(product)));
                    }
                    kotlin.collections.CollectionsKt.addAll(productMixes, mixesOfMix);
                }
                // mixes is cleared and refilled rather than replaced, so the list object passed to
                // both adapters on first bind is the one the holder still holds.
                holder1.mixes.addAll(productMixes);

                // Adapters, layout managers and indicators are set up only on a holder's first
                // bind; dot counts are set again on every bind from its mix count. Example: 7
                // mixes give 2 grid pages.
                if (holder1.gridAdapter == null) {
                    RecyclerView gridViewPager = (RecyclerView) holder1.viewBinding.gridViewPager;
                    Category category = Category.Companion.defaultCategory();
                    MixProductsAdapter gridAdapter = new MixProductsAdapter(holder1.mixes, DisplayMode.GRID, category,
                            this.onSponsoredMixClick, this.onProductClick, this.onProductAction, true);
                    // No item animator, since the adapter gets notifyDataSetChanged on every bind.
                    gridViewPager.setItemAnimator(null);
                    holder1.gridAdapter = gridAdapter;
                    gridViewPager.setAdapter(gridAdapter);
                    // Two spans in orientation 0, horizontal, not reversed: items fill two rows
                    // and the pager scrolls sideways.
                    gridViewPager.setLayoutManager(new GridLayoutManager(gridViewPager.getContext(), 2, 0, false));
                    gridViewPager.setNestedScrollingEnabled(false);
                    gridViewPager.setHasFixedSize(true);
                    AnyViewIndicator gridCircleIndicator = (AnyViewIndicator) holder1.viewBinding.gridCircleIndicator;
                    // Six products per grid page
                    gridCircleIndicator.setCurrentPosition(0);
                    new com.kingfisher.easyviewindicator.a(6).a(gridViewPager);
                    // The page size 6 given here must match the 6 passed just above and the
                    // divisor of the grid dot count, or the dots and pages fall out of step.
                    gridViewPager.addOnScrollListener(new GridIndicatorScrollListener(6, gridCircleIndicator));
                }
                if (holder1.listAdapter == null) {
                    RecyclerView listViewPager = (RecyclerView) holder1.viewBinding.listViewPager;
                    Category category = Category.Companion.defaultCategory();
                    holder1.listAdapter = new MixProductsAdapter(holder1.mixes, DisplayMode.LIST, category,
                            this.onSponsoredMixClick, this.onProductClick, this.onProductAction, false);
                    listViewPager.setItemAnimator(null);
                    listViewPager.setAdapter(holder1.listAdapter);
                    // The list pager is also a two-row horizontal grid; only its adapter's mode
                    // and page size differ.
                    listViewPager.setLayoutManager(new GridLayoutManager(listViewPager.getContext(), 2, 0, false));
                    listViewPager.setNestedScrollingEnabled(false);
                    listViewPager.setHasFixedSize(true);
                    AnyViewIndicator listCircleIndicator = (AnyViewIndicator) holder1.viewBinding.listCircleIndicator;
                    // Two products per list page
                    listCircleIndicator.setCurrentPosition(0);
                    new com.kingfisher.easyviewindicator.a(2).a(listViewPager);
                    // Keep this 2 equal to the one above and to the list dot-count divisor.
                    listViewPager.addOnScrollListener(new ListIndicatorScrollListener(2, listCircleIndicator));
                }
                ((AnyViewIndicator) holder1.viewBinding.gridCircleIndicator).setItemCount((int) Math.ceil((double) holder1.mixes.size() / 6));
                ((AnyViewIndicator) holder1.viewBinding.listCircleIndicator).setItemCount((int) Math.ceil((double) holder1.mixes.size() / 2));

                // The dot counts just set divide as doubles so ceil rounds up: 7 mixes give 4 list
                // dots, and 0 mixes give 0 in both. Below, the mode shows one pager with its dots,
                // hides the other pair, and notifies only the visible adapter.
                RecyclerView listViewPager = (RecyclerView) holder1.viewBinding.listViewPager;
                RecyclerView.Adapter<?> adapter;
                if (displayMode == DisplayMode.GRID) {
                    listViewPager.setVisibility(View.GONE);
                    ((AnyViewIndicator) holder1.viewBinding.listCircleIndicator).setVisibility(View.GONE);
                    ((RecyclerView) holder1.viewBinding.gridViewPager).setVisibility(View.VISIBLE);
                    ((AnyViewIndicator) holder1.viewBinding.gridCircleIndicator).setVisibility(View.VISIBLE);
                    adapter = holder1.gridAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    listViewPager.setVisibility(View.VISIBLE);
                    ((AnyViewIndicator) holder1.viewBinding.listCircleIndicator).setVisibility(View.VISIBLE);
                    ((RecyclerView) holder1.viewBinding.gridViewPager).setVisibility(View.GONE);
                    ((AnyViewIndicator) holder1.viewBinding.gridCircleIndicator).setVisibility(View.GONE);
                    adapter = holder1.listAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                // One page or less hides the dots even though the mode branch just showed them: 6
                // mixes give one dot and hide it, while 7 give two and keep them.
                if (holder1.mixes.size() <= 6 && displayMode == DisplayMode.GRID) {
                    ((AnyViewIndicator) holder1.viewBinding.gridCircleIndicator).setVisibility(View.GONE);
                }
                // Same rule at two per page: 2 mixes hide the list dots, 3 show them.
                if (holder1.mixes.size() <= 2 && displayMode == DisplayMode.LIST) {
                    ((AnyViewIndicator) holder1.viewBinding.listCircleIndicator).setVisibility(View.GONE);
                }

                ViewGroup.LayoutParams layoutParams;
                // The root height is 230 for exactly one mix and 390 otherwise, in both modes.
                // Each value is in dp, turned into pixels for the root's context.
                if (holder1.mixes.size() == 1 && displayMode == DisplayMode.GRID) {
                    // The root has LayoutParams because onCreateViewHolder inflates it against
                    // parent; the height is changed on that object in place.
                    layoutParams = holder1.viewBinding.getRoot().getLayoutParams();
                    Context context = holder1.viewBinding.getRoot().getContext();
                    layoutParams.height = units.DisplayUnits.dpToPx(230, context);
                } else if (displayMode == DisplayMode.GRID) {
                    layoutParams = holder1.viewBinding.getRoot().getLayoutParams();
                    Context context = holder1.viewBinding.getRoot().getContext();
                    layoutParams.height = units.DisplayUnits.dpToPx(390, context);
                }
                // This runs after the page-count checks; in list mode the indicator shows only for
                // more than one page.
                if (holder1.mixes.size() == 1 && displayMode == DisplayMode.LIST) {
                    layoutParams = holder1.viewBinding.getRoot().getLayoutParams();
                    Context context = holder1.viewBinding.getRoot().getContext();
                    layoutParams.height = units.DisplayUnits.dpToPx(230, context);
                    ((AnyViewIndicator) holder1.viewBinding.listCircleIndicator).setVisibility(View.GONE);
                } else if (displayMode == DisplayMode.LIST) {
                    layoutParams = holder1.viewBinding.getRoot().getLayoutParams();
                    Context context = holder1.viewBinding.getRoot().getContext();
                    layoutParams.height = units.DisplayUnits.dpToPx(390, context);
                    ((AnyViewIndicator) holder1.viewBinding.listCircleIndicator).setVisibility(holder1.mixes.size() <= 2 ? View.GONE : View.VISIBLE);
                }
                // Changing height on the existing LayoutParams does not re-measure by itself;
                // without this, a recycled row could keep the height of its last item until
                // another layout pass.
                holder1.viewBinding.getRoot().requestLayout();
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case HEADER: {
                // The header layout's root must itself be a TextView; it serves as both the root
                // and the text view of the binding.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item_header, parent, false);
                Objects.requireNonNull(view, "rootView");
                TextView textView = (TextView) view;
                BindingViewHolder viewHolder1 = new BindingViewHolder(new vc.TextViewBinding(textView, textView, 2));
                viewHolder = viewHolder1;
                break;
            }
            case PRODUCT: {
                // Product rows get the same click and action callbacks as the sponsored rows.
                viewHolder = new ProductViewHolder3(vc.ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this.onProductClick, this.onProductAction, null, 8);
                break;
            }
            case SPONSORED_MIXES: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.product_sponsored_recycler_item, parent, false);
                // missingId moves to each ID just before its lookup, so when a lookup fails, the
                // throw below names the first absent view.
                int missingId = R.id.gridCircleIndicator;
                AnyViewIndicator gridCircleIndicator = (AnyViewIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.gridCircleIndicator);
                if (gridCircleIndicator != null) {
                    missingId = R.id.gridCircleIndicatorContainer;
                    LinearLayout gridCircleIndicatorContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.gridCircleIndicatorContainer);
                    if (gridCircleIndicatorContainer != null) {
                        missingId = R.id.gridViewPager;
                        RecyclerView gridViewPager = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.gridViewPager);
                        if (gridViewPager != null) {
                            missingId = R.id.listCircleIndicator;
                            AnyViewIndicator listCircleIndicator = (AnyViewIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.listCircleIndicator);
                            if (listCircleIndicator != null) {
                                missingId = R.id.listCircleIndicatorContainer;
                                LinearLayout listCircleIndicatorContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.listCircleIndicatorContainer);
                                if (listCircleIndicatorContainer != null) {
                                    missingId = R.id.listViewPager;
                                    RecyclerView listViewPager = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.listViewPager);
                                    if (listViewPager != null) {
                                        // The root must be a ConstraintLayout for this cast.
                                        f5.ProductSponsoredRecyclerItemBinding binding = new f5.ProductSponsoredRecyclerItemBinding(
                                                (ConstraintLayout) view, gridCircleIndicator, gridCircleIndicatorContainer,
                                                gridViewPager, listCircleIndicator, listCircleIndicatorContainer, listViewPager);
                                        // Returns directly; only this case skips the shared return
                                        // at the end.
                                        return new SponsoredMixesViewHolder(binding);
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
                // SPONSORED_MIX and any unknown type land here.
                SponsoredMixViewHolder viewHolder1 = new SponsoredMixViewHolder(e3.SponsoredMixItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), null);
                viewHolder = viewHolder1;
                // The snap helper makes each fling settle on one item. It is attached at creation,
                // not on bind, because attaching a second one to the same RecyclerView throws
                // IllegalStateException.
                new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView((RecyclerView) viewHolder1.binding.recyclerView);
                break;
            }
        }
        return viewHolder;
    }


    @Override
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }


    /**
     * View-type numbers shared by getItemViewType and onCreateViewHolder; any number besides
     * HEADER, PRODUCT and SPONSORED_MIXES builds a sponsored-mix holder.
     */
    private static final int PRODUCT = 2;
    private static final int HEADER = 1;
    private static final int SPONSORED_MIX = 3;
    private static final int SPONSORED_MIXES = 4;
}
