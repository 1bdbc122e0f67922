/*
 * Closes the WebSocket that waits for the payment when the task runs. Code 1000 is the WebSocket
 * standard's normal-closure code. The reason text carries the order id read from preferences under
 * LAST_PIX_ORDER_ID.
 */
package tasks;

import app.shopping.AppPreferences;
import okhttp3.WebSocket;

/** Runs when the Pix payment time is up: the socket that waited for the payment is closed. */
public final class PixTimeoutTask implements Runnable {
    private final AppPreferences preferences;
    private final WebSocket webSocket;

    public PixTimeoutTask(AppPreferences preferences, WebSocket webSocket) {
        this.preferences = preferences;
        this.webSocket = webSocket;
    }

    @Override
    public void run() {
        webSocket.close(1000, "Pix expired for order " + preferences.getInt("LAST_PIX_ORDER_ID"));
    }
}
