/*
 * Holds one FrozenOptions snapshot, fixed at construction.
 */
package capture;

import cameraimpl.FrozenOptions;

public class CaptureOptions {
    public final FrozenOptions options;

    public CaptureOptions(FrozenOptions options) {
        this.options = options;
    }
}
