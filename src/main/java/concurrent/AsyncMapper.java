/*
 * Maps an input to a PendingResult, or throws CaptureFailure.
 */
package concurrent;

import camera.CaptureFailure;

public interface AsyncMapper {
    PendingResult<?> apply(Object input) throws CaptureFailure;
}
