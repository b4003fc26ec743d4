/*
 * Writes warnings through android.util.Log at WARN priority.
 */
package k6;

public class Logger {
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
