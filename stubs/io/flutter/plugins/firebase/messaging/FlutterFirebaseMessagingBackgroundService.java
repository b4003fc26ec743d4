// Stands in for the Flutter plugin's background service; flutterBackgroundExecutor runs its Dart
// background isolate.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final BackgroundExecutor flutterBackgroundExecutor = new BackgroundExecutor();

    public static class BackgroundExecutor {
        public final List<Intent> handled = new ArrayList<>();

        /**
         * Unlike the plugin, runs no Dart isolate; it just records the intent and releases the
         * latch at once.
         */
        public void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
            handled.add(intent);
            latch.countDown();
        }
    }
}
