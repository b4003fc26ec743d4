/*
 * Adapts a LiveData observer to a J.Observer, and each change runs a new TaskRunnable
 * synchronously on the thread LiveData dispatches on.
 */
package J;

import app.tasks.TaskRunnable;
import java.util.concurrent.atomic.AtomicBoolean;

/** Hands each change of a live value to its observer, as kind 17 does. */
public class LiveDataObserver implements androidx.lifecycle.Observer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Observer observer;

    public LiveDataObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // A new runnable is built per value and run at once, so changes are handled in delivery
        // order.
        new TaskRunnable(17, this, value).run();
    }
}
