/*
 * Robolectric tests of MultiHolder working with Android and library types: data loaders for
 * resources and assets, item layout bounds, load callbacks gated by LoadGate, result forwarding, a
 * Mapper, option freezing, profile-install diagnostics and a consent error. got collects what the
 * callbacks under test report.
 */
package app.data;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.view.View;
import androidx.profileinstaller.ProfileInstallReceiver;
import arch.Mapper;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import cameraimpl.*;
import java.io.*;
import java.util.*;
import loader.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import playback.LoadTask;
import recycler.*;
import sync.LoadGate;

@RunWith(RobolectricTestRunner.class)
public class LoaderAndOptionsTest {
    Context app = RuntimeEnvironment.getApplication();
    List<Object> got = new ArrayList<>();

    @Test
    public void loaders() throws Exception {
        // The shadow resolver serves "hi" for the android.resource URI of android.R.string.ok; the
        // resource loader built below is expected to reach it through the Uri loader registered in
        // r.
        Shadows.shadowOf(app.getContentResolver()).registerInputStream(Uri.parse("android.resource://android/" + android.R.string.ok), new ByteArrayInputStream("hi".getBytes()));
        LoaderRegistry r = new LoaderRegistry();
        r.register(Uri.class, InputStream.class, (DataLoader) new MultiHolder(app.getContentResolver(), 0).buildLoader(r));
        DataLoader<Object, InputStream> l = (DataLoader) new MultiHolder(app.getResources(), 6).buildLoader(r);
        assertEquals('h', firstByte(l.fetcher(android.R.string.ok)));
        l = (DataLoader) new MultiHolder(app.getAssets(), 5).buildLoader(r);
        // 0x89 is the first byte of the PNG file signature, so the asset loader must pass on the
        // file's raw bytes.
        assertEquals(0x89, firstByte(l.fetcher("images/clock_font.png")));
    }

    static int firstByte(DataFetcher<InputStream> fetcher) {
        // InputStream.read never returns -2, so that value means the callback never ran.
        int[] first = {-2};
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            public void onDataReady(InputStream data) {
                try { first[0] = data.read(); } catch (IOException e) { throw new AssertionError(e); }
            }
            public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        });
        return first[0];
    }

    @Test
    public void layoutBounds() {
        ItemLayout layout = new ItemLayout(app);
        layout.setPadding(7, 0, 5, 0);
        layout.setRight(100);
        View child = new View(app);
        ItemLayoutParams p = new ItemLayoutParams(40, 10);
        p.setMargins(8, 0, 1, 0);
        p.decorInsets.set(4, 0, 2, 0);
        layout.addView(child, p);
        child.layout(50, 0, 90, 10);
        MultiHolder h = new MultiHolder(layout, 0);
        // Expected: decorated left 50 − 8 − 4 = 38, decorated right 90 + 1 + 2 = 93, an item count
        // of 7, and remaining space 95, which is the right edge 100 minus the right padding 5.
        assertEquals(List.of(38, 93, 7, 95, child), List.of(h.getDecoratedLeft(child), h.getDecoratedRight(child), h.getItemCount(), h.getRemainingSpace(), h.getChildAt(0)));
    }

    @Test
    public void loadCallbacks() {
        LoadTask task = new LoadTask(got::add);
        MultiHolder h = new MultiHolder(task, 0);
        // With the gate closed, onLoadCompleted must leave the task unfinished and report an
        // IOException wrapping ConcurrentModificationException into got.
        LoadGate.open = false;
        h.onLoadCompleted(task, 0, 0);
        LoadGate.open = true;
        assertFalse(task.finished);
        h.onLoadCompleted(task, 0, 0);
        assertTrue(task.finished);
        // The error is passed to the task's listener and answered with GIVE_UP, which means no
        // retry.
        assertSame(upstream.Loader.GIVE_UP, h.onLoadError(task, 0, 0, new EOFException(), 1));
        assertEquals("[java.io.IOException: java.util.ConcurrentModificationException, java.io.EOFException]", got.toString());
    }

    @Test
    public void resultForwarding() {
        n0.Completer ok = new n0.Completer(), failed = new n0.Completer();
        camera.ClosableImage image = new camera.ClosableImage();
        Exception e = new Exception();
        // Success completes the future with null rather than "x"; a failure completes it
        // exceptionally with e; for a ClosableImage, closeResource closes the image.
        new MultiHolder(ok, 9).onSuccess("x");
        new MultiHolder(failed, 9).closeResource(e);
        new MultiHolder(image, 1).closeResource(e);
        assertNull(ok.future.getNow(e));
        assertSame(e, failed.future.handle((v, t) -> t).join());
        assertTrue(image.closed);
    }

    @Test
    public void mapper() throws Exception {
        Mapper<Integer, Integer> inc = x -> x + 1;
        assertEquals(2, new MultiHolder(inc, 0).apply(1).getNow(null));
        assertThrows(NullPointerException.class, () -> new MultiHolder(inc, 0).apply(null));
    }

    @Test
    public void captureOptions() {
        OptionStore source = OptionStore.create();
        source.insert("fps", 30);
        MultiHolder h = MultiHolder.create(source);
        // The frozen options must keep 30 after the backing store changes to 60, so getBuilder is
        // expected to take a snapshot.
        FrozenOptions frozen = h.getBuilder().options;
        ((OptionStore) h.value).insert("fps", 60);
        assertEquals(30, frozen.retrieve("fps"));
    }

    @Test
    public void installDiagnostics() {
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        // BroadcastReceiver.setResultCode throws IllegalStateException when no PendingResult is
        // set, so one is supplied.
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, true, false, null, 0, 0));
        IOException e = new IOException();
        new MultiHolder(r, 0).onResultReceived(7, e);
        new MultiHolder(r, 0).logCompressed();
        assertEquals(7, r.getResultCode());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // Expected: 7 becomes the result code and is logged as RESULT_IO_EXCEPTION at error level
        // with e, and logCompressed adds a second log entry.
        assertEquals(new ShadowLog.LogItem(android.util.Log.ERROR, "ProfileInstaller", "RESULT_IO_EXCEPTION", e), logs.get(0));
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(1).msg);
    }

    @Test
    public void consentFailure() {
        bridge.ResultCallback cb = (c, m, d) -> got.add(c + "," + m + "," + d);
        new MultiHolder(cb, 0).onConsentFormLoadFailure(new consent.FormError(3, "msg"));
        assertEquals(List.of("null,3,msg"), got);
    }
}
