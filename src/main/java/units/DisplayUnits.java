/*
 * Converts dp to pixels by multiplying by the screen density and rounding, so 10 dp at density
 * 2.75 is 27.5, which rounds to 28.
 */
package units;

import android.content.Context;

/** Turns dp into pixels of the screen. */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
