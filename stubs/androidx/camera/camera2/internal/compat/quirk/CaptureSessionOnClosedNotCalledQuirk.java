// Stands in for CameraX camera2's quirk of the same name (not public API): an empty marker.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
