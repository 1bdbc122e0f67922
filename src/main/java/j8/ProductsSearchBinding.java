/*
 * Holds the views of products_search_activity, all set once in the constructor. These are the
 * search field and its card, the products list, the loading spinner, the suggestion label and its
 * container, and the cart, scanner and voice-search buttons. The root stays private and is reached
 * through getRoot.
 */
package j8;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caltanor.core.views.SpinnerView;

/** The views of products_search_activity. */
public final class ProductsSearchBinding {
    private final ConstraintLayout rootView;
    public final SpinnerView activityIndicator;
    public final Button cartButton;
    public final RecyclerView productsRecyclerView;
    public final Button scannerButton;
    public final CardView searchCardView;
    public final EditText searchEditText;
    public final ConstraintLayout suggestionContainer;
    public final TextView suggestionLabel;
    public final Button voiceSearchButton;

    /**
     * After rootView, the arguments follow the alphabetical order of the field names. Three are
     * Buttons and two are ConstraintLayouts, so a wrong order still compiles.
     */
    public ProductsSearchBinding(ConstraintLayout rootView, SpinnerView activityIndicator, Button cartButton,
                                 RecyclerView productsRecyclerView, Button scannerButton, CardView searchCardView,
                                 EditText searchEditText, ConstraintLayout suggestionContainer, TextView suggestionLabel,
                                 Button voiceSearchButton) {
        this.rootView = rootView;
        this.activityIndicator = activityIndicator;
        this.cartButton = cartButton;
        this.productsRecyclerView = productsRecyclerView;
        this.scannerButton = scannerButton;
        this.searchCardView = searchCardView;
        this.searchEditText = searchEditText;
        this.suggestionContainer = suggestionContainer;
        this.suggestionLabel = suggestionLabel;
        this.voiceSearchButton = voiceSearchButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
