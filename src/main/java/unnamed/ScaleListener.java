/*
 * Applies pinch-zoom from a ScaleGestureDetector to one of two targets chosen by mode. It writes
 * the new scale, or zoom and scroll, straight into the target's fields and then notifies the
 * target. onScale always returns true, so the detector treats each step as consumed and reports
 * the next factor relative to it.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.lorvirix.ui.WaveformTrimView;

/**
 * Mode 0 zooms a frozen review panel's GestureController around the pinch focus. Any other mode drives a WaveformTrimView,
 * but begin and end handle only mode 1.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int mode;
    public final Object target;

    public ScaleListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector gestureDetector) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                GestureController controller = (GestureController) target;
                ReviewViewport state = controller.transform;
                float focusX = gestureDetector.getFocusX();
                float focusY = gestureDetector.getFocusY();
                // Scale stays between 1 and maxScale, and the translation keeps the content point
                // under the focus fixed. At scale 1, translation 0, focus 100 and factor 2, the
                // translation becomes 100 - 2 * 100 = -100, and that content point again sits at
                // -100 + 2 * 100 = 100.
                float newScale = MathUtil.clamp(state.scale * gestureDetector.getScaleFactor(), 1.0f, state.maxScale);
                state.translateX = focusX - ((newScale * (focusX - state.translateX)) / state.scale);
                state.translateY = focusY - ((newScale * (focusY - state.translateY)) / state.scale);
                state.scale = newScale;
                // At the minimum scale the view snaps back to identity and skips the bounds clamp.
                if (state.isAtMinimumScale()) {
                    state.scale = 1.0f;
                    state.translateX = 0.0f;
                    state.translateY = 0.0f;
                    controller.onTransformChanged.invoke();
                    return true;
                }
                state.translateX = state.clamp(state.translateX, state.viewWidth, state.contentLeft, state.contentRight);
                state.translateY = state.clamp(state.translateY, state.viewHeight, state.contentTop, state.contentBottom);
                controller.onTransformChanged.invoke();
                return true;
            }
            default: {
                WaveformTrimView view = (WaveformTrimView) target;
                // Without a duration or a laid-out width there is nothing to zoom, so the gesture
                // is ignored.
                if (view.durationMs != 0L && view.getWidth() != 0) {
                    // Keeping the focus fixed: pivot 50, old zoom 10 and old scroll 200 put 700
                    // under the focus. With zoom 5 the scroll becomes 700 - 250 = 450, and 450 +
                    // 50 * 5 is again 700.
                    float pivot = gestureDetector.getFocusX() - view.originX;
                    double oldScroll = view.scrollX;
                    double oldZoom = view.zoom;
                    // Dividing by the factor makes zoom shrink as the fingers spread.
                    double scaledZoom = oldZoom / gestureDetector.getScaleFactor();
                    double maxZoom = view.durationMs / view.baseZoom();
                    // The lower bound is capped at maxZoom, so the clamp range never inverts.
                    view.zoom = MathUtil.clamp(scaledZoom, Math.min(view.viewWidth / view.baseZoom(), maxZoom), maxZoom);
                    // Keep the time under the pinch focus in place.
                    view.scrollX = (pivot * oldZoom) + oldScroll - (pivot * view.zoom);
                    view.updateScroll();
                    view.invalidate();
                }
                return true;
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector gestureDetector) {
        switch (this.mode) {
            case 1:
                WaveformTrimView view = (WaveformTrimView) this.target;
                // A pinch on the trim view is marked as dragging with no drag target until
                // onScaleEnd clears the flag. Returning true lets the detector go on with the
                // gesture.
                view.dragging = true;
                view.dragTarget = DragTarget.NONE;
                return true;
            default:
                return super.onScaleBegin(gestureDetector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector gestureDetector) {
        switch (this.mode) {
            case 1:
                ((WaveformTrimView) this.target).dragging = false;
                return;
            default:
                super.onScaleEnd(gestureDetector);
                return;
        }
    }
}
