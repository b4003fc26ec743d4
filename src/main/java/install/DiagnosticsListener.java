/*
 * Receives a result code with serializable data, and a logCompressed request.
 */
package install;

import java.io.Serializable;

public interface DiagnosticsListener {
    void onResultReceived(int code, Serializable data);

    void logCompressed();
}
