package app.tasks;

import static org.junit.Assert.*;

import E9.z_2;
import I9.e_2;
import I9.l_2;
import com.google.android.gms.tasks.*;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirestoreJobsTest {
    final l_2 app = new l_2();
    final e_2 plugin = new e_2();
    final TaskCompletionSource<Object> done = new TaskCompletionSource<>();
    boolean ok;
    Exception err;
    final z_2 cb = new z_2() {
        public void d(Object r) { ok = true; }
        public void error(Exception e) { err = e; }
    };

    @Before
    public void reset() { e_2.Y.clear(); }

    void run(int kind, Object target, Object payload) throws Exception {
        Thread t = new Thread(new TaskRunnable(kind, target, payload));
        t.start();
        t.join();
    }

    @Test
    public void storeCommands() throws Exception {
        run(5, app, cb);
        run(10, app, cb);
        FirebaseFirestore s = e_2.b(app);
        assertTrue(ok && s.a == 1 && s.l == 1);
    }

    @Test
    public void clientOperations() throws Exception {
        run(6, app, cb);
        A7.A_2 c = e_2.b(app).k_2.c;
        assertFalse(c.networkEnabled);
        run(9, app, cb);
        assertTrue(c.networkEnabled && ok);
    }

    @Test
    public void loggingSwitch() {
        new TaskRunnable(7, true, cb).run();
        assertEquals(1, k4.e_2.b);
        new TaskRunnable(7, false, cb).run();
        assertEquals(2, k4.e_2.b);
        assertTrue(ok);
    }

    @Test
    public void terminateOne() throws Exception {
        FirebaseFirestore s = e_2.b(app);
        run(11, app, cb);
        assertTrue(s.terminated && ok && e_2.Y.isEmpty());
    }

    @Test
    public void terminateAll() throws Exception {
        FirebaseFirestore s = e_2.b(app), t = e_2.b(new l_2());
        run(8, plugin, done);
        assertTrue(s.terminated && t.terminated && plugin.reset && e_2.Y.isEmpty());
        assertNull(done.getTask().getResult());
    }

    @Test
    public void pluginStart() {
        new TaskRunnable(24, new M9.b_2(), done).run();
        assertTrue(done.getTask().getResult() instanceof D9.e_2);
    }

    @Test
    public void errorsReachCallback() {
        new TaskRunnable(5, app, cb).run();
        assertTrue(err instanceof IllegalStateException);
        new TaskRunnable(7, null, cb).run();
        assertTrue(err instanceof NullPointerException);
    }

    @Test
    public void terminateAllStopsAtFirstFailure() throws Exception {
        FirebaseFirestore bad = new FirebaseFirestore(app) {
            public Task<Void> j() { return Tasks.forException(new Exception("down")); }
        };
        e_2.Y.put(bad, new I9.b_2());
        run(8, plugin, done);
        assertEquals("down", done.getTask().getException().getCause().getMessage());
        assertTrue(!plugin.reset && e_2.Y.containsKey(bad));
    }
}
