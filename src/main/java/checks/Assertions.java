/*
 * Throws IllegalStateException with a formatted message when a check fails.
 */
package checks;

public class Assertions {
    public static void check(String format, boolean condition, Object... args) {
        // Arguments are evaluated even when the check passes, and check("got %d", false, 3) throws
        // "got 3".
        if (!condition) fail(format, args);
    }

    // %d read as %s, so a non-number argument (an enum) still gives this message.
    public static void fail(String format, Object... args) {
        throw new IllegalStateException(String.format(format.replace("%d", "%s"), args));
    }
}
