package n0;

import rpc.ResultSink;

/** Completer of its future b: b(value) completes it, d(error) fails it. */
public class h_2 implements ResultSink {
    public final k b = new k();

    public void b(Object value) {
        b.complete(value);
    }

    public void d(Throwable error) {
        b.completeExceptionally(error);
    }
}
