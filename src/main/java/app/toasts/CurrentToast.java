/*
 * One static slot shared app-wide; it starts null until a toast is stored.
 */
package app.toasts;

import android.widget.Toast;

/** The toast on screen, so that a new message can cancel it first. */
public final class CurrentToast {
    public static Toast toast;

    private CurrentToast() {
    }
}
