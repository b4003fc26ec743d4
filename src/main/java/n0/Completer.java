/*
 * Completes its ResolvableFuture, and only the first of set or setException takes effect, with
 * later calls ignored.
 */
package n0;

import rpc.ResultSink;

/** Completer of its future: set(value) completes it, setException(error) fails it. */
public class Completer implements ResultSink {
    public final ResolvableFuture future = new ResolvableFuture();

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }
}
