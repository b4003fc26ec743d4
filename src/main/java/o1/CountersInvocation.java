/*
 * Immutable bundle of a kind, an event time and DecoderCounters.
 */
package o1;

public class CountersInvocation {
    public final int kind;
    public final Object eventTime;
    public final n1.DecoderCounters counters;

    public CountersInvocation(int kind, Object eventTime, n1.DecoderCounters counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }
}
