/*
 * Static helpers that forward a save outcome to the given callback synchronously, on the calling
 * thread.
 */
package C9;

import E.CaptureException;

public class SaveResults {
    public static void reportSaved(String path, SaveCallback callback) {
        callback.onImageSaved(path);
    }

    public static void reportError(SaveCallback callback, CaptureException error) {
        callback.onError(error);
    }
}
