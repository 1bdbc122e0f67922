/*
 * Styles a promotion label in place: bold that keeps the label's current font family, white text,
 * and the promotion_label background colour. Both colours are resolved from resources through the
 * view's context.
 */
package ui;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import caltanor.fgl.com.fortali.R;

/** The look of a promotion label: bold white text on the label colour. */
public final class PromotionLabels {
    private PromotionLabels() {
    }

    public static void style(TextView label) {
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        label.setTextColor(ContextCompat.getColor(label.getContext(), R.color.white));
        label.setBackgroundColor(ContextCompat.getColor(label.getContext(), R.color.promotion_label));
    }
}
