/*
 * open is volatile, so a change made on one thread is seen by other threads without locking.
 */
package sync;

/** While closed, completed loads are reported as errors. */
public class LoadGate {
    public static final Object lock = new Object();
    public static volatile boolean open = true;
}
