/*
 * Checked exception carrying only a message, delivered through SaveCallback.onError.
 */
package E;

public class CaptureException extends Exception {
    public CaptureException(String message) {
        super(message);
    }
}
