/*
 * Turns a Corruption into a result of any type for the caller.
 */
package store;

public interface CorruptionCallback {
    Object invokeCallback(Corruption corruption);
}
