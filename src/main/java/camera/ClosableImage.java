/*
 * Tracks only whether close was called, and closing twice is harmless.
 */
package camera;

public class ClosableImage {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
