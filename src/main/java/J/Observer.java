/*
 * Callback for new values or errors from an observed source.
 */
package J;

public interface Observer {
    void onNewData(Object value);

    void onError(Throwable error);
}
