/*
 * Checked exception that carries only a message and is handed to CorruptionCallback.
 */
package store;

/** Stored data found corrupt. */
public class Corruption extends Exception {
    public Corruption(String message) {
        super(message);
    }
}
