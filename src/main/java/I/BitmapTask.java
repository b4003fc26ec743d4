/*
 * Packages a bitmap with its capture request so that delivery waits until the task is run.
 */
package I;

import android.graphics.Bitmap;

/** Kind 1: hands the bitmap to the callback of the request's save target. */
public class BitmapTask implements Runnable {
    public final CaptureRequest request;
    public final Bitmap bitmap;
    public final int kind;

    public BitmapTask(CaptureRequest request, Bitmap bitmap, int kind) {
        this.request = request;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    /**
     * Delivers on whichever thread runs the task, and a null save target or callback throws
     * NullPointerException.
     */
    public void run() {
        request.saveTarget.callback.onBitmap(bitmap);
    }
}
