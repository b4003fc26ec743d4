/*
 * Receives an IOException, and LoadTask keeps one as its listener.
 */
package source;

import java.io.IOException;

public interface ErrorSink {
    void onError(IOException error);
}
