/*
 * Holds the running Application in a static field so code without a screen can reach a Context and
 * preferences. It also keeps a static reference to the foreground Activity. INSTANCE is set in
 * onCreate, so the static getters return null before then. Screens must call setCurrentActivity
 * themselves for getCurrentActivity to be current.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.shopping.AppPreferences;

/**
 * The Application named in the manifest; hands its context, its preferences and the screen in
 * front to code outside any screen.
 */
public class App extends Application {
    /**
     * Null until onCreate runs.
     */
    public static App INSTANCE;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
    }

    public static Context getContext() {
        return INSTANCE;
    }

    public static AppPreferences getPreferences() {
        // Builds a new AppPreferences on every call.
        return new AppPreferences(INSTANCE);
    }

    /** The resumed screen, or null while none is. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Overwritten by each call and never cleared here; callers pass null when no screen is
     * resumed.
     */
    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
