/*
 * Holds a surface's lock, use count, closed flag and termination future, plus static counters
 * shared by every instance.
 */
package J;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DeferrableSurface {
    public static final AtomicInteger USED_COUNT = new AtomicInteger(), TOTAL_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public final n0.ResolvableFuture terminationFuture = new n0.ResolvableFuture();
    public boolean closed;
    public int useCount;
    public List<Object> lastCounts;

    // Records the termination counts.
    public void recordCounts(int usedCount, int totalCount, String message) {
        // List.of rejects nulls, so a null message throws NullPointerException, and the stored
        // list is immutable.
        lastCounts = List.of(usedCount, totalCount, message);
    }
}
