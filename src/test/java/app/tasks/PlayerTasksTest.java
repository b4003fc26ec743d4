/*
 * Runs TaskRunnable kinds for surface termination, player video events, intent handling and task
 * completion. run sets DeferrableSurface.USED_COUNT to 3 before each task, so every count checked
 * starts from a known value. w wraps Player p, so events show up in its fields and in its recorded
 * listener and analytics calls.
 */
package app.tasks;

import static org.junit.Assert.*;

import J.DeferrableSurface;
import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import n1.Player;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {
    Player p = new Player();
    J1.PlayerListener w = new J1.PlayerListener(new n1.PlayerWrapper(p));
    CountDownLatch l = new CountDownLatch(1);
    Intent i = new Intent();
    TaskCompletionSource<Object> t = new TaskCompletionSource<>();
    DeferrableSurface s = new DeferrableSurface();

    void run(int k, Object a, Object b) {
        DeferrableSurface.USED_COUNT.set(3);
        new TaskRunnable(k, a, b).run();
    }

    @Test public void terminatesSurface() {
        s.terminationFuture.complete(null);
        run(14, s, "");
        // A completed termination records 2 and 0 together with the termination message.
        assertEquals(List.of(2, 0, "Surface terminated"), s.lastCounts);
    }

    @Test public void videoSizeChanged() {
        g1.VideoSize y = new g1.VideoSize();
        run(18, w, y);
        assertSame(y, p.videoSize);
        assertSame(y, ((n1.VideoSizeChanged) p.listeners.sent.get(0).get(1)).videoSize);
    }

    @Test public void videoFormatChanged() {
        g1.Format f = new g1.Format();
        // This constructor takes no kind: the format is stored on the player, and analytics
        // receives the event code 1017.
        new TaskRunnable(w, f, null).run();
        assertSame(f, p.videoFormat);
        assertEquals(1017, p.analyticsCollector.sent.get(0).get(1));
    }

    @Test public void videoDisabled() {
        n1.DecoderCounters c = new n1.DecoderCounters();
        run(20, w, c);
        assertSame(c, ((o1.CountersInvocation) p.analyticsCollector.sent.get(0).get(2)).counters);
        // Disabling video sends the counters to analytics and clears the stored format.
        assertNull(p.videoFormat);
    }

    @Test public void runsTaskThenCountsDown() {
        run(22, (T.p_2) () -> i.setAction("r"), l);
        assertEquals("r", i.getAction());
        // Kind 22 runs the task, then counts the latch down.
        assertEquals(0, l.getCount());
    }

    @Test public void handsIntentToBackgroundIsolate() {
        run(23, i, l);
        assertSame(i, io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.handled.get(0));
        assertEquals(0, l.getCount());
    }

    @Test public void handsIntentToHandler() {
        run(27, (S7.IntentHandler) x -> x.setAction("h"), i);
        assertEquals("h", i.getAction());
    }

    @Test public void completesWithSourceResult() {
        run(28, (S7.ResultSource) () -> "v", t);
        assertEquals("v", t.getTask().getResult());
    }

    @Test public void defaultKindAppends() {
        T.g g = new T.g();
        T.a_2 a = new T.a_2();
        run(99, g, a);
        // A kind with no special case, such as 99, appends the payload to g.r0.
        assertEquals(List.of(a), g.r0);
    }

    @Test public void errors() {
        // A cancelled termination throws, leaves USED_COUNT at 3, and logs the surface together
        // with the stack-trace text st.
        s.terminationFuture.cancel(true);
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(14, s, "st"));
        assertTrue(e.getMessage().endsWith("with unexpected exception."));
        assertEquals(3, DeferrableSurface.USED_COUNT.get());
        assertEquals("Unexpected surface termination for " + s + "\nStack Trace:\nst", ShadowLog.getLogsForTag("DeferrableSurface").get(0).msg);
        // The latch still counts down when the task throws.
        assertThrows(IllegalStateException.class, () -> run(22, (T.p_2) () -> { throw new IllegalStateException(); }, l));
        assertEquals(0, l.getCount());
        // A failing result source fails t with that same exception.
        run(28, (S7.ResultSource) () -> { throw e; }, t);
        assertSame(e, t.getTask().getException());
    }
}
