package rpc;

/** Receives one outcome: a value through b, or an error through d. */
public interface ResultSink {
    void b(Object value);

    void d(Throwable error);
}
