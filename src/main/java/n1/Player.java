/*
 * Holds the current video size and format, an analytics collector, and a dispatcher that records
 * listener events.
 */
package n1;

import java.util.ArrayList;
import java.util.List;

public class Player {
    public g1.VideoSize videoSize;
    public g1.Format videoFormat;
    public final o1.AnalyticsCollector analyticsCollector = new o1.AnalyticsCollector();
    public final Dispatcher listeners = new Dispatcher();

    // Records each (event, invocation) sent to the player's listeners.
    public static class Dispatcher {
        public final List<List<Object>> sent = new ArrayList<>();

        public void sendEvent(int event, VideoSizeChanged invocation) {
            // List.of rejects a null invocation with NullPointerException, and events keep their
            // send order.
            sent.add(List.of(event, invocation));
        }
    }
}
