/*
 * Holds one RequestTracker reference, fixed at construction.
 */
package I;

public class TrackerHolder {
    public final RequestTracker tracker;

    public TrackerHolder(RequestTracker tracker) {
        this.tracker = tracker;
    }
}
