/*
 * Checked exception with no message, thrown by AsyncMapper.apply.
 */
package camera;

public class CaptureFailure extends Exception {
}
