/*
 * Reports a failure as an error code, a message and a details object.
 */
package bridge;

public interface ResultCallback {
    void error(String errorCode, String errorMessage, Object errorDetails);
}
