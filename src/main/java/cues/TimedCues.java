/*
 * Immutable holder of a cue list and its display window in microseconds.
 */
package cues;

import collect.FrozenList;

/** Cues shown over [startUs, endUs); endUs TIME_UNSET means no end. */
public class TimedCues {
    /**
     * Compare endUs to this sentinel before treating it as a real bound.
     */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public final FrozenList<?> cues;
    public final long startUs, endUs;

    public TimedCues(FrozenList<?> cues, long startUs, long endUs) {
        this.cues = cues;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
