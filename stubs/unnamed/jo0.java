// Stands in for CameraX's FocusMeteringAction (R8 name jo0; CameraX is not served here): a = the
// auto-cancel duration in ms, b/c/d = the AF, AE and AWB metering points.
package unnamed;

import java.util.List;

public final class jo0 {
    public final long a;
    public final List b;
    public final List c;
    public final List d;

    public jo0(List af, List ae, List awb, long autoCancelMs) {
        this.b = af;
        this.c = ae;
        this.d = awb;
        this.a = autoCancelMs;
    }
}
