/*
 * Receives a capture's outcome: a saved path, a failure, or a bitmap.
 */
package C9;

import E.CaptureException;
import android.graphics.Bitmap;

public interface SaveCallback {
    void onImageSaved(String path);

    void onError(CaptureException error);

    void onBitmap(Bitmap bitmap);
}
