/*
 * Empties a TaskDispatcher's queue on whatever thread runs it.
 */
package jobs;

import dispatch.TaskDispatcher;

/** Runs the work queued in a TaskDispatcher, in order, until its queue is empty. */
public final class DispatcherJob implements Runnable {
    private final TaskDispatcher dispatcher;

    public DispatcherJob(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Runnable work;
        // Polls until the queue is empty, so work added while it is emptying runs in the same
        // pass. If one task throws, the loop stops and the rest stay queued.
        while ((work = dispatcher.queue.poll()) != null) {
            work.run();
        }
    }
}
