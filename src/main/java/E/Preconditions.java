/*
 * The message comes before the condition, and IllegalStateException is thrown when the condition
 * is false.
 */
package E;

public class Preconditions {
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
