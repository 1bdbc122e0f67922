/*
 * Drives a TextView from CountDownTimer ticks, with a listener supplying the text and the end
 * action; start must be called to begin.
 */
package app.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down each second, showing the listener's text of the time left, then calls onFinish. */
public final class Countdown extends CountDownTimer {
    private final TextView text;
    private final CountdownListener listener;

    public Countdown(long millis, TextView text, CountdownListener listener) {
        // Negative times are clamped to 0, and ticks come every 1000 ms.
        super(Math.max(millis, 0), 1000);
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        text.setText(listener.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }
}
