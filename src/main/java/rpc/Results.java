/*
 * Static helpers that pass a value or an error straight to a ResultSink.
 */
package rpc;

public class Results {
    public static void complete(Object value, ResultSink sink) {
        sink.set(value);
    }

    public static void fail(ResultSink sink, Throwable error) {
        sink.setException(error);
    }
}
