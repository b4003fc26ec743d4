package app.tasks;

import static org.junit.Assert.*;

import J.Y_2;
import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import n1.B_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    B_2 p = new B_2();
    J1.w_2 w = new J1.w_2(new n1.y_2(p));
    CountDownLatch l = new CountDownLatch(1);
    Intent i = new Intent();
    TaskCompletionSource<Object> t = new TaskCompletionSource<>();
    Y_2 s = new Y_2();

    void run(int k, Object a, Object b) {
        Y_2.n.set(3);
        new TaskRunnable(k, a, b).run();
    }

    @Test public void k14() {
        s.e.complete(null);
        run(14, s, "");
        assertEquals(List.of(2, 0, "Surface terminated"), s.f);
    }

    @Test public void k18() {
        g1.Y_2 y = new g1.Y_2();
        run(18, w, y);
        assertSame(y, p.g1_3);
        assertSame(y, ((n1.v_2) p.s0.sent.get(0).get(1)).a);
    }

    @Test public void k19() {
        g1.n_2 f = new g1.n_2();
        new TaskRunnable(w, f, null).run();
        assertSame(f, p.S0);
        assertEquals(1017, p.y0.sent.get(0).get(1));
    }

    @Test public void k20() {
        n1.f_2 c = new n1.f_2();
        run(20, w, c);
        assertSame(c, ((o1.b_2) p.y0.sent.get(0).get(2)).b);
        assertNull(p.S0);
    }

    @Test public void k22() {
        run(22, (T.p_2) () -> i.setAction("r"), l);
        assertEquals("r", i.getAction());
        assertEquals(0, l.getCount());
    }

    @Test public void k23() {
        run(23, i, l);
        assertSame(i, io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.Z.handled.get(0));
        assertEquals(0, l.getCount());
    }

    @Test public void k27() {
        run(27, (S7.j_2) x -> x.setAction("h"), i);
        assertEquals("h", i.getAction());
    }

    @Test public void k28() {
        run(28, (S7.p_2) () -> "v", t);
        assertEquals("v", t.getTask().getResult());
    }

    @Test public void dflt() {
        T.g g = new T.g();
        T.a_2 a = new T.a_2();
        run(99, g, a);
        assertEquals(List.of(a), g.r0);
    }

    @Test public void errors() {
        s.e.cancel(true);
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(14, s, "st"));
        assertTrue(e.getMessage().endsWith("with unexpected exception."));
        assertEquals(3, Y_2.n.get());
        assertEquals("Unexpected surface termination for " + s + "\nStack Trace:\nst", ShadowLog.getLogsForTag("DeferrableSurface").get(0).msg);
        assertThrows(IllegalStateException.class, () -> run(22, (T.p_2) () -> { throw new IllegalStateException(); }, l));
        assertEquals(0, l.getCount());
        run(28, (S7.p_2) () -> { throw e; }, t);
        assertSame(e, t.getTask().getException());
    }
}
