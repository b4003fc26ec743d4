/*
 * Per-request state made of a Completer for the capture, an aborted flag, and a done flag that
 * onFinalResult sets.
 */
package I;

import n0.Completer;

/** Tracks one capture request; captureCompleter completes when the image is captured. */
public class RequestTracker {
    public final CaptureRequest request;
    public final Completer captureCompleter = new Completer();
    public boolean aborted;
    public boolean done;

    public RequestTracker(CaptureRequest request) {
        this.request = request;
    }

    /** Marks the final result delivered. */
    public void onFinalResult() {
        // Sets done only, and does not complete captureCompleter or touch aborted.
        done = true;
    }
}
