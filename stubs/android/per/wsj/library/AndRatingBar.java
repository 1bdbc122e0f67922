/*
 * Stand-in for per.wsj.library.AndRatingBar (the AndRatingBar library, which no registry here
 * serves): a plain RatingBar under that name, for the review rows' layouts.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context) {
        super(context);
    }

    /**
     * Reads none of the library's own star attributes, which the real view applies.
     */
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
