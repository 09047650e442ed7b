/*
 * One function object serving a frozen review panel, with kind selecting the job. Kind 0 is the
 * panel's touch handler: it either forwards events unchanged to a touch target, or intercepts them
 * to pan the zoomable viewport and replays taps to the target. Its return value says whether the
 * event was handled. Kind 1 opens language setup and kind 2 resets the panel. Any other kind maps
 * a normalized selection rectangle onto the captured bitmap and stores it as the panel's region.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.lorvirix.ui.LanguageSetupActivity;
import kotlin.Unit;

public final class ScreenEventHandler implements OneArgFunction {
   /**
    * 0, 1 and 2 have their own branches; every other value takes the region-mapping branch.
    */
   public final int kind;
   public final FrozenReviewPanel panel;

   public ScreenEventHandler(FrozenReviewPanel frozenReviewPanel, int i) {
      this.kind = i;
      this.panel = frozenReviewPanel;
   }

   @Override
   public final Object invoke(Object obj) {
      int i = this.kind;
      boolean handled = true;
      Unit unit = tp3.a;
      Object result = null;
      FrozenReviewPanel frozenReviewPanel = this.panel;
      switch (i) {
         case 0: {
            MotionEvent event = (MotionEvent) obj;
            GestureController gestures = frozenReviewPanel.gestures;
            int touchSlop = gestures.touchSlop;
            ey0 endAction = gestures.endAction;
            ScaleGestureDetector scaleDetector = gestures.scaleDetector;
            TouchTarget target = gestures.target;
            ReviewViewport transform = gestures.transform;
            // only intercept while the viewport can zoom
            if (transform.maxScale > 1.01F) {
               // Interception also requires the size source to report the pair (0, 0); any other
               // pair forwards the event unchanged.
               qf2 pair = (qf2) gestures.sizeSource.invoke();
               int firstValue = ((Number) pair.a).intValue();
               int secondValue = ((Number) pair.b).intValue();
               if (firstValue == 0 && secondValue == 0) {
                  // The scale detector sees every intercepted event first, so pinch state is
                  // current before the action is handled. Actions follow the MotionEvent codes 0
                  // down, 1 up, 2 move, 3 cancel and 5 pointer down; any other action only reaches
                  // the scale detector.
                  scaleDetector.onTouchEvent(event);
                  int actionMasked = event.getActionMasked();
                  TouchPassthroughMode panOrTap = TouchPassthroughMode.PAN_OR_TAP;
                  TouchPassthroughMode passthrough = TouchPassthroughMode.PASSTHROUGH;
                  if (actionMasked != 0) {
                     TouchPassthroughMode none = TouchPassthroughMode.NONE;
                     if (actionMasked != 1) {
                        if (actionMasked != 2) {
                           if (actionMasked != 3) {
                              if (actionMasked == 5) {
                                 // A second finger cancels any passthrough in progress, so the
                                 // target never sees a partial multi-touch gesture. It also blocks
                                 // tap replay and panning for the rest of the gesture.
                                 gestures.multiTouch = true;
                                 if (gestures.passthroughActive) {
                                    target.cancel();
                                    gestures.passthroughActive = false;
                                 }
                              }
                           } else {
                              // Cancel ends the gesture like an up, but it forwards only in
                              // passthrough and never replays a tap.
                              if (gestures.mode == passthrough && gestures.passthroughActive) {
                                 target.dispatch(event);
                              }
                              gestures.mode = none;
                              gestures.passthroughActive = false;
                              MotionEvent downEvent = gestures.downEvent;
                              if (downEvent != null) {
                                 downEvent.recycle();
                              }
                              gestures.downEvent = null;
                              endAction.run();
                           }
                        } else if (!scaleDetector.isInProgress() && event.getPointerCount() <= 1) {
                           int ordinal = gestures.mode.ordinal();
                           // Ordinal 0 does nothing, ordinal 1 forwards the move while passthrough
                           // is active, and ordinal 2 pans.
                           if (ordinal != 0) {
                              if (ordinal != 1) {
                                 if (ordinal != 2) {
                                    Unreachable.fail();
                                    return result;
                                 }
                                 if (!gestures.dragging) {
                                    float distanceX = Math.abs(event.getRawX() - gestures.downRawX);
                                    float slop = touchSlop;
                                    // Slop is measured from the down point on either axis. For
                                    // example, with touchSlop 8 and a down at x 100, reaching x
                                    // 109 starts dragging while x 105 does not.
                                    if (distanceX > slop || Math.abs(event.getRawY() - gestures.downRawY) > slop) {
                                       gestures.dragging = true;
                                    }
                                 }
                                 if (gestures.dragging && !gestures.multiTouch) {
                                    // Deltas are taken from the previous event, not from the down
                                    // point, so the slop distance already travelled is not applied
                                    // as a sudden jump.
                                    float deltaX = event.getRawX() - gestures.lastRawX;
                                    float deltaY = event.getRawY() - gestures.lastRawY;
                                    if (!transform.isLocked()) {
                                       float movedX = transform.translateX += deltaX;
                                       transform.translateY += deltaY;
                                       // Each axis is clamped against its view size and content
                                       // edges after the move.
                                       transform.translateX = transform.clamp(movedX, transform.viewWidth, transform.contentLeft, transform.contentRight);
                                       transform.translateY = transform.clamp(transform.translateY, transform.viewHeight, transform.contentTop, transform.contentBottom);
                                    }
                                    // Listeners are told about the transform even when it is
                                    // locked and the translation did not change.
                                    gestures.onTransformChanged.invoke();
                                 }
                              } else if (gestures.passthroughActive) {
                                 target.dispatch(event);
                              }
                           }
                           gestures.lastRawX = event.getRawX();
                           gestures.lastRawY = event.getRawY();
                        } else {
                           gestures.lastRawX = event.getRawX();
                           gestures.lastRawY = event.getRawY();
                        }
                     } else {
                        TouchPassthroughMode mode = gestures.mode;
                        if (mode == passthrough && gestures.passthroughActive) {
                           target.dispatch(event);
                        } else if (mode == panOrTap && !gestures.multiTouch && !gestures.dragging) {
                           // a tap without movement: replay the down event, then the up
                           MotionEvent pendingDown = gestures.downEvent;
                           // The stored down copy is replayed only now, and the up is sent only if
                           // the target accepted that down.
                           if (pendingDown != null && target.dispatch(pendingDown)) {
                              target.dispatch(event);
                           }
                        }
                        // Up and cancel share this reset: the mode is cleared, the owned down copy
                        // is recycled and endAction runs.
                        gestures.mode = none;
                        gestures.passthroughActive = false;
                        MotionEvent downEvent = gestures.downEvent;
                        if (downEvent != null) {
                           downEvent.recycle();
                        }
                        gestures.downEvent = null;
                        endAction.run();
                     }
                  } else {
                     MotionEvent downEvent = gestures.downEvent;
                     if (downEvent != null) {
                        downEvent.recycle();
                     }
                     gestures.downEvent = null;
                     // MotionEvent.obtain makes a copy that this object owns, which is why each
                     // earlier copy is recycled before it is replaced.
                     gestures.downEvent = MotionEvent.obtain(event);
                     gestures.downRawX = event.getRawX();
                     gestures.downRawY = event.getRawY();
                     gestures.lastRawX = event.getRawX();
                     gestures.lastRawY = event.getRawY();
                     gestures.dragging = false;
                     gestures.multiTouch = false;
                     // A locked viewport cannot pan, so the down goes straight to the target and
                     // passthroughActive records whether the target took it. Otherwise the down is
                     // held back until the gesture turns out to be a tap.
                     if (transform.isLocked()) {
                        gestures.mode = passthrough;
                        gestures.passthroughActive = target.dispatch(event);
                     } else {
                        gestures.mode = panOrTap;
                        gestures.passthroughActive = false;
                     }
                  }
               } else {
                  handled = target.dispatch(event);
               }
            } else {
               handled = target.dispatch(event);
            }
            // True on every intercepted path; when the event is forwarded, this is the target's
            // own answer.
            result = handled;
            return result;
         }
         case 1:
            boolean isSource = ((Boolean) obj).booleanValue();
            // Clears the static sourceHolder before starting the activity; the mode extra is
            // source or target depending on the boolean.
            LanguageSetupActivity.sourceHolder = null;
            Context context = frozenReviewPanel.activity;
            String str = isSource ? "source" : "target";
            context.startActivity(new Intent(context, LanguageSetupActivity.class).putExtra("mode", str));
            return unit;
         case 2:
            frozenReviewPanel.reset();
            return unit;
         default: {
            Rect bitmapRegion = null;
            RectF normalizedRect = (RectF) obj;
            Bitmap bitmap = (Bitmap) frozenReviewPanel.bitmapSource.invoke();
            if (bitmap != null) {
               Pair2 size = frozenReviewPanel.getContainerSize();
               int width = ((Number) size.first).intValue();
               int height = ((Number) size.second).intValue();
               // Fractions of the container become view pixels. For example, with a 1000 by 2000
               // container, left 0.1 and top 0.25 give 100 and 500.
               Rect viewRect = new Rect(
                      Math.round(normalizedRect.left * (float) width),
                      Math.round(normalizedRect.top * (float) height),
                      Math.round(normalizedRect.right * (float) width),
                      Math.round(normalizedRect.bottom * (float) height));
               ScreenProjection projection = frozenReviewPanel.createProjection(width, height, bitmap);
               // Inverts the projection. For example, with offsetX 20 and scale 0.5, view x 100
               // maps to bitmap x (100 - 20) / 0.5 = 160.
               Rect bitmapRect = new Rect(
                      Rounding.roundToInt(((float) viewRect.left - projection.offsetX) / projection.scale),
                      Rounding.roundToInt(((float) viewRect.top - projection.offsetY) / projection.scale),
                      Rounding.roundToInt(((float) viewRect.right - projection.offsetX) / projection.scale),
                      Rounding.roundToInt(((float) viewRect.bottom - projection.offsetY) / projection.scale));
               // Rect.intersect clips the rectangle to the bitmap and returns false when there is
               // no overlap. In that case the region stays null, as it also does when no bitmap is
               // available.
               if (bitmapRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                  bitmapRegion = bitmapRect;
               }
            }

            // The overlay is told whether the new region differs from the previously stored one.
            boolean changed = true ^ Checks.areEqual(bitmapRegion, frozenReviewPanel.regionRect);
            frozenReviewPanel.regionRect = bitmapRegion;
            frozenReviewPanel.hideRegionOverlay(changed);
            return unit;
         }
      }
   }
}
