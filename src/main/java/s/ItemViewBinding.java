/*
 * Holds the views of one review question row in one of three layouts: options with a radio group
 * and subtitle, free text with an EditText, or a scale with a rating bar. Each public constructor
 * fills only its layout's views and passes null for the rest through the private full constructor.
 * Code reading a field must therefore know which layout it bound.
 */
package s;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import per.wsj.library.AndRatingBar;

/**
 * Views of a review question row: the options, text and scale layouts each fill their own fields
 * and leave the others null.
 */
public final class ItemViewBinding {
    public final ConstraintLayout rootView;
    public final TextView orderNumberTextView;
    public final TextView questionTextView;
    public final RadioGroup radioGroup;
    public final TextView subtitleTextView;
    public final EditText rateEditText;
    public final AndRatingBar ratingBar;
    public final TextView titleTextView;

    private ItemViewBinding(ConstraintLayout rootView, TextView orderNumberTextView, TextView questionTextView,
                            RadioGroup radioGroup, TextView subtitleTextView, EditText rateEditText,
                            AndRatingBar ratingBar, TextView titleTextView) {
        this.rootView = rootView;
        this.orderNumberTextView = orderNumberTextView;
        this.questionTextView = questionTextView;
        this.radioGroup = radioGroup;
        this.subtitleTextView = subtitleTextView;
        this.rateEditText = rateEditText;
        this.ratingBar = ratingBar;
        this.titleTextView = titleTextView;
    }

    /**
     * Options form: it has no order number, but it is the only form with a subtitle.
     */
    public ItemViewBinding(ConstraintLayout rootView, TextView questionTextView, RadioGroup radioGroup,
                           TextView subtitleTextView, TextView titleTextView) {
        this(rootView, null, questionTextView, radioGroup, subtitleTextView, null, null, titleTextView);
    }

    /**
     * Text form. The text and scale forms differ only in the type of their fourth parameter, so a
     * literal null in that place would be ambiguous and would not compile.
     */
    public ItemViewBinding(ConstraintLayout rootView, TextView orderNumberTextView, TextView questionTextView,
                           EditText rateEditText, TextView titleTextView) {
        this(rootView, orderNumberTextView, questionTextView, null, null, rateEditText, null, titleTextView);
    }

    public ItemViewBinding(ConstraintLayout rootView, TextView orderNumberTextView, TextView questionTextView,
                           AndRatingBar ratingBar, TextView titleTextView) {
        // Scale form: it has an order number and a rating bar, but no radio group or subtitle.
        this(rootView, orderNumberTextView, questionTextView, null, null, null, ratingBar, titleTextView);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
