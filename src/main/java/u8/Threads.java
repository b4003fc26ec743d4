/*
 * checkMainThread throws IllegalStateException whenever it is called off the thread of Android's
 * main Looper.
 */
package u8;

import android.os.Looper;

public class Threads {
    public static void checkMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
