/*
 * Loads a category page from the backend, keeps it, and flattens it into adapter rows. load parses
 * the JSON with Gson, merges the page's section colours into the shared SectionColors map and
 * calls show. sortBy reorders the kept page's sections in place and calls show again, which
 * rebuilds items and publishes it through rows.
 */
package com.caltanor.core.products.activities;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltanor.core.products.model.CategoryPage;
import com.caltanor.core.products.model.Mix;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.listing.ProductSectionedAdapterItem;
import app.network.ApiClient;
import app.shopping.MixDescriptionDescComparator;
import app.shopping.MixPriceAscComparator;
import app.shopping.MixPriceDescComparator;
import app.shopping.ProductSortOrder;
import app.shopping.SectionColors;
import okhttp3.Request;

/**
 * A category's rows: the sponsored mixes first, then a header and the mixes of each section.
 * items is rebuilt in place; rows tells when it changed.
 */
public final class ProductsViewModel extends ViewModel {
    public final List<ProductSectionedAdapterItem> items = new ArrayList<>();
    private final MutableLiveData<List<ProductSectionedAdapterItem>> rows = new MutableLiveData<>();
    private CategoryPage page;

    public LiveData<List<ProductSectionedAdapterItem>> getRows() {
        return rows;
    }

    public void load(String marketId, String categoryId) {
        Request request = new Request.Builder().url(ApiClient.url("markets/" + marketId + "/categories/" + categoryId).build()).build();
        ApiClient.send(request, (body, error) -> {
            // On error nothing changes: page keeps its previous value and no rows are published.
            if (error == null) {
                page = new Gson().fromJson(body, CategoryPage.class);
                if (page.getSectionColors() != null) {
                    // putAll merges into one shared map, so a key that is already there takes this
                    // page's colour.
                    SectionColors.INSTANCE.colors.putAll(page.getSectionColors());
                }
                show();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Reorders each section's mixes: A-Z and Z-A by description, or by price. */
    public void sortBy(ProductSortOrder order) {
        Comparator<Mix> comparator;
        switch (order) {
            case ALPHABETICALLY_ASC:
                // Reversing the descending description comparator gives A-Z, so no separate
                // ascending class is needed.
                comparator = Collections.reverseOrder(new MixDescriptionDescComparator<>());
                break;
            case ALPHABETICALLY_DESC:
                comparator = new MixDescriptionDescComparator<>();
                break;
            case PRICE_ASC:
                comparator = new MixPriceAscComparator<>();
                break;
            default:
                comparator = new MixPriceDescComparator<>();
        }
        // Before a page has loaded there is nothing to sort, and the comparator is dropped.
        if (page != null) {
            for (CategoryPage.Section section : page.getSections()) {
                section.getMixes().sort(comparator);
            }
            show();
        }
    }

    private void show() {
        // Needs page and its sections to be non-null. Example: two sponsored mixes, plus section
        // S1 with two mixes and section S2 with one, give six rows: the sponsored row, S1's
        // header, two mix rows, S2's header and one mix row.
        items.clear();
        if (page.getSponsoredMixes() != null && !page.getSponsoredMixes().isEmpty()) {
            items.add(new ProductSectionedAdapterItem(null, null, page.getSponsoredMixes(), 0));
        }
        for (CategoryPage.Section section : page.getSections()) {
            items.add(new ProductSectionedAdapterItem(section.getCategory(), null, null, 0));
            for (Mix mix : section.getMixes()) {
                items.add(new ProductSectionedAdapterItem(null, mix, null, 0));
            }
        }
        // Publishes the same list instance each time; LiveData still notifies observers on every
        // setValue.
        rows.setValue(items);
    }
}
