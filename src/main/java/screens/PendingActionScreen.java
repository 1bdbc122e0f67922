/*
 * Keeps one deferred action. On each resume, it posts a UiActionRunnable to the decor view, which
 * runs on the main thread after onResume returns.
 */
package screens;

import app.ui.tasks.UiActionRunnable;

/** A screen that runs an action left for it once it is back in front. */
public class PendingActionScreen extends j.BaseActivity {
    public Runnable pendingAction;

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().post(new UiActionRunnable(this));
    }

    public void runPendingAction() {
        // The field is cleared before the action runs, so the action runs at most once and can
        // leave a new pendingAction without having it erased.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}
