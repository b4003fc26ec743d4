/*
 * Receives a successful result, and there is no failure callback here.
 */
package futures;

public interface ResultListener {
    void onSuccess(Object result);
}
