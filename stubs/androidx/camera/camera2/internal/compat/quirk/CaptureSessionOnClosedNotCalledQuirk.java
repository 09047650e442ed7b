// Stands in for CameraX's androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk (CameraX is not served
// here): a device quirk that no device of this host has, so the quirk lookups find none.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
