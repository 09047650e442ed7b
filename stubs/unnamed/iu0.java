// Stands in for CameraX's FocusMeteringControl (R8 name iu0; CameraX is not served here): a = the
// camera control, c = its scheduled executor, d = active, e = the preview aspect ratio, r = the pending
// completer, i/j = the auto-cancel and timeout tasks, k = the request id, o/p/q = the AF, AE and AWB
// regions, n = the result listener; b = the metering rectangles of the points a camera supports.
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class iu0 {
    public static final MeteringRectangle[] t = new MeteringRectangle[0];

    public final vo a;
    public final v31 c;
    public boolean d;
    public Rational e;
    public boolean g;
    public int h;
    public Future i;
    public Future j;
    public long k;
    public boolean l;
    public int m = 1;
    public hu0 n;
    public MeteringRectangle[] o = t;
    public MeteringRectangle[] p = t;
    public MeteringRectangle[] q = t;
    public eo r;

    public iu0(vo control, v31 executor) {
        this.a = control;
        this.c = executor;
    }

    /**
     * At most maxRegions rectangles, one per point (PointF, normalized to 0..1 across the crop region),
     * each a tenth of the crop region's shorter side, clamped inside it.
     */
    public List b(List points, int maxRegions, Rational aspectRatio, Rect cropRegion, int tag) {
        ArrayList rects = new ArrayList();
        if (points == null || maxRegions <= 0) {
            return rects;
        }
        int side = Math.max(1, Math.min(cropRegion.width(), cropRegion.height()) / 10);
        for (Object each : points) {
            if (rects.size() >= maxRegions) {
                break;
            }
            PointF point = (PointF) each;
            if (point.x < 0f || point.x > 1f || point.y < 0f || point.y > 1f) {
                continue;
            }
            int cx = cropRegion.left + (int) (point.x * cropRegion.width());
            int cy = cropRegion.top + (int) (point.y * cropRegion.height());
            int left = Math.max(cropRegion.left, cx - side / 2);
            int top = Math.max(cropRegion.top, cy - side / 2);
            int right = Math.min(cropRegion.right, left + side);
            int bottom = Math.min(cropRegion.bottom, top + side);
            rects.add(new MeteringRectangle(new Rect(left, top, right, bottom), MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rects;
    }
}
