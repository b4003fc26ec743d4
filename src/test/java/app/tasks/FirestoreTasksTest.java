/*
 * Runs Firestore TaskRunnable kinds and checks their results through cb, which sets ok on success
 * and err on error. run executes each task on a new thread and joins it, so assertions after it
 * see the results. reset clears the shared instance map so that each test gets fresh
 * FirebaseFirestore objects.
 */
package app.tasks;

import static org.junit.Assert.*;

import E9.Result;
import I9.FirestorePlugin;
import I9.AppConfig;
import com.google.android.gms.tasks.*;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirestoreTasksTest {
    final AppConfig app = new AppConfig();
    final FirestorePlugin plugin = new FirestorePlugin();
    final TaskCompletionSource<Object> done = new TaskCompletionSource<>();
    boolean ok;
    Exception err;
    final Result cb = new Result() {
        public void success(Object r) { ok = true; }
        public void error(Exception e) { err = e; }
    };

    @Before
    public void reset() { FirestorePlugin.INSTANCES.clear(); }

    void run(int kind, Object target, Object payload) throws Exception {
        Thread t = new Thread(new TaskRunnable(kind, target, payload));
        t.start();
        t.join();
    }

    @Test
    public void storeCommands() throws Exception {
        // Kinds 5 and 10 each call a different FirebaseFirestore method once, raising a and l to
        // one.
        run(5, app, cb);
        run(10, app, cb);
        FirebaseFirestore s = FirestorePlugin.getFirestore(app);
        assertTrue(ok && s.a == 1 && s.l == 1);
    }

    @Test
    public void clientOperations() throws Exception {
        run(6, app, cb);
        // Kind 6 leaves the client's network disabled; kind 9 enables it and reports success.
        A7.Client c = FirestorePlugin.getFirestore(app).clientProvider.client;
        assertFalse(c.networkEnabled);
        run(9, app, cb);
        assertTrue(c.networkEnabled && ok);
    }

    @Test
    public void loggingSwitch() {
        // Kind 7 runs inline: true sets the logging level to 1, and false sets it to 2.
        new TaskRunnable(7, true, cb).run();
        assertEquals(1, k4.Logging.level);
        new TaskRunnable(7, false, cb).run();
        assertEquals(2, k4.Logging.level);
        assertTrue(ok);
    }

    @Test
    public void terminateOne() throws Exception {
        FirebaseFirestore s = FirestorePlugin.getFirestore(app);
        run(11, app, cb);
        assertTrue(s.terminated && ok && FirestorePlugin.INSTANCES.isEmpty());
    }

    @Test
    public void terminateAll() throws Exception {
        FirebaseFirestore s = FirestorePlugin.getFirestore(app), t = FirestorePlugin.getFirestore(new AppConfig());
        // Kind 8 terminates every tracked instance, resets the plugin, empties the map and
        // completes done with null.
        run(8, plugin, done);
        assertTrue(s.terminated && t.terminated && plugin.reset && FirestorePlugin.INSTANCES.isEmpty());
        assertNull(done.getTask().getResult());
    }

    @Test
    public void pluginStart() {
        new TaskRunnable(24, new M9.Plugin(), done).run();
        assertTrue(done.getTask().getResult() instanceof D9.e_2);
    }

    @Test
    public void errorsReachCallback() {
        // Run on the test thread instead of a new one, kind 5 is expected to report
        // IllegalStateException; kind 7 with a null flag reports NullPointerException, both
        // through cb.
        new TaskRunnable(5, app, cb).run();
        assertTrue(err instanceof IllegalStateException);
        new TaskRunnable(7, null, cb).run();
        assertTrue(err instanceof NullPointerException);
    }

    @Test
    public void terminateAllStopsAtFirstFailure() throws Exception {
        FirebaseFirestore bad = new FirebaseFirestore(app) {
            public Task<Void> terminate() { return Tasks.forException(new Exception("down")); }
        };
        // A terminate that fails with "down" stops kind 8 before reset and leaves the instance in
        // the map; done's exception wraps that failure as its cause.
        FirestorePlugin.INSTANCES.put(bad, new I9.InstanceEntry());
        run(8, plugin, done);
        assertEquals("down", done.getTask().getException().getCause().getMessage());
        assertTrue(!plugin.reset && FirestorePlugin.INSTANCES.containsKey(bad));
    }
}
