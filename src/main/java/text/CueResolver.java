/*
 * Contract for adding timed cues, querying them by time, discarding up to a time, and clearing
 * them all.
 */
package text;

import collect.FrozenList;
import cues.TimedCues;

public interface CueResolver {
    boolean addCue(TimedCues timedCues, long timeUs);

    FrozenList<?> getSegment(long timeUs);

    void discardTo(long timeUs);

    long getNextSampleTime(long timeUs);

    long getAdjustedSeekTime(long timeUs);

    void clear();
}
