/*
 * Builds its two text views in code. start fills and shows them, then posts the action that ends
 * the countdown. The time text is set once and does not tick down.
 */
package app.ui.tasks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A label and the time left; when the time is up both go away. */
public final class CountdownPanel extends LinearLayout {
    public long remainingMillis;
    public final TextView countdownLabel;
    public final TextView countdownView;

    public CountdownPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        countdownLabel = new TextView(context);
        countdownView = new TextView(context);
        addView(countdownLabel);
        addView(countdownView);
    }

    /** Shows the label and the minutes and seconds left, then ends the countdown after millis. */
    public void start(String label, long millis) {
        remainingMillis = millis;
        countdownLabel.setText(label);
        // Whole minutes, then seconds padded to two digits: 125000 ms gives "2:05", and 3600000
        // gives "60:00". Locale.ROOT keeps the digits ASCII.
        countdownView.setText(String.format(java.util.Locale.ROOT, "%d:%02d", millis / 60000, millis / 1000 % 60));
        countdownLabel.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.VISIBLE);
        postDelayed(new UiActionRunnable(this), millis);
    }
}
