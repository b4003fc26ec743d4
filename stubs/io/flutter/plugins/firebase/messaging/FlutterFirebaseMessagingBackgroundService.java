// Stands in for the Flutter plugin's background service; Z for its Dart background isolate.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final Isolate Z = new Isolate();

    public static class Isolate {
        public final List<Intent> handled = new ArrayList<>();

        public void X(Intent intent, CountDownLatch latch) {
            handled.add(intent);
            latch.countDown();
        }
    }
}
