/*
 * Holds the network flag that NetworkOperation writes, and a terminated flag, starting false, that
 * makes verifyNotTerminated throw.
 */
package A7;

// Database client: its operations run on its queue; unusable once terminated.
public class Client {
    public final AsyncQueue queue = new AsyncQueue();
    public boolean networkEnabled = true, terminated;

    public void verifyNotTerminated() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }
}
