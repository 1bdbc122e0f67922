/*
 * Applies one span to the first exact, case-sensitive match of a string in a TextView's text.
 * strikeThrough and resize are shortcuts, and resize's size is in sp.
 */
package util;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

/** Styles the part of a TextView's text that matches a given string. */
public final class TextSpans {
    private TextSpans() {
    }

    public static void strikeThrough(TextView view, String part) {
        span(view, part, new StrikethroughSpan());
    }

    public static void resize(TextView view, String part, int sp) {
        span(view, part, new AbsoluteSizeSpan(sp, true));
    }

    /** Sets the style on the first occurrence of part in the view's text. */
    public static void span(TextView view, String part, Object style) {
        // Building from the view's current text keeps spans set by earlier calls, so styles stack.
        SpannableString text = new SpannableString(view.getText());
        int start = text.toString().indexOf(part);
        if (start >= 0 && !part.isEmpty()) {
            // For "R$ 10,00" in "De R$ 10,00", start is 3 and end is 11.
            text.setSpan(style, start, start + part.length(), 0);
            view.setText(text);
        }
    }
}
