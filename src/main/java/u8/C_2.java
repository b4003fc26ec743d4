package u8;

import android.os.Looper;

public class C_2 {
    public static void a() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
