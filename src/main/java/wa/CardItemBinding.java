/*
 * Holds the single CardView that makes up a card row.
 */
package wa;

import androidx.cardview.widget.CardView;

/** A row that is one card. */
public final class CardItemBinding {
    public final CardView cardView;

    public CardItemBinding(CardView cardView) {
        this.cardView = cardView;
    }
}
