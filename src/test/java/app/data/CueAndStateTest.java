/*
 * Tests the cue, store-state, digest, join and set behavior of MultiHolder. The test class is
 * itself the Store and the Continuation handed to MultiHolder: collectWith passes the empty
 * DataStream d straight to the transform, so the suspend call returns the transform's value
 * directly, and resumeWith ignores its result.
 */
package app.data;

import static org.junit.Assert.*;

import cues.TimedCues;
import flow.DataStream;
import java.security.MessageDigest;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.*;
import org.junit.Test;
import store.*;

// Also the wrapped Store and the suspend call's continuation.
public class CueAndStateTest implements Store, Continuation {
    static final long U = TimedCues.TIME_UNSET;
    DataStream d = Collections::emptyIterator;

    public Object collectWith(Function2 t, Continuation c) { return t.invoke(d, c); }
    public DataStream getData() { return d; }
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    public void resumeWith(Object r) {}

    static boolean add(MultiHolder h, long s, long e, long t) {
        return h.addCue(new TimedCues(collect.ArrayFrozenList.EMPTY, s, e), t);
    }

    @Test
    public void cues() {
        var h = new MultiHolder(14);
        add(h, 0, U, 0);
        add(h, 100, U, 0);
        // With cues starting at 0 and 100, adding one at 50 while the time is 120 must return
        // false, and findIndex(50) is then expected to give 2.
        assertFalse(add(h, 50, U, 120));
        assertEquals(2, h.findIndex(50));
        h.clear();
        add(h, 0, 100, 0);
        add(h, 200, 300, 0);
        assertTrue(h.getSegment(150).isEmpty());
        // Cues span 0–100 and 200–300, so nothing is shown at 150. The next sample times after 50,
        // 150 and 250 are 100, 200 and 300, and after 300 Long.MIN_VALUE marks none. Seeks to 50,
        // 150 and 200 move to 0, 100 and 200.
        assertEquals(List.of(100L, 200L, 300L, Long.MIN_VALUE, 0L, 100L, 200L),
            List.of(h.getNextSampleTime(50), h.getNextSampleTime(150), h.getNextSampleTime(250), h.getNextSampleTime(300),
                h.getAdjustedSeekTime(50), h.getAdjustedSeekTime(150), h.getAdjustedSeekTime(200)));
        add(h, 400, U, 0);
        h.discardTo(250);
        assertEquals(1, h.findIndex(250));
        assertThrows(IllegalArgumentException.class, () -> add(h, U, 9, 0));
    }

    @Test
    public void store() {
        var h = new MultiHolder(this, 0);
        assertSame(d, h.getData());
        assertEquals(List.of(d), h.collectWith((Function2) (x, k) -> List.of(x), this));
        var k = new Corruption("x");
        assertEquals(List.of(k), new MultiHolder((Function1) List::of).invokeCallback(k));
        h = new MultiHolder(23);
        assertSame(Uninitialized.INSTANCE, h.getState());
        StoreState l = new Loaded(1), c = new Closed(2);
        // Expected: Loaded(1) replaces ReadFailed(5) despite its lower version, and a second
        // Loaded(1) leaves the first in place.
        for (var n : new StoreState[] {new ReadFailed(5), l, new Loaded(1)}) h.updateState(n);
        assertSame(l, h.getState());
        h.updateState(c);
        // Once the state is Closed, even a newer Loaded(9) is ignored.
        h.updateState(new Loaded(9));
        assertSame(c, h.getState());
    }

    @Test
    public void digestJoinSet() throws Exception {
        var a = MessageDigest.getInstance("MD5");
        // The digest must receive the byte 9, then the long's eight bytes big-endian, 01 through
        // 08.
        new MultiHolder(15).updateDigest(new byte[] {9}, 0x0102030405060708L, a);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(new byte[] {9, 1, 2, 3, 4, 5, 6, 7, 8}), a.digest());
        var j = new MultiHolder(",");
        assertEquals("a,b,c", j.join(List.of("a", "b", "c")));
        assertEquals("", j.join(List.of()));
        assertThrows(NullPointerException.class, () -> j.join(Arrays.asList("a", null)));
        var h = new MultiHolder(7);
        // The view is expected to be live: an item added to the backing value shows up in it,
        // while adding through the view throws.
        Set s = h.getUnmodifiableSet();
        ((Set) h.value).add("x");
        assertTrue(s.contains("x"));
        assertThrows(UnsupportedOperationException.class, () -> s.add("y"));
    }
}
