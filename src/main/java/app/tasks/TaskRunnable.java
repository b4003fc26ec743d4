/*
 * Carries a kind code and two untyped objects, and when run, picks one of many unrelated jobs by
 * that code. The jobs include capture callbacks, blocking Firestore calls that report to a Result,
 * LiveData and observer plumbing, player state updates, latch-guarded callbacks and task
 * completions. Each job reads target and payload as its own types, so the kind and the objects
 * must agree when the task is built. Some jobs chain: kind 0 schedules a new kind 3 task on the
 * request's executor. State shared outside the instance sits in FirestorePlugin.INSTANCES and the
 * DeferrableSurface counters, both changed here.
 */
package app.tasks;

import A7.Client;

import C9.SaveResults;

import E.CaptureException;

import E9.Result;

import I.BitmapTask;
import I.CaptureRequest;
import I.LiveDataHolder;
import I.RequestTracker;
import I.TrackerHolder;
import I.TrackerRegistry;

import J.DeferrableSurface;
import J.Listener;
import J.LiveDataObserver;
import J.Observable;
import J.State;
import J.StateValue;

import J1.PlayerListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ImageWriter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import n1.Player;
import n1.PlayerWrapper;
import n1.VideoSizeChanged;

import u8.Threads;

import x7.OutputResults;

public final class TaskRunnable implements Runnable {

    /**
     * The object the chosen case acts on; its type depends on kind, and for some kinds it is plain
     * data such as a Boolean or an Intent.
     */
    public final Object target;

    /**
     * The second argument for the case, often the Result, completer, latch or value that receives
     * or carries the outcome.
     */
    public final Object payload;

    /**
     * Selects the branch in run(): 0 to 28 each have their own case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;

    /**
     * Stores the three values without checks; a mismatch between kind and the objects' types shows
     * up only as a ClassCastException when run() casts them.
     */
    public TaskRunnable(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Casts happen inside each case, so a wrong object type fails only for the branch that is
        // taken.
        switch (kind) {
            case 0: {
                final TrackerHolder holder = (TrackerHolder) target;
                final RequestTracker tracker = holder.tracker;
                Threads.checkMainThread();
                // Once tracker.aborted is set, the request is left alone and nothing is scheduled.
                if (tracker.aborted) {
                    return;
                }
                // The message states the ordering rule: the capture future in
                // tracker.captureCompleter.future must be done before the final result is handled.
                E.Preconditions.checkState("onImageCaptured() must be called before onFinalResult()",
                        tracker.captureCompleter.future.isDone());
                // The payload is passed on unchanged as the OutputResults of a kind 3 task, which
                // runs on the request's own executor rather than on this thread.
                tracker.onFinalResult();
                final CaptureRequest request = tracker.request;
                final TaskRunnable saveTask = new TaskRunnable(3, request, (OutputResults) payload);
                request.executor.execute(saveTask);
                return;
            }
            case 1: {
                final TrackerHolder holder = (TrackerHolder) target;
                final RequestTracker tracker = holder.tracker;
                Threads.checkMainThread();
                if (tracker.aborted) {
                    return;
                }
                final CaptureRequest request = tracker.request;
                // The bitmap is not processed on this thread; it is wrapped in a BitmapTask and
                // handed to the request's executor, and the abort check above is the only guard
                // before scheduling.
                final BitmapTask bitmapTask = new BitmapTask(request, (Bitmap) payload, 1);
                request.executor.execute(bitmapTask);
                return;
            }
            case 2: {
                final TrackerRegistry registry = (TrackerRegistry) target;
                // Only the registry's collection changes; the tracker object itself is left as it
                // is.
                registry.trackers.remove((RequestTracker) payload);
                return;
            }
            case 3: {
                final CaptureRequest request = (CaptureRequest) target;
                final A3.SaveTarget saveTarget = request.saveTarget;
                // Both the save target and the results must be non-null; either null ends the task
                // with NullPointerException before SaveResults.reportSaved is called.
                Objects.requireNonNull(saveTarget);
                final OutputResults results = (OutputResults) payload;
                Objects.requireNonNull(results);
                // The absolute path of the save target's file is what reaches the callback,
                // together with that target's callback object.
                SaveResults.reportSaved(saveTarget.file.getAbsolutePath(), saveTarget.callback);
                return;
            }
            case 4: {
                final CaptureRequest request = (CaptureRequest) target;
                final A3.SaveTarget saveTarget = request.saveTarget;
                // With a save target, the CaptureException payload goes to its callback; without
                // one, this kind throws IllegalStateException out of run() and reports nowhere.
                if (saveTarget != null) {
                    final CaptureException exception = (CaptureException) payload;
                    SaveResults.reportError(saveTarget.callback, exception);
                    return;
                }
                throw new IllegalStateException("One and only one callback is allowed.");
            }
            case 5: {
                final I9.AppConfig app = (I9.AppConfig) target;
                final Result result = (Result) payload;
                try {
                    // Tasks.await blocks this thread until the task finishes and throws
                    // IllegalStateException on the main thread, so these Firestore kinds must run
                    // on a background thread; every such failure lands in the catch below.
                    final FirebaseFirestore store = I9.FirestorePlugin.getFirestore(app);
                    Tasks.await(store.a());
                    result.success(null);
                } catch (Exception trap) {
                    ib.ResultErrors.report(result, trap);
                }
                return;
            }
            case 6: {
                final I9.AppConfig app = (I9.AppConfig) target;
                final Result callback = (Result) payload;
                try {
                    final FirebaseFirestore store = I9.FirestorePlugin.getFirestore(app);
                    final n9.ClientProvider persistence = store.clientProvider;
                    Task task;
                    // ensureClientConfigured(), verifyNotTerminated() and scheduling the operation
                    // happen under the persistence lock, but the wait is outside it so other users of
                    // the lock are not held up.
                    synchronized (persistence) {
                        persistence.ensureClientConfigured();
                        final Client client = persistence.client;

                        client.verifyNotTerminated();
                        // The only difference from awaitSyncTask is the integer given to
                        // NetworkOperation, 2 here and 1 there; the locking and waiting are the
                        // same.
                        final A7.NetworkOperation operation = new A7.NetworkOperation(client, 2);
                        task = client.queue.enqueue(operation);
                    }
                    // success(null) is sent only after the queued operation completes; an
                    // ExecutionException or InterruptedException from the wait goes to
                    // ResultErrors.report instead.
                    Tasks.await(task);
                    callback.success(null);
                } catch (Exception trap) {
                    ib.ResultErrors.report(callback, trap);
                }
                return;
            }
            case 7: {
                final Boolean enabled = (Boolean) target;
                final Result callback = (Result) payload;
                try {
                    // A null Boolean throws NullPointerException on unboxing inside the try, so it
                    // reaches the Result as an error rather than escaping run(); true sets level 1
                    // and false sets level 2.
                    if (enabled.booleanValue()) {
                        k4.Logging.level = 1;
                    } else {
                        k4.Logging.level = 2;
                    }
                    callback.success(null);
                } catch (Exception error) {
                    ib.ResultErrors.report(callback, error);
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
                final I9.AppConfig app = (I9.AppConfig) this.target;
                final Result result = (Result) this.payload;
                try {
                    final FirebaseFirestore store = I9.FirestorePlugin.getFirestore(app);
                    Task pending = store.l();
                    Tasks.await(pending);
                    result.success(null);
                } catch (Exception error) {
                    ib.ResultErrors.report(result, error);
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

                // If target is null, getClass() throws NullPointerException, which the catches
                // below do not handle, so it leaves run() before the observer is called.
                final Observable observable = (Observable) this.target;
                final J.Observer observer = (J.Observer) this.payload;
                try {
                    observable.getClass();
                    // The calls below declare no checked exceptions; these guards keep the catch clauses valid.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The value is read from observable.current at the moment this runs, not when
                    // the task was built.
                    observer.onNewData(observable.current.value);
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
                final LiveDataHolder holder = (LiveDataHolder) this.target;
                final LiveDataObserver liveObserver = (LiveDataObserver) this.payload;
                // LiveData.removeObserver asserts the main thread, so this kind has to be run
                // there.
                holder.liveData.removeObserver(liveObserver);
                return;
            }
            case 16: {
                LiveDataHolder holder = (LiveDataHolder) this.target;
                StateValue value = (StateValue) holder.liveData.getValue();

                n0.Completer completer = (n0.Completer) this.payload;

                // getValue() is null until a value has been set, so the completer is failed rather
                // than given null; otherwise it gets the state of the StateValue read once above.
                if (value == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    State state = value.state;
                    completer.set(state);
                }

                return;

            }
            case 17: {
                LiveDataObserver liveObserver = (LiveDataObserver) this.target;
                var active = liveObserver.active;
                boolean isActive = active.get();

                // The state is forwarded only while the flag liveObserver.active is true; later
                // updates are dropped.
                if (isActive) {
                    StateValue value = (StateValue) this.payload;

                    State state = value.state;

                    liveObserver.observer.onNewData(state);
                }


                return;
            }

            case 18: {

                PlayerListener listener = (PlayerListener) target;


                g1.VideoSize videoSize = (g1.VideoSize) this.payload;
                listener.getClass();
                PlayerWrapper wrapper = listener.wrapper;

                Player player = wrapper.player;
                // The size is stored on the player before event 25 is sent, so it is already in
                // place when listeners are notified.
                player.videoSize = videoSize;
                VideoSizeChanged event = new VideoSizeChanged(videoSize);
                player.listeners.sendEvent(25, event);
                return;
            }
            case 19: {

                PlayerListener listener = (PlayerListener) target;
                g1.Format format = (g1.Format) this.payload;

                listener.getClass();
                PlayerWrapper wrapper = listener.wrapper;

                Player player = wrapper.player;
                // The format is stored on the player first, then an analytics event with code 1017
                // is sent, stamped by generateReadingEventTime().
                player.videoFormat = format;
                o1.AnalyticsCollector collector = player.analyticsCollector;
                collector.sendEvent(collector.generateReadingEventTime(), 1017, new l5.FormatInvocation(28));


                return;
            }
            case 20: {
                this.clearCallback();
                return;
            }
            case 21: {
                L.Mediator mediator = (L.Mediator) this.target;
                L.Forwarder forwarder = new L.Forwarder(mediator, 0);
                L9.ForwardingObserver observer = new L9.ForwardingObserver(forwarder, 2);
                mediator.getClass();
                var source = (LiveData) this.payload;
                if (source != null) {
                    // putIfAbsent keeps the first entry for a source; a later entry is rejected
                    // when the stored observer differs by identity, and otherwise the run returns
                    // without subscribing again.
                    MediatorSource addition = new MediatorSource(source, observer);
                    MediatorSource existing = mediator.sources.putIfAbsent(source, addition);
                    if (existing != null && existing.observer != observer) {
                        throw new IllegalArgumentException(
                                "This source was already added with the different observer");
                    }
                    if (existing != null) {
                        return;
                    }

                    // The source is subscribed immediately only while mediator.activeCount is positive.
                    if (mediator.activeCount > 0) {
                        source.observeForever(addition);
                    }
                    return;
                }
                // A null source never touches the map and ends the run with this
                // NullPointerException.
                throw new NullPointerException("source cannot be null");
            }
            case 22: {
                T.p_2 task = (T.p_2) target;
                CountDownLatch latch = (CountDownLatch) this.payload;
                try {
                    task.run();
                } finally {
                    // The countdown is in finally, so a thread waiting on the latch is released
                    // even when task.run() throws.
                    latch.countDown();
                }
                return;
            }
            case 23: {

                Intent intent = (Intent) this.target;
                CountDownLatch latch = (CountDownLatch) this.payload;

                // Both the intent and the latch go to the background executor; unlike kind 22,
                // this task does not count the latch down itself.
                FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor
                        .executeDartCallbackInBackgroundIsolate(intent, latch);

                return;
            }

            case 24: {
                TaskCompletionSource completion = (TaskCompletionSource) this.payload;
                M9.Plugin plugin = (M9.Plugin) target;

                try {
                    // If building the result or setResult throws, the same completion is failed
                    // with that exception.
                    completion.setResult(new D9.e_2());
                } catch (Exception ex) {
                    completion.setException(ex);
                }
                return;
            }
            case 25: {
                n0.Completer completer = (n0.Completer) target;
                // The completer is set to null first, and only then is the payload future
                // cancelled, with interruption allowed.
                completer.set(null);
                ((n0.ResolvableFuture) this.payload).cancel(true);
                return;
            }
            case 26: {

                ImageWriter.OnImageReleasedListener listener = (ImageWriter.OnImageReleasedListener) target;
                ImageWriter writer = (ImageWriter) this.payload;

                // The callback runs on whatever thread executes this task, not necessarily the
                // writer's own thread.
                listener.onImageReleased(writer);

                return;
            }

            case 27: {

                S7.IntentHandler handler = (S7.IntentHandler) this.target;
                Intent intent = (Intent) this.payload;
                handler.handle(intent);
                return;
            }
            case 28: {

                S7.ResultSource source = (S7.ResultSource) this.target;

                TaskCompletionSource completer = (TaskCompletionSource) payload;

                try {
                    // An exception from source.get() fails the task instead of escaping run().
                    completer.setResult(source.get());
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
     * Terminates every cached Firestore instance one at a time and calls
     * plugin.onInstancesCleared() only after all succeed; the first failure stops the loop, leaves
     * the remaining entries cached and fails the completion.
     */
    private void clearInstances() {
        var completion = (TaskCompletionSource) this.payload;
        var plugin = (I9.FirestorePlugin) this.target;
        try {
            // Iterate over a copy because entries are removed from the map inside the loop.
            for (Map.Entry entry : new HashSet<Map.Entry>(I9.FirestorePlugin.INSTANCES.entrySet())) {
                var firestore = (FirebaseFirestore) entry.getKey();

                // Each instance is terminated and fully awaited before the next one starts, so
                // instances are shut down strictly one after another.
                Tasks.await(firestore.terminate());

                HashMap cache = I9.FirestorePlugin.INSTANCES;
                // The removal is done under the map's own lock, as in terminateFirestore; the get
                // check makes a key that is already gone a no-op.
                synchronized (cache) {
                    if (((I9.InstanceEntry) cache.get(firestore)) != null) {
                        cache.remove(firestore);
                    }
                }
            }
            // This call and setResult(null) are reached only when the loop ends without an
            // exception, including when INSTANCES was empty from the start.
            plugin.onInstancesCleared();
            completion.setResult(null);
        } catch (Exception error) {
            completion.setException(error);
        }
    }

    /**
     * Makes sure the client is configured under the persistence lock, enqueues a NetworkOperation
     * built with 1 on the client's queue, then waits outside the lock and reports success or the
     * caught error to the Result.
     */
    private void awaitSyncTask() {
        var config = (I9.AppConfig) this.target;
        var callback = (Result) this.payload;
        try {
            final var store = I9.FirestorePlugin.getFirestore(config);
            final n9.ClientProvider persistence = store.clientProvider;

            Task task;
            synchronized (persistence) {
                persistence.ensureClientConfigured();
                final Client client = persistence.client;

                client.verifyNotTerminated();
                final A7.NetworkOperation operation = new A7.NetworkOperation(client, 1);
                task = client.queue.enqueue(operation);
            }
            Tasks.await(task);

            callback.success(null);
        } catch (Exception trap) {
            ib.ResultErrors.report(callback, trap);
        }
    }

    /**
     * Terminates the Firestore for one app config, waits for it, then drops that instance from
     * INSTANCES. The Result hears success only after both steps; any failure, including one from
     * getFirestore, goes to ResultErrors.report, and a failed termination leaves the entry cached.
     */
    private void terminateFirestore() {
        I9.AppConfig app = (I9.AppConfig) this.target;
        var callback = (Result) this.payload;
        try {
            FirebaseFirestore store = I9.FirestorePlugin.getFirestore(app);

            // Termination is awaited before the map entry is removed, so an instance is never
            // dropped from INSTANCES while its termination is still running.
            Tasks.await(store.terminate());

            var instances = I9.FirestorePlugin.INSTANCES;

            synchronized (instances) {
                if ((I9.InstanceEntry) instances.get(store) != null) {
                    instances.remove(store);
                }
            }
            callback.success(null);
        } catch (Exception error) {
            ib.ResultErrors.report(callback, error);
        }
    }


    /**
     * The removal and the possible reset run as one step under listenerSet.lock, so another holder
     * of that lock never sees an empty set while completer is still set.
     */
    private void removeListener() {
        E7.ListenerSet listenerSet = (E7.ListenerSet) this.target;
        Listener listener = (Listener) this.payload;
        // The listener set and the fields completer and e change together under the lock.
        synchronized (listenerSet.lock) {
            var listeners = listenerSet.listeners;
            listeners.remove(listener);
            // When the last listener leaves, the completer is completed with null and then
            // cleared, together with e; it must be non-null whenever the set becomes empty here,
            // or getClass() throws NullPointerException.
            if (listeners.isEmpty()) {
                var reference = listenerSet.completer;

                reference.getClass();

                reference.set(null);
                listenerSet.completer = null;
                listenerSet.e = null;
            }

        }
    }

    /**
     * The payload string is used only in the warning text when termination fails.
     */
    private void terminateSurface() {
        DeferrableSurface surface = (DeferrableSurface) target;
        String stackTrace = (String) payload;
        surface.getClass();
        try {
            // Blocks until the termination future finishes; the use count is decremented only if
            // it finishes without throwing.
            surface.terminationFuture.get();
            // USED_COUNT is decremented once for this termination, for example from 3 to 2, and
            // that new value is passed on with the current value of TOTAL_COUNT.
            final int latestUseCount = DeferrableSurface.USED_COUNT.decrementAndGet();
            final int currentUseCount = DeferrableSurface.TOTAL_COUNT.get();
            // Only the first of the two counter updates changes a value; TOTAL_COUNT is read, not
            // modified.
            surface.recordCounts(latestUseCount, currentUseCount, "Surface terminated");
        } catch (Exception exception) {
            // This catch also covers exceptions thrown by recordCounts, not only those from the
            // termination future.
            k6.Logger.warn("DeferrableSurface",
                    "Unexpected surface termination for " + surface + "\n" + "Stack Trace:\n" + stackTrace);
            // closed and useCount are read under surface.lock so the message shows a matching
            // pair; the new IllegalArgumentException keeps the original exception as its cause and
            // leaves run().
            synchronized (surface.lock) {
                throw new IllegalArgumentException(
                        String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with "
                                        + "unexpected exception.",
                                surface, surface.closed, surface.useCount),
                        exception);
            }
        }
    }

    /**
     * Sends an analytics event with code 1020 that carries the counters and is stamped with the
     * time for the collector's reading period, and only afterwards clears player.videoFormat,
     * which kind 19 sets.
     */
    private void clearCallback() {

        var listener = (PlayerListener) target;
        var counters = (n1.DecoderCounters) payload;

        listener.getClass();

        // Empty block: only acquires and releases the lock on the counters.
        synchronized (counters) {
        }

        var wrapper = listener.wrapper;

        var player = wrapper.player;
        var collector = player.analyticsCollector;

        var eventTime = collector.generateEventTime(collector.periods.reading);
        // The same eventTime object is used both to stamp the event and inside the invocation, so
        // both carry one timestamp.
        collector.sendEvent(eventTime, 1020, new o1.CountersInvocation(1, eventTime, counters));

        player.videoFormat = null;
    }

    // The third argument is not used.
    public TaskRunnable(final PlayerListener target, final g1.Format payload, final n1.g extra) {
        // Fixing kind at 19 makes run() store the format on the player and send the 1017 analytics
        // event.
        this.kind = 19;
        this.target = target;
        this.payload = payload;
    }
}
