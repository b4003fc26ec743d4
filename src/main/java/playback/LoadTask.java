/*
 * Loadable holding an ErrorSink and a finished flag that finish sets.
 */
package playback;

import source.ErrorSink;
import upstream.Loadable;

public class LoadTask implements Loadable {
    public final ErrorSink listener;
    public boolean finished;

    public LoadTask(ErrorSink listener) {
        this.listener = listener;
    }

    public void finish() {
        finished = true;
    }
}
