/*
 * Stamps events with the elapsed-realtime clock and a period, and records each sent event in
 * order.
 */
package o1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnalyticsCollector {
    public final Periods periods = new Periods();
    public final List<List<Object>> sent = new ArrayList<>();

    public static class Periods {
        public D1.PeriodId reading;
    }

    // An event time: the clock and the period it concerns (may be null).
    public Object generateEventTime(D1.PeriodId period) {
        // Arrays.asList accepts the null period that List.of would reject.
        return Arrays.asList(android.os.SystemClock.elapsedRealtime(), period);
    }

    public Object generateReadingEventTime() {
        return generateEventTime(periods.reading);
    }

    public void sendEvent(Object time, int code, Object invocation) {
        // Here List.of throws NullPointerException if time or invocation is null.
        sent.add(List.of(time, code, invocation));
    }
}
