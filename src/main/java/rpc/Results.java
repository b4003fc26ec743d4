package rpc;

public class Results {
    public static void complete(Object value, ResultSink sink) {
        sink.b(value);
    }

    public static void fail(ResultSink sink, Throwable error) {
        sink.d(error);
    }
}
