/*
 * Callbacks a Countdown uses to format each tick and to end.
 */
package app.timer;

/** What a Countdown shows each second and does at the end. */
public interface CountdownListener {
    void onFinish();

    String formatTime(long millis);
}
