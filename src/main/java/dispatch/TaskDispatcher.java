/*
 * Collects work in a thread-safe queue. For each dispatch, it posts a UiActionRunnable for this
 * dispatcher to the main looper.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ui.tasks.UiActionRunnable;

/** Queues work and has it run off the main thread, one DispatcherJob at a time. */
public final class TaskDispatcher {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public void dispatch(Runnable work) {
        // The work is queued before the post, so the posted runnable finds it already there.
        queue.add(work);
        new Handler(Looper.getMainLooper()).post(new UiActionRunnable(this));
    }
}
