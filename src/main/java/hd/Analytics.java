/*
 * Stand-in for the analytics services (Firebase, Facebook, AppsFlyer), which are not rebuilt: each
 * event is written to the log.
 */
package hd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Every method writes one Log.i line under the tag Analytics, prefixed by firebase, facebook,
 * appsflyer or screen, with params shown through Map's toString.
 */
public final class Analytics {
    /**
     * The only instance; the private constructor stops any other from being made.
     */
    public static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public void logEvent(String name, Map params) {
        Log.i("Analytics", "firebase " + name + " " + params);
    }

    public void logFacebookEvent(Context context, String name, Double value, Map params) {
        Log.i("Analytics", "facebook " + name + " " + value + " " + params);
    }

    public void logAppsFlyerEvent(Context context, String name, Map params) {
        Log.i("Analytics", "appsflyer " + name + " " + params);
    }

    public void trackScreen(String screen, Activity activity) {
        // Logs the activity's simple class name, so activity must be non-null.
        Log.i("Analytics", "screen " + screen + " " + activity.getClass().getSimpleName());
    }
}
