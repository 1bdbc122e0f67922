/*
 * Colours the first exact match of a string in a TextView by handing a foreground colour span to
 * TextSpans.span. No match, or an empty string, leaves the text unchanged.
 */
package styling;

import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import util.TextSpans;

/** Colours the part of a TextView's text that matches a given string. */
public final class TextHighlighter {
    private TextHighlighter() {
    }

    public static void highlight(TextView view, String part, int color) {
        TextSpans.span(view, part, new ForegroundColorSpan(color));
    }
}
