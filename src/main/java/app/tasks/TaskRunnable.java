package app.tasks;

import A7.A_2;

import C9.M_2;
import C9.r0_2;

import E.c0_2;

import E9.z_2;

import I.f_2;
import I.k;
import I.p_2;
import I.r_2;
import I.t_2;
import I.u_2;

import J.G;
import J.H_2;
import J.U_2;
import J.Y_2;
import J.l0_2;
import J.m0_2;

import J1.w_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ImageWriter;

import androidx.lifecycle.D_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import j$.util.Objects;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import n1.B_2;
import n1.v_2;
import n1.y_2;

import u8.C_2;

import x.F0_2;

import x7.Q_2;

/**
 * Runs one of several unrelated actions chosen by kind; target and payload are cast to the types
 * that kind expects, so a mismatched pair throws ClassCastException inside run().
 */
public final class TaskRunnable implements Runnable {

    public final Object target;

    public final Object payload;

    public final int kind;

    /**
     * kind picks the branch in run(); values 0 to 28 have their own branch and any other value
     * takes the default branch.
     */
    public TaskRunnable(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final p_2 holder = (p_2) target;
                final r_2 tracker = holder.h;
                C_2.a();
                // Once tracker.g is set, the request is left alone and nothing is scheduled.
                if (tracker.g) {
                    return;
                }
                // The message states the ordering rule: the capture future in tracker.c.b must be
                // done before the final result is handled.
                E.d_2.h("onImageCaptured() must be called before onFinalResult()", tracker.c.b.isDone());
                tracker.a();
                final f_2 request = tracker.a;
                // Saving runs as kind 3 on the request's own executor, so it does not run on the
                // thread that called run().
                final TaskRunnable saveTask = new TaskRunnable(3, request, (Q_2) payload);
                request.c.execute(saveTask);
                return;
            }
            case 1: {
                final p_2 holder = (p_2) target;
                final r_2 tracker = holder.h;
                C_2.a();
                if (tracker.g) {
                    return;
                }
                final f_2 request = tracker.a;
                final u_2 bitmapTask = new u_2(request, (Bitmap) payload, 1);
                request.c.execute(bitmapTask);
                return;
            }
            case 2: {
                final t_2 registry = (t_2) target;
                registry.e.remove((r_2) payload);
                return;
            }
            case 3: {
                final f_2 request = (f_2) target;
                final A3.d_2 saveTarget = request.d;
                // Both the save target and the results must be non-null; either null ends the task
                // with NullPointerException before r0_2.b is called.
                Objects.requireNonNull(saveTarget);
                final Q_2 results = (Q_2) payload;
                Objects.requireNonNull(results);
                r0_2.b(((File) saveTarget.b).getAbsolutePath(), (M_2) saveTarget.c);
                return;
            }
            case 4: {
                final f_2 request = (f_2) target;
                final A3.d_2 saveTarget = request.d;
                // With no save target, an IllegalStateException is thrown instead of reporting the
                // error.
                if (saveTarget != null) {
                    final c0_2 exception = (c0_2) payload;
                    r0_2.a((M_2) saveTarget.c, exception);
                    return;
                }
                throw new IllegalStateException("One and only one callback is allowed.");
            }
            case 5: {
                final I9.l_2 app = (I9.l_2) target;
                final z_2 result = (z_2) payload;
                try {
                    final FirebaseFirestore store = I9.e_2.b(app);
                    // Tasks.await blocks until the task finishes and throws IllegalStateException
                    // on the main thread, so this kind must run on a worker thread.
                    Tasks.await(store.a());
                    result.d(null);
                } catch (Exception trap) {
                    // Any failure, including the await, goes to the callback instead of
                    // propagating.
                    ib.a_2.o(result, trap);
                }
                return;
            }
            case 6: {
                final I9.l_2 app = (I9.l_2) target;
                final z_2 callback = (z_2) payload;
                try {
                    final FirebaseFirestore store = I9.e_2.b(app);
                    final n9.a_2 persistence = store.k_2;
                    Task task;
                    // n(), e() and scheduling the operation happen under the persistence lock, but
                    // the wait is outside it so other users of the lock are not held up.
                    synchronized (persistence) {
                        persistence.n();
                        final A_2 client = (A_2) persistence.c;

                        client.e();
                        // Same as awaitSyncTask except the operation mode is 2 instead of 1.
                        final A7.p_2 operation = new A7.p_2(client, 2);
                        task = client.d.a(operation);
                    }
                    Tasks.await(task);
                    callback.d(null);
                } catch (Exception trap) {
                    ib.a_2.o(callback, trap);
                }
                return;
            }
            case 7: {
                final Boolean enabled = (Boolean) target;
                final z_2 callback = (z_2) payload;
                final HashMap instances = I9.e_2.Y;
                try {
                    // A null flag throws NullPointerException when unboxed; it is caught and
                    // reported through the callback.
                    if (enabled.booleanValue()) {
                        k4.e_2.b = 1;
                    } else {
                        k4.e_2.b = 2;
                    }
                    callback.d(null);
                } catch (Exception error) {
                    ib.a_2.o(callback, error);
                }
                return;
            }
            case 8: {
                this.clearInstances();
                return;
            }
            case 9: {
                awaitSyncTask();
                return;
            }
            case 10: {
                final I9.l_2 app = (I9.l_2) this.target;
                final z_2 result = (z_2) this.payload;
                try {
                    final FirebaseFirestore store = I9.e_2.b(app);
                    Task pending = store.l();
                    Tasks.await(pending);
                    result.d(null);
                } catch (Exception error) {
                    ib.a_2.o(result, error);
                }
                return;
            }
            case 11: {
                this.terminateFirestore();
                return;
            }
            case 12: {
                this.removeListener();
                return;
            }
            case 13: {

                final U_2 observable = (U_2) this.target;
                final J.r0_2 observer = (J.r0_2) this.payload;
                try {
                    observable.getClass();
                    // The calls below declare no checked exceptions; these guards keep the catch clauses valid.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    observer.a(observable.a.b);
                } catch (ExecutionException executionException) {
                    observer.onError(executionException);
                } catch (InterruptedException interruptedException) {
                    observer.onError(interruptedException);
                }
                return;
            }
            case 14: {
                this.terminateSurface();
                return;
            }
            case 15: {
                final k holder = (k) this.target;
                final l0_2 liveObserver = (l0_2) this.payload;
                final Object data = holder.b;
                D_2 owner = (D_2) data;
                owner.j(liveObserver);
                return;
            }
            case 16: {
                k holder = (k) this.target;
                final Object data = holder.b;
                final D_2 owner = (D_2) data;
                m0_2 value = (m0_2) owner.d();

                n0.h_2 completer = (n0.h_2) this.payload;

                // With no value yet, the completer fails instead of completing with null.
                if (value == null) {
                    completer.d(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    G state = value.a;
                    completer.b(state);
                }

                return;

            }
            case 17: {
                l0_2 l0 = (l0_2) this.target;
                var need = l0.a;
                boolean shouldObtainCameraInfo_ = need.get();

                // The state is forwarded only while the flag l0.a is true; later updates are
                // dropped.
                if (shouldObtainCameraInfo_) {
                    m0_2 shouldObtainCameraInfo = (m0_2) this.payload;

                    G state = shouldObtainCameraInfo.a;

                    l0.b.a(state);
                }


                return;
            }

            case 18: {

                w_2 listener = (w_2) target;


                g1.Y_2 y = (g1.Y_2) this.payload;
                // getClass() throws NullPointerException when the listener is null, before any
                // player state changes.
                listener.getClass();
                int ignored = j1.t_2.a;
                y_2 wrapper = listener.c;

                B_2 player = wrapper.a;
                player.g1_3 = y;
                v_2 v = new v_2(y);
                player.s0.e(25, v);
                return;
            }
            case 19: {

                w_2 listener = (w_2) target;
                g1.n_2 format = (g1.n_2) this.payload;

                listener.getClass();
                int ignored = j1.t_2.a;
                y_2 wrapper = listener.c;

                B_2 player = wrapper.a;
                // The format stays on the player until clearCallback (kind 20) resets it to null.
                player.S0 = format;
                o1.d_2 collector = player.y0;
                collector.J(collector.I(), 1017, new l5.e_2(28));


                return;
            }
            case 20: {
                this.clearCallback();
                return;
            }
            case 21: {
                L.r_2 mediator = (L.r_2) this.target;
                L.p_2 forwarder = new L.p_2(mediator, 0);
                L9.e_2 observer = new L9.e_2(forwarder, 2);
                mediator.getClass();
                var source = (D_2) this.payload;
                // A null source throws NullPointerException at the end of this branch.
                if (source != null) {
                    androidx.lifecycle.C_2 addition = new androidx.lifecycle.C_2(source, observer);
                    androidx.lifecycle.C_2 existing = (androidx.lifecycle.C_2) mediator.l.b(source, addition);
                    // A source may be registered only once; a second registration under a
                    // different observer throws.
                    if (existing != null && existing.b != observer) {
                        throw new IllegalArgumentException(
                                "This source was already added with the different observer");
                    }
                    if (existing != null) {
                        return;
                    }

                    // The source is subscribed immediately only while mediator.c is positive.
                    if (mediator.c > 0) {
                        source.f(addition);
                    }
                    return;
                }
                throw new NullPointerException("source cannot be null");
            }
            case 22: {
                T.p_2 task = (T.p_2) target;
                CountDownLatch latch = (CountDownLatch) this.payload;
                try {
                    task.run();
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 23: {

                Intent intent = (Intent) this.target;
                CountDownLatch latch = (CountDownLatch) this.payload;

                FlutterFirebaseMessagingBackgroundService.Z.X(intent, latch);

                return;
            }

            case 24: {
                TaskCompletionSource completion = (TaskCompletionSource) this.payload;
                HashMap instances = M9.b_2.b;
                M9.b_2 plugin = (M9.b_2) target;

                try {
                    D9.e_2 res = new D9.e_2();
                    completion.setResult(res);
                } catch (Exception ex) {
                    completion.setException(ex);
                }
                return;
            }
            case 25: {
                n0.h_2 completer = (n0.h_2) target;
                // The completer is completed before the future is cancelled.
                completer.b(null);
                ((n0.k) this.payload).cancel(true);
                return;
            }
            case 26: {

                F0_2 listener = (F0_2) target;
                ImageWriter writer = (ImageWriter) this.payload;

                listener.onImageReleased(writer);

                return;
            }

            case 27: {

                S7.j_2 handler = (S7.j_2) this.target;
                Intent intent = (Intent) this.payload;
                handler.a(intent);
                return;
            }
            case 28: {

                S7.p_2 source = (S7.p_2) this.target;

                TaskCompletionSource completer = (TaskCompletionSource) payload;

                try {
                    // An exception from source.b() fails the task instead of escaping run().
                    completer.setResult(source.b());
                } catch (Exception ex) {
                    completer.setException(ex);
                }

                return;
            }
            default: {
                ((T.g) this.target).r0.add((T.a_2) this.payload);
                return;
            }
        }
    }

    /**
     * Terminates every cached Firestore instance one at a time and calls plugin.g() only after all
     * succeed; the first failure stops the loop, leaves the remaining entries cached and fails the
     * completion.
     */
    private void clearInstances() {
        var completion = (TaskCompletionSource) this.payload;
        final HashMap instances = I9.e_2.Y;
        var plugin = (I9.e_2) this.target;
        try {
            // Iterate over a copy because entries are removed from the map inside the loop.
            for (Map.Entry entry : new HashSet<Map.Entry>(I9.e_2.Y.entrySet())) {
                var firestore = (FirebaseFirestore) entry.getKey();

                // Each instance is removed from the cache only after its termination task has
                // finished.
                Tasks.await(firestore.j());

                HashMap cache = I9.e_2.Y;
                synchronized (cache) {
                    if (((I9.b_2) cache.get(firestore)) != null) {
                        cache.remove(firestore);
                    }
                }
            }
            plugin.g();
            completion.setResult(null);
        } catch (Exception error) {
            completion.setException(error);
        }
    }

    /**
     * Blocks the calling thread until the operation scheduled in mode 1 completes, then reports
     * success or failure to the callback.
     */
    private void awaitSyncTask() {
        var config = (I9.l_2) this.target;
        var callback = (z_2) this.payload;
        try {
            final var store = I9.e_2.b(config);
            final n9.a_2 persistence = store.k_2;

            Task task;
            synchronized (persistence) {
                persistence.n();
                final A_2 client = (A_2) persistence.c;

                client.e();
                final A7.p_2 operation = new A7.p_2(client, 1);
                task = client.d.a(operation);
            }
            Tasks.await(task);

            callback.d(null);
        } catch (Exception trap) {
            ib.a_2.o(callback, trap);
        }
    }

    /**
     * Terminates one instance and drops it from the shared cache only after termination finishes.
     */
    private void terminateFirestore() {
        I9.l_2 app = (I9.l_2) this.target;
        var callback = (z_2) this.payload;
        try {
            FirebaseFirestore store = I9.e_2.b(app);

            Tasks.await(store.j());

            var instances = I9.e_2.Y;

            synchronized (instances) {
                if ((I9.b_2) instances.get(store) != null) {
                    instances.remove(store);
                }
            }
            callback.d(null);
        } catch (Exception error) {
            ib.a_2.o(callback, error);
        }
    }


    private void removeListener() {
        E7.j_2 tkWrapper = (E7.j_2) this.target;
        H_2 listener = (H_2) this.payload;
        // The listener set and the fields f and e change together under lock b.
        synchronized (tkWrapper.b) {
            var listeners = (HashSet) tkWrapper.d;
            listeners.remove(listener);
            // When the last listener leaves, f is completed with null and then cleared, together
            // with e; f must be non-null whenever the set becomes empty here, or getClass() throws
            // NullPointerException.
            if (listeners.isEmpty()) {
                var reference = (n0.h_2) tkWrapper.f;

                reference.getClass();

                reference.b(null);
                tkWrapper.f = null;
                tkWrapper.e = null;
            }

        }
    }

    private void terminateSurface() {
        Y_2 surface = (Y_2) target;
        String stackTrace = (String) payload;
        surface.getClass();
        try {
            // Blocks until the future e finishes; the use count is decremented only if it finishes
            // without throwing.
            surface.e.get();
            // n is decremented once for this termination, for example from 3 to 2, and that new
            // value is passed on with the current value of m.
            final int latestUseCount = Y_2.n.decrementAndGet();
            final int currentUseCount = Y_2.m.get();
            surface.e(latestUseCount, currentUseCount, "Surface terminated");
        } catch (Exception exception) {
            // On failure, the stack trace captured by the caller is logged before the
            // IllegalArgumentException is thrown.
            k6.e_2.q("DeferrableSurface",
                    "Unexpected surface termination for " + surface + "\n" + "Stack Trace:\n" + stackTrace);
            synchronized (surface.a) {
                throw new IllegalArgumentException(
                        String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with "
                                        + "unexpected exception.",
                                surface, surface.c, surface.b),
                        exception);
            }
        }
    }

    private void clearCallback() {

        var listener = (w_2) target;
        var counters = (n1.f_2) payload;

        listener.getClass();

        // Empty block: only acquires and releases the lock on the counters.
        synchronized (counters) {
        }

        var wrapper = listener.c;

        int ignored = j1.t_2.a;
        var player = wrapper.a;
        var collector = player.y0;

        var eventTime = collector.F((D1.B_2) collector.d.e);
        collector.J(eventTime, 1020, new o1.b_2(1, eventTime, counters));

        // The format is cleared only after the event that carries the counters has been sent.
        player.S0 = null;
    }

    // The third argument is not used.
    public TaskRunnable(final w_2 target, final g1.n_2 payload, final n1.g extra) {
        // This constructor always creates kind 19.
        this.kind = 19;
        this.target = target;
        this.payload = payload;
    }
}
