/*
 * Runs TaskRunnable with different int kinds against capture trackers, listener sets, LiveData and
 * futures, each synchronously through run. Rec stores the last value any callback hands it, so
 * each check reads cb.v. tr wraps a request that saves to file o and runs its callbacks inline
 * through Runnable::run.
 */
package app.tasks;

import static org.junit.Assert.*;

import C9.SaveCallback;
import E.CaptureException;
import I.*;
import J.*;
import android.graphics.Bitmap;
import android.media.ImageWriter;
import androidx.lifecycle.MutableLiveData;
import java.io.File;
import n0.Completer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class CaptureTasksTest {
    static class Rec implements SaveCallback, Observer {
        Object v;
        public void onImageSaved(String p) { v = p; }
        public void onError(CaptureException e) { v = e; }
        public void onBitmap(Bitmap b) { v = b; }
        public void onNewData(Object o) { v = o; }
        public void onError(Throwable t) {}
    }

    Rec cb = new Rec();
    RequestTracker tr = new RequestTracker(new CaptureRequest(Runnable::run, new A3.SaveTarget(new File("o"), cb)));

    static void run(int n, Object t, Object p) {
        new TaskRunnable(n, t, p).run();
    }

    static String fail(int n, Object t, Object p) {
        return assertThrows(RuntimeException.class, () -> run(n, t, p)).getMessage();
    }

    @Test
    public void capture() {
        // Before captureCompleter is set, kind 0 must fail; once it is set, kind 0 marks tr done
        // and reports the absolute path of o.
        assertEquals("onImageCaptured() must be called before onFinalResult()", fail(0, new TrackerHolder(tr), null));
        tr.captureCompleter.set(null);
        run(0, new TrackerHolder(tr), new x7.OutputResults());
        assertTrue(tr.done && cb.v.equals(new File("o").getAbsolutePath()));
        var bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        run(1, new TrackerHolder(tr), bm);
        assertSame(bm, cb.v);
        // An aborted tracker must not call the callback again, so cb.v stays null.
        tr.aborted = true; cb.v = null;
        run(0, new TrackerHolder(tr), new x7.OutputResults());
        assertNull(cb.v);
        var reg = new TrackerRegistry(); reg.trackers.add(tr);
        // Kind 2 removes the tracker from the registry.
        run(2, reg, tr);
        assertTrue(reg.trackers.isEmpty());
        var err = new CaptureException(null); run(4, tr.request, err);
        assertSame(err, cb.v);
        // A request with no callback fails, because exactly one is required.
        assertEquals("One and only one callback is allowed.", fail(4, new CaptureRequest(null, null), null));
    }

    @Test
    public void listeners() {
        var w = new E7.ListenerSet();
        Listener one = new Listener() {}, two = new Listener() {};
        w.listeners.add(one); w.listeners.add(two);
        var f = w.completer = new Completer();
        // Removing both listeners completes the pending future with null and clears the completer.
        run(12, w, one); run(12, w, two);
        assertTrue(f.future.join() == null && w.completer == null && w.listeners.isEmpty());
    }

    @Test
    public void live() {
        var o = new Observable(); o.current.value = "v";
        run(13, o, cb);
        assertEquals("v", cb.v);
        var live = new MutableLiveData<Object>(); var obs = new LiveDataObserver(cb);
        live.observeForever(obs);
        // Kind 15 removes the observer; kind 16 fails the completer while there is no value, and
        // later completes it with the State held in a StateValue.
        run(15, new LiveDataHolder(live), obs);
        assertFalse(live.hasObservers());
        var c = new Completer();
        run(16, new LiveDataHolder(live), c);
        assertEquals("Observable has not yet been initialized with a value.", c.future.handle((v, e) -> e.getMessage()).join());
        var s = new State(); var value = new StateValue(s);
        live.setValue(value);
        run(16, new LiveDataHolder(live), c = new Completer());
        run(17, obs, value);
        assertTrue(c.future.join() == s && cb.v == s);
        // An inactive observer ignores new values, so cb.v keeps s.
        obs.active.set(false); run(17, obs, null);
        assertSame(s, cb.v);
    }

    @Test
    public void source() {
        var m = new L.Mediator(); var src = new MutableLiveData<Object>();
        m.activeCount = 1;
        // An activeCount of 1 makes the mediator subscribe at once, so a value set on src reaches
        // it; adding src again, or a null source, fails.
        run(21, m, src);
        src.setValue("x");
        assertEquals("x", m.getValue());
        assertEquals("This source was already added with the different observer", fail(21, m, src));
        assertEquals("source cannot be null", fail(21, m, null));
    }

    @Test
    public void cancelRelease() {
        var c = new Completer(); var f = new n0.ResolvableFuture();
        run(25, c, f);
        // Kind 25 completes c with null and cancels f.
        assertTrue(c.future.join() == null && f.isCancelled());
        var w = Shadow.newInstanceOf(ImageWriter.class);
        // Kind 26 hands the writer to the release listener.
        run(26, (ImageWriter.OnImageReleasedListener) x -> cb.v = x, w);
        assertSame(w, cb.v);
    }
}
