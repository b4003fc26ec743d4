/*
 * Pairs an executor with the save target whose callback receives the capture's outcome.
 */
package I;

import A3.SaveTarget;
import java.util.concurrent.Executor;

public class CaptureRequest {
    public final Executor executor;
    public final SaveTarget saveTarget;

    public CaptureRequest(Executor executor, SaveTarget saveTarget) {
        this.executor = executor;
        this.saveTarget = saveTarget;
    }
}
