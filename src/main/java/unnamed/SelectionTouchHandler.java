/*
 * Runs one touch gesture on the frozen lookup overlay, a state machine shared through the host
 * activity's lens controller. An accepted DOWN snapshots the frame, puts the overlay into frozen
 * mode and posts a long-press runnable on a main-thread handler. Later MOVE, UP and CANCEL events
 * act only while pressed is true. Once a drag starts, cancelled is true and UP skips the hit
 * tests. hitRects carries the block bounds from the DOWN to the UP hit test of the same gesture.
 */
package unnamed;

import app.lookup.OverlayPanel;
import kotlinx.coroutines.Job;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Owns per-overlay touch state:
 * - DOWN: grab frozen bitmap, scene and matrix, show overlay, start long-press timer
 * - MOVE: forward the pointer to the overlay; promote to drag once the finger passes touch slop and the long-press delay has elapsed
 * - UP: if no drag happened, do a point-hit test against frozen scene; if no hit, dismiss
 */
public final class SelectionTouchHandler implements TouchTarget {

    /**
     * The frozen scene, bitmap, view size, container position and image matrix are all read fresh on each
     * DOWN, so one gesture uses a single consistent snapshot.
     */
    public final CameraActionTask sourceProvider;
    public final CameraActionTask bitmapProvider;
    /**
     * Given the source bitmap and the native width and height. A null result aborts the DOWN.
     */
    public final ActionDispatcher2 bitmapScaler;
    public final CameraActionTask sizeSource;
    public final CameraActionTask containerPositionProvider;
    /**
     * Passed to RectTransformer with the native size and matrix to place text blocks in screen
     * coordinates.
     */
    public final ScaleMode layoutMapper;
    public final CameraActionTask matrixProvider;

    public final StringStateMachine overlay;
    public final Handler handler;
    /**
     * Posted 160 ms after an accepted DOWN. stopLongPress removes it, so it cannot fire once the
     * finger lifts or the gesture is cancelled.
     */
    public final InitCallback longPressRunnable;
    /**
     * Scaled touch slop in pixels, compared against raw screen distance on each axis separately.
     */
    public final int touchSlop;
    /**
     * Converts the 32 dp hit padding used on UP into pixels.
     */
    public final float density;

    public float downX, downY;
    /**
     * Set only by an accepted DOWN and cleared by stopLongPress. Every other action type is
     * ignored while it is false.
     */
    public boolean pressed;
    /**
     * Set by startDragging. While it is set, the rest of the gesture neither starts another drag
     * nor runs the dismiss or hit checks on UP.
     */
    public boolean cancelled;
    /**
     * Replaced only once a DOWN gets a scaled bitmap, so a rejected DOWN leaves the previous
     * gesture's rects in place.
     */
    public List hitRects = EmptyList2.INSTANCE;
    public CameraActionTask cancelAction;
    /**
     * Asked first on UP with raw coordinates. A true answer dismisses the overlay before any block
     * hit test.
     */
    public PointPredicate hitListener;

    public SelectionTouchHandler(HostActivity hostActivity, CameraActionTask sourceProvider, CameraActionTask bitmapProvider, ActionDispatcher2 bitmapScaler, CameraActionTask sizeSource, CameraActionTask containerPositionProvider, ScaleMode layoutMapper, CameraActionTask matrixProvider) {
        this.sourceProvider = sourceProvider;
        this.bitmapProvider = bitmapProvider;
        this.bitmapScaler = bitmapScaler;
        this.sizeSource = sizeSource;
        this.containerPositionProvider = containerPositionProvider;
        this.layoutMapper = layoutMapper;
        this.matrixProvider = matrixProvider;
        this.overlay = (StringStateMachine) ActivityLensHolder.of(hostActivity).controller;
        // Main looper, so the long-press runnable runs on the UI thread with the touch events.
        this.handler = new Handler(Looper.getMainLooper());
        this.touchSlop = ViewConfiguration.get(hostActivity).getScaledTouchSlop();
        this.density = hostActivity.getResources().getDisplayMetrics().density;
        this.longPressRunnable = new InitCallback(10, this);
    }

    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                FrozenLookupScene scene = (FrozenLookupScene) this.sourceProvider.invoke();
                // Returning false at any of these checks declines the gesture without touching
                // overlay or handler state.
                if (scene == null) return false;

                Bitmap bitmap = (Bitmap) this.bitmapProvider.invoke();
                // A recycled bitmap can no longer be drawn, so it counts as missing.
                if (bitmap != null && bitmap.isRecycled()) bitmap = null;
                if (bitmap == null) return false;

                Pair2 widthHeight = (Pair2) this.sizeSource.a();
                int nativeWidth = ((Number) widthHeight.first).intValue();
                int nativeHeight = ((Number) widthHeight.second).intValue();
                if (nativeWidth <= 0 || nativeHeight <= 0) return false;

                qf2 containerPosition = (qf2) this.containerPositionProvider.invoke();
                int containerX = ((Number) containerPosition.a).intValue();
                int containerY = ((Number) containerPosition.b).intValue();
                // Only a container at origin (0,0) is handled; any offset declines the touch.
                if (containerX != 0 || containerY != 0) return false;

                Matrix transform = (Matrix) this.matrixProvider.a();
                // Computed before scaling but stored only after scaling succeeds.
                ArrayList blockRects = RectTransformer.mapBlocksToRects(scene, nativeWidth, nativeHeight, this.layoutMapper, transform);

                Integer width = nativeWidth;
                Integer height = nativeHeight;
                Bitmap scaledBitmap = (Bitmap) this.bitmapScaler.apply(bitmap, width, height);
                if (scaledBitmap == null) return false;

                this.hitRects = blockRects;
                String screenshotPath = scene.screenshotPath;
                OverlayPanel panel = this.overlay.panel;
                // Reset whatever the overlay showed before taking the new frozen frame
                this.overlay.resetSelection();
                // Loading, lookup and pending jobs from the previous frame are cancelled so their
                // results cannot land on the new frozen frame.
                Job loadJob = this.overlay.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                Job lookupJob = this.overlay.lookupJob;
                if (lookupJob != null) {
                    lookupJob.cancel(null);
                }
                this.overlay.hideResults();
                this.overlay.handler.removeCallbacks(this.overlay.hideRunnable);
                Job pendingJob = this.overlay.pendingJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                // Clears earlier results so nothing from the last frame shows or gets delivered
                // after the new frame appears.
                this.overlay.resultShown = false;
                this.overlay.pendingResult = null;
                this.overlay.lastResult = null;
                this.overlay.frozen = true;
                // Settings are reloaded on every accepted DOWN, so preference changes apply from
                // the next touch.
                this.overlay.config = OverlayConfig.load(this.overlay.context, this.overlay.preferences);
                panel.reset();
                this.overlay.dragging = false;
                View contentView = panel.contentView;
                if (contentView != null) {
                    // INVISIBLE keeps the content view's layout space while hiding it until new
                    // results arrive.
                    contentView.setVisibility(View.INVISIBLE);
                }
                this.overlay.selectedBlock = null;
                this.overlay.selectionBounds = null;
                this.overlay.showFrozen(scaledBitmap, screenshotPath);
                this.overlay.blocks = blockRects;
                // Kept as loadJob so the next DOWN can cancel it.
                this.overlay.loadJob = CoroutineLauncher.launch(this.overlay.scope, null, null, new SuspendTask(this.overlay, blockRects, null, 17), 3);
                this.overlay.trackPointer(event.getRawX(), event.getRawY());
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.pressed = true;
                this.cancelled = false;
                // The runnable's own delay matches the 160 ms threshold MOVE uses to allow
                // dragging.
                this.handler.postDelayed(this.longPressRunnable, 160L);
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                if (!this.pressed) return false;

                if (!this.cancelled) {
                    float dx = Math.abs(event.getRawX() - this.downX);
                    float dy = Math.abs(event.getRawY() - this.downY);
                    // Either axis past the slop counts. With a 24 px slop, moving 30 px right and
                    // 0 px down qualifies.
                    if (dx > this.touchSlop || dy > this.touchSlop) {
                        long pastLongPress = event.getEventTime() - event.getDownTime();
                        // A move past the slop within the first 160 ms after touch-down does not
                        // start a drag. Once 160 ms have passed, any move past the slop does.
                        if (pastLongPress >= 160L) {
                            startDragging();
                        }
                    }
                }
                // The pointer is forwarded on every MOVE while pressed, drag or not.
                this.overlay.trackPointer(event.getRawX(), event.getRawY());
                return true;
            }

            case MotionEvent.ACTION_UP: {
                if (!this.pressed) return false;

                // Clears pressed first, so events arriving after the UP are ignored.
                stopLongPress();

                if (!this.cancelled) {
                    PointPredicate dismissListener = this.hitListener;
                    if (dismissListener != null && ((Boolean) dismissListener.invoke(event.getRawX(), event.getRawY())).booleanValue()) {
                        this.overlay.dismiss();
                        return true;
                    }
                }

                if (!this.cancelled) {
                    List rects = this.hitRects;
                    float x = event.getRawX();
                    float y = event.getRawY();
                    // For example, density 2.75 gives 88 px. Insetting by a negative amount grows
                    // each block rect by that much on every side.
                    int padding = (int) (32.0f * this.density);
                    if (rects == null || !rects.isEmpty()) {
                        boolean hit = false;
                        Iterator it = rects.iterator();
                        while (true) {
                            if (!it.hasNext()) break;
                            TextBlock block = (TextBlock) it.next();
                            Rect expanded = new Rect(block.bounds);
                            expanded.inset(-padding, -padding);
                            // Raw coordinates are cut to int before the containment test.
                            if (expanded.contains((int) x, (int) y)) {
                                hit = true;
                                break;
                            }
                        }
                        // A lift outside every padded block dismisses the overlay. An empty list
                        // dismisses it too, in the else branch.
                        if (!hit) {
                            this.overlay.dismiss();
                            return true;
                        }
                    } else {
                        this.overlay.dismiss();
                        return true;
                    }
                }

                if (!this.cancelled) {
                    // A lift on a padded block that started no drag still goes through
                    // startDragging, so cancelAction, beginDrag and hiding the panel happen before
                    // release.
                    startDragging();
                }

                // Reached only when the lift was not dismissed above.
                this.overlay.release();
                return true;
            }

            case MotionEvent.ACTION_CANCEL:
            // A second finger ends the gesture just like a system cancel.
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (!this.pressed) return false;
                stopLongPress();
                this.overlay.dismiss();
                return true;
            }

            default:
                // Other action types are consumed while a press is active, so the gesture keeps
                // its events.
                return this.pressed;
        }
    }

    /** onTouchEvent, as the panel's gestures hand a touch on. */
    @Override
    public final boolean dispatch(MotionEvent event) {
        return onTouchEvent(event);
    }

    @Override
    public final void cancel() {
        // Clears pressed and the pending runnable, resets the drag flag for the next gesture, then
        // dismisses.
        stopLongPress();
        this.cancelled = false;
        this.overlay.dismiss();
    }

    public final void stopLongPress() {
        this.pressed = false;
        this.handler.removeCallbacks(this.longPressRunnable);
    }

    /**
     * Setting cancelled first makes later MOVE and UP events in this gesture skip the slop and hit
     * checks.
     */
    public final void startDragging() {
        this.cancelled = true;
        CameraActionTask action = this.cancelAction;
        if (action != null) action.invoke();
        this.overlay.beginDrag();
        this.overlay.panel.setShown(false);
    }
}
