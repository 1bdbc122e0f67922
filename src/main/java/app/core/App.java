package app.core;

import android.app.Application;
import android.content.Context;

import app.shopping.AppPreferences;

/** The Application named in the manifest; hands its context and preferences to code outside any screen. */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppPreferences getPreferences() {
        return new AppPreferences(instance);
    }
}
