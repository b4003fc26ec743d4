/*
 * Operations run synchronously on the caller's thread, so their exceptions propagate directly
 * rather than failing the returned Task.
 */
package A7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// The client's operation queue: runs each operation at once; the Task completes once it has run.
public class AsyncQueue {
    public Task<Void> enqueue(NetworkOperation operation) {
        operation.run();
        return Tasks.forResult(null);
    }
}
