/*
 * Feeds a list's touch events to a shared TouchHelper that drives item drag and swipe.
 * onTouchIntercept decides whether a gesture starts or resumes on an item and claims the stream
 * once one is selected. onMotion then moves the selected item or ends the gesture, and
 * setTouchEnabled drops the selection. All three read and write the helper's pointer id, start
 * coordinates, velocity tracker and selected holder. The action codes are MotionEvent constants: 0
 * down, 1 up, 2 move, 3 cancel, 6 pointer up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public final class DragTouchListener implements MagnifierTouchHandler {
    public final TouchHelper owner;

    public DragTouchListener(TouchHelper touchHelper) {
        this.owner = touchHelper;
    }

    @Override
    public final void setTouchEnabled(boolean isActive) {
        // Only true has an effect: it clears the selection with action state 0, while false leaves
        // an ongoing drag untouched.
        if (!isActive) {
            return;
        }
        this.owner.select(null, 0);
    }

    @Override
    public final boolean onTouchIntercept(MotionEvent event) {
        final TouchHelper owner = this.owner;
        owner.gestureDetector.onTouchEvent(event);
        final int actionMasked = event.getActionMasked();
        DragAnimation dragAnimator = null;
        if (actionMasked == 0) {
            owner.activePointerId = event.getPointerId(0);
            owner.initialTouchX = event.getX();
            owner.initialTouchY = event.getY();
            // Each down gesture gets a fresh VelocityTracker, and the previous one is first
            // returned to the pool with recycle.
            final VelocityTracker t = owner.velocityTracker;
            if (t != null) {
                t.recycle();
            }
            owner.velocityTracker = VelocityTracker.obtain();
            if (owner.selected == null) {
                final ArrayList p2 = owner.recoverAnimations;
                if (!p2.isEmpty()) {
                    final View l = owner.findChildView(event);
                    // Scans recover animations from newest to oldest for one whose view is under
                    // the touch, so a finger landing on an item that is still settling picks it up
                    // again.
                    for (int i = p2.size() - 1; i >= 0; i--) {
                        final DragAnimation candidate = (DragAnimation) p2.get(i);
                        if (candidate.viewHolder.itemView == l) {
                            dragAnimator = candidate;
                            break;
                        }
                    }
                }
                if (dragAnimator != null) {
                    final RecyclerViewHolder e = dragAnimator.viewHolder;
                    // Subtracting the animation's current offset makes later dx and dy measure
                    // from where the item is drawn, not from the raw touch point.
                    owner.initialTouchX -= dragAnimator.x;
                    owner.initialTouchY -= dragAnimator.y;
                    owner.endRecoverAnimation(e, true);
                    // A view still waiting for cleanup gets clearView now, before it is selected
                    // again with the animation's own action state.
                    if (owner.pendingCleanup.remove(e.itemView)) {
                        owner.callback.clearView(owner.recyclerView, e);
                    }
                    owner.select(e, dragAnimator.actionState);
                    owner.updateDxDy(owner.selectedFlags, 0, event);
                }
            }
        } else if (actionMasked != 3 && actionMasked != 1) {
            // Moves other than up or cancel may start a swipe, but only while the active pointer
            // is still present in this event.
            final int l2 = owner.activePointerId;
            if (l2 != -1) {
                final int pointerIndex = event.findPointerIndex(l2);
                if (pointerIndex >= 0) {
                    owner.checkSelectForSwipe(actionMasked, pointerIndex, event);
                }
            }
        } else {
            owner.activePointerId = -1;
            owner.select(null, 0);
        }
        // The tracker sees every intercepted event, including the down that created it.
        final VelocityTracker t2 = owner.velocityTracker;
        if (t2 != null) {
            t2.addMovement(event);
        }
        // Returning true hands the rest of the gesture to onMotion.
        return owner.selected != null;
    }

    @Override
    public final void onMotion(MotionEvent motion) {
        final TouchHelper owner = this.owner;
        final TaskRunnable4 s = owner.scrollRunnable;
        owner.gestureDetector.onTouchEvent(motion);
        final VelocityTracker t = owner.velocityTracker;
        if (t != null) {
            t.addMovement(motion);
        }
        // Events are ignored until a down has recorded a pointer; -1 means no active pointer.
        if (owner.activePointerId != -1) {
            final int actionMasked = motion.getActionMasked();
            final int pointerIndex = motion.findPointerIndex(owner.activePointerId);
            if (pointerIndex >= 0) {
                owner.checkSelectForSwipe(actionMasked, pointerIndex, motion);
            }
            final RecyclerViewHolder c = owner.selected;
            if (c != null) {
                if (actionMasked != 1) {
                    if (actionMasked == 2) {
                        if (pointerIndex >= 0) {
                            owner.updateDxDy(owner.selectedFlags, pointerIndex, motion);
                            owner.moveIfNecessary(c);
                            // The pending scroll callback is removed and run at once, so
                            // auto-scroll follows the new position without waiting for its next
                            // scheduled run.
                            owner.recyclerView.removeCallbacks(s);
                            s.run();
                            owner.recyclerView.invalidate();
                        }
                        return;
                    }
                    if (actionMasked != 3) {
                        if (actionMasked != 6) {
                            return;
                        }
                        final int actionIndex = motion.getActionIndex();
                        if (motion.getPointerId(actionIndex) == owner.activePointerId) {
                            // When the active finger lifts, tracking moves to the other pointer:
                            // index 1 if the lifted one was at index 0, otherwise index 0.
                            owner.activePointerId = motion.getPointerId((actionIndex == 0) ? 1 : 0);
                            owner.updateDxDy(owner.selectedFlags, actionIndex, motion);
                        }
                        return;
                    }
                    // Cancel clears the velocity tracker before the deselect below; up reaches the
                    // same deselect without clearing it.
                    final VelocityTracker t2 = owner.velocityTracker;
                    if (t2 != null) {
                        t2.clear();
                    }
                }
                owner.select(null, 0);
                owner.activePointerId = -1;
            }
        }
    }
}
