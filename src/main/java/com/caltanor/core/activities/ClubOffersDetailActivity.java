/*
 * Fetches the current market's club page with one request and fills two horizontal lists from it,
 * CRM offers and products. Both lists are parsed from the same JSON body into ClubOffers and shown
 * through MixedListAdapter. A tap on an item builds an ActionClickListener for it and fires it at
 * once.
 */
package com.caltanor.core.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.products.model.Product;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import app.listeners.ActionClickListener;
import app.listing.MixedListAdapter;
import app.network.ApiClient;
import app.shopping.SessionManager;
import caltanor.fgl.com.fortali.R;
import okhttp3.Request;

/** The club's CRM offers and products in the current market; a tap opens the product's detail. */
public final class ClubOffersDetailActivity extends j.BaseActivity {
    public RecyclerView offersList;
    public RecyclerView productsList;

    /** The backend's club page. */
    static final class ClubOffers {
        OfferCRM[] offers;
        Product[] products;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_offers);
        offersList = findViewById(R.id.club_offers_list);
        productsList = findViewById(R.id.club_products_list);
        offersList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        productsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The path is markets/{market id}/club-offers, resolved by ApiClient.url.
        Request request = new Request.Builder().url(ApiClient.url("markets/" + SessionManager.getCurrentMarket().getId() + "/club-offers").build()).build();
        ApiClient.send(request, (body, error) -> {
            // On an error neither list gets an adapter, so both stay empty.
            if (error == null) {
                ClubOffers club = new Gson().fromJson(body, ClubOffers.class);
                List<OfferCRM> offers = Arrays.asList(club.offers);
                offersList.setAdapter(new MixedListAdapter(offers, offer -> {
                    // The click runs right away, with the list as the clicked view, rather than
                    // being set as a listener.
                    new ActionClickListener(this, (OfferCRM) offer).onClick(offersList);
                    return kotlin.Unit.INSTANCE;
                }, null, 0));
                productsList.setAdapter(new MixedListAdapter(Arrays.asList(club.products), product -> {
                    new ActionClickListener(this, (Product) product).onClick(productsList);
                    return kotlin.Unit.INSTANCE;
                }));
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
