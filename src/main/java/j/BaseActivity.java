/*
 * Tells App which screen is in front: each screen registers itself on resume and clears the entry
 * on pause.
 */
package j;

import androidx.appcompat.app.AppCompatActivity;

import app.core.App;

/** The app's screens share this base; it tells App which screen is in front. */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        App.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Android pauses the old screen before resuming the new one, so this null never wipes out
        // the next screen; between the two, App holds null.
        App.setCurrentActivity(null);
    }
}
