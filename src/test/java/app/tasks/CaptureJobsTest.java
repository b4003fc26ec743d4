package app.tasks;

import static org.junit.Assert.*;

import C9.M_2;
import E.c0_2;
import I.*;
import J.*;
import android.graphics.Bitmap;
import android.media.ImageWriter;
import androidx.lifecycle.D_2;
import java.io.File;
import n0.h_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class CaptureJobsTest {
    static class Rec implements M_2, r0_2 {
        Object v;
        public void a(String p) { v = p; }
        public void b(c0_2 e) { v = e; }
        public void c(Bitmap b) { v = b; }
        public void a(Object o) { v = o; }
        public void onError(Throwable t) {}
    }

    Rec cb = new Rec();
    r_2 tr = new r_2(new f_2(Runnable::run, new A3.d_2(new File("o"), cb)));

    static void run(int n, Object t, Object p) {
        new TaskRunnable(n, t, p).run();
    }

    static String fail(int n, Object t, Object p) {
        return assertThrows(RuntimeException.class, () -> run(n, t, p)).getMessage();
    }

    @Test
    public void capture() {
        assertEquals("onImageCaptured() must be called before onFinalResult()", fail(0, new p_2(tr), null));
        tr.c.b(null);
        run(0, new p_2(tr), new x7.Q_2());
        assertTrue(tr.done && cb.v.equals(new File("o").getAbsolutePath()));
        var bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        run(1, new p_2(tr), bm);
        assertSame(bm, cb.v);
        tr.g = true; cb.v = null;
        run(0, new p_2(tr), new x7.Q_2());
        assertNull(cb.v);
        var reg = new t_2(); reg.e.add(tr);
        run(2, reg, tr);
        assertTrue(reg.e.isEmpty());
        var err = new c0_2(null); run(4, tr.a, err);
        assertSame(err, cb.v);
        assertEquals("One and only one callback is allowed.", fail(4, new f_2(null, null), null));
    }

    @Test
    public void listeners() {
        var w = new E7.j_2();
        H_2 one = new H_2() {}, two = new H_2() {};
        w.d.add(one); w.d.add(two);
        var f = w.f = new h_2();
        run(12, w, one); run(12, w, two);
        assertTrue(f.b.join() == null && w.f == null && w.d.isEmpty());
    }

    @Test
    public void live() {
        var o = new U_2(); o.a.b = "v";
        run(13, o, cb);
        assertEquals("v", cb.v);
        var live = new D_2(); var obs = new l0_2(cb);
        live.b.add(obs);
        run(15, new k(live), obs);
        assertTrue(live.b.isEmpty());
        var c = new h_2();
        run(16, new k(live), c);
        assertEquals("Observable has not yet been initialized with a value.", c.b.handle((v, e) -> e.getMessage()).join());
        var s = new G(); live.a = new m0_2(s);
        run(16, new k(live), c = new h_2());
        run(17, obs, live.a);
        assertTrue(c.b.join() == s && cb.v == s);
        obs.a.set(false); run(17, obs, null);
        assertSame(s, cb.v);
    }

    @Test
    public void source() {
        var m = new L.r_2(); var src = new D_2();
        m.c = 1;
        run(21, m, src);
        assertTrue(src.b.contains(m.l.get(src)));
        assertEquals("This source was already added with the different observer", fail(21, m, src));
        assertEquals("source cannot be null", fail(21, m, null));
    }

    @Test
    public void cancelRelease() {
        var c = new h_2(); var f = new n0.k();
        run(25, c, f);
        assertTrue(c.b.join() == null && f.isCancelled());
        var w = Shadow.newInstanceOf(ImageWriter.class);
        run(26, (x.F0_2) x -> cb.v = x, w);
        assertSame(w, cb.v);
    }
}
