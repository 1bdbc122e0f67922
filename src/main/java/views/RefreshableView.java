/*
 * Runs an optional refresh callback and then redraws, and requestRefresh defers that work to the
 * view's UI-thread queue.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.tasks.UiActionRunnable;

/** A view whose content is redrawn on request by its refresh action. */
public final class RefreshableView extends FrameLayout {
    public Runnable onRefresh;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void requestRefresh() {
        // Posting returns at once, and the posted runnable runs on a later pass of the main
        // looper.
        post(new UiActionRunnable(this));
    }

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
        // Invalidating after the callback means the redraw sees whatever it changed; with no
        // callback the view still redraws.
        invalidate();
    }
}
