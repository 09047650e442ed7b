/*
 * Handles a tap at view coordinates (x, y) on the camera screen, in one of two ways chosen by
 * mode. Mode 0 hit-tests the live overlay: it maps the tap into each region's source space,
 * measures the distance to each entry's shape, and returns the nearest entry within a touch
 * radius, or null. Any other mode maps the tap through the preview's metering point factory into a
 * focus point. It then asks the camera control to focus and meter there, attaching a callback run
 * on the main executor, and returns Unit.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Rational;

import androidx.camera.view.PreviewView;

import com.lorvirix.camera.CameraActivity;

import java.util.ArrayList;

public final class MeteringTapListener implements TwoArgFunction {
    public final int mode;
    public final CameraActivity activity;

    public MeteringTapListener(CameraActivity cameraActivity, int mode) {
        this.mode = mode;
        this.activity = cameraActivity;
    }

    @Override
    public final Object invoke(Object rawX, Object rawY) {
        int mode = this.mode;
        CameraActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    // Finds the live overlay entry nearest to the tapped point.
                    float x = (Float) rawX;
                    float y = (Float) rawY;
                    OverlayController controller = activity.overlayController;
                    // Hit-testing applies only while the overlay controller exists and is in live
                    // mode.
                    if (controller != null && controller.mode == OverlayMode.LIVE) {
                        OverlayState state = controller.state;
                        LiveOverlayState liveState;
                        if (state instanceof LiveOverlayState) {
                            liveState = (LiveOverlayState) state;
                        } else {
                            liveState = null;
                        }
                        if (liveState != null) {
                            ArrayList entries = liveState.entries;
                            // The touch radius is 24 density-independent units in pixels; at
                            // density 2.0 that is 48 pixels.
                            float maxDistance = controller.context.getResources().getDisplayMetrics().density * 24.0F;
                            RegionOverlayView regionView = controller.regionView;
                            if (regionView != null) {
                                // Collects each entry's region in entry order, so a shape index is
                                // also an entry index.
                                int capacity = CollectionHelpers.sizeOrDefault(entries, 10);
                                ArrayList shapes = new ArrayList<>(capacity);
                                int size = entries.size();
                                int i = 0;
                                while (i < size) {
                                    Object entry = entries.get(i);
                                    i++;
                                    shapes.add(((OverlayEntry) entry).region);
                                }
                                float[] point = new float[2];
                                int shapeCount = shapes.size();
                                // The index -1 means no match yet. The primary distance picks the
                                // winner, and the secondary distance breaks ties.
                                int bestIndex = -1;
                                float bestDistance = Float.MAX_VALUE;
                                float bestSecondary = Float.MAX_VALUE;
                                for (int index = 0; index < shapeCount; index++) {
                                    Matrix inverse = regionView.tempMatrix;
                                    Float pixelScale;
                                    // Regions without a view entry, or whose matrix cannot be
                                    // inverted, are skipped.
                                    if (index >= 0 && index < regionView.regionCount && regionView.matrices[index].invert(inverse)) {
                                        point[0] = x;
                                        point[1] = y;
                                        // Maps the tap from view space back into region-local
                                        // space, then divides by scale and adds the bounds'
                                        // top-left to reach source coordinates. For example, a
                                        // local point (20, 10) with scale 2 and bounds at (100,
                                        // 50) becomes (110, 55).
                                        inverse.mapPoints(point);
                                        RegionInfo region = (RegionInfo) regionView.regions.get(index);
                                        Rect bounds = region.bounds;
                                        float scale = region.scale;
                                        float left = bounds.left;
                                        point[0] = point[0] / scale + left;
                                        float top = bounds.top;
                                        point[1] = point[1] / scale + top;
                                        // The length of a unit view vector under the inverse,
                                        // divided by scale, gives source units per view pixel. A
                                        // non-positive value makes the region unusable.
                                        float radius = inverse.mapRadius(1.0F) / scale;
                                        pixelScale = radius;
                                        if (!(radius > 0.0F)) {
                                            pixelScale = null;
                                        }
                                    } else {
                                        pixelScale = null;
                                    }
                                    DistancePair distance;
                                    if (pixelScale != null) {
                                        float scaleValue = pixelScale;
                                        DistancePair raw = Geometry.distance((RegionShape) shapes.get(index), point[0], point[1]);
                                        // Dividing by that ratio turns source distances back into
                                        // view pixels, comparable with maxDistance. For example,
                                        // 30 source units at 0.5 per pixel is 60 pixels, beyond a
                                        // 48-pixel radius.
                                        float primary = raw.first / scaleValue;
                                        float secondary = raw.second / scaleValue;
                                        distance = new DistancePair(primary, secondary);
                                    } else {
                                        distance = null;
                                    }
                                    if (distance != null) {
                                        float secondary = distance.second;
                                        float primary = distance.first;
                                        // A candidate wins only when it lies within the radius and
                                        // is strictly closer, or equally close with a smaller
                                        // secondary distance.
                                        if (!(primary > maxDistance) && (primary < bestDistance || primary == bestDistance && secondary < bestSecondary)) {
                                            bestSecondary = secondary;
                                            bestDistance = primary;
                                            bestIndex = index;
                                        }
                                    }
                                }
                                Integer found = bestIndex;
                                // No candidate leaves bestIndex at -1, which becomes null.
                                if (bestIndex < 0) {
                                    found = null;
                                }
                                if (found != null) {
                                    // getOrNull guards the lookup even though indices come from
                                    // the same list.
                                    return (OverlayEntry) CollectionUtils.getOrNull(found, entries);
                                }
                            }
                        }
                    }
                    // Reached when there is no live controller, no live state, no region view, or
                    // no entry within range.
                    return null;
                }
            default:
                {
                    float x = (Float) rawX;
                    float y = (Float) rawY;
                    PreviewView view = activity.previewView;
                    // An uninitialized preview view throws instead of continuing.
                    if (view == null) {
                        Checks.throwUninitialized("previewView");
                        throw null;
                    }
                    PointFactory factory = view.getMeteringPointFactory();
                    // Throws a NullPointerException if the view returned no factory.
                    factory.getClass();
                    PreviewPointFactory previewFactory = (PreviewPointFactory) factory;
                    float[] coords = {x, y};
                    PointF layerPoint;
                    mapping: {
                        // The factory's matrix is read and applied under the factory's lock. With
                        // no matrix yet, the fixed FALLBACK_POINT is used instead of a mapped
                        // point.
                        synchronized (previewFactory) {
                            Matrix matrix = previewFactory.matrix;
                            if (matrix == null) {
                                layerPoint = PreviewPointFactory.FALLBACK_POINT;
                                break mapping;
                            }
                            // Maps the coordinates in place, so coords then holds the point in the
                            // factory's space.
                            matrix.mapPoints(coords);
                        }
                        float mappedX = coords[0];
                        float mappedY = coords[1];
                        layerPoint = new PointF(mappedX, mappedY);
                    }
                    float pointX = layerPoint.x;
                    float pointY = layerPoint.y;
                    Rational aspectRatio = factory.aspectRatio;
                    // The focus point carries the factory's aspect ratio along with the mapped
                    // coordinates.
                    FocusPoint focusPoint = new FocusPoint();
                    focusPoint.x = pointX;
                    focusPoint.y = pointY;
                    focusPoint.rational = aspectRatio;
                    PendingResult result = null;
                    CameraSession session = activity.cameraSession;
                    // Focus is requested only when a camera session and its control exist;
                    // otherwise nothing is started.
                    if (session != null) {
                        CameraControlWrapper control = session.camera.cameraControl;
                        if (control != null) {
                            FocusAction meteringAction = new FocusAction(focusPoint);
                            FocusAction actionBuilder = new FocusAction(meteringAction);
                            result = control.delegate.startFocusAndMetering(actionBuilder);
                        }
                    }
                    // The completion callback runs on the activity's main executor.
                    if (result != null) {
                        InitCallback callback = new InitCallback(6, activity);
                        result.addListener(activity.getMainExecutor(), callback);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
