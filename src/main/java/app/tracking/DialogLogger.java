/*
 * Stand-in for the analytics of shown dialogs (an analytics service, not rebuilt): each message is
 * written to the log.
 */
package app.tracking;

import android.app.Activity;
import android.util.Log;

public final class DialogLogger {
    private DialogLogger() {
    }

    /**
     * Writes an info-level log line tagged "DialogLogger", e.g. "OrdersActivity: Saved" for a
     * message from that activity.
     */
    public static void logMessage(Activity activity, String message) {
        Log.i("DialogLogger", activity.getClass().getSimpleName() + ": " + message);
    }
}
