/*
 * Completer implements it, and Results forwards outcomes into it.
 */
package rpc;

/** Receives one outcome: a value through set, or an error through setException. */
public interface ResultSink {
    void set(Object value);

    void setException(Throwable error);
}
