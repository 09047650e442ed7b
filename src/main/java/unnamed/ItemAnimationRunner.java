/*
 * A Runnable that starts one batch of pending item animations for an ItemAnimatorState, chosen by
 * kind: 0 runs moves, 1 runs changes and any other value runs adds. Each branch starts a
 * ViewPropertyAnimator per record and adds the holder to the state's matching running list. It
 * attaches a listener built with the state, then empties the batch and removes it from the state's
 * list of pending batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunner implements Runnable {

    public final ItemAnimatorState owner;
    public final ArrayList items;

    public final int kind;

    public ItemAnimationRunner(ItemAnimatorState state, ArrayList list, int i) {
        this.kind = i;
        this.owner = state;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ArrayList list = this.items;
        switch (kind) {
            case 0: {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MoveRecord move = (MoveRecord) list.get(index);
                    ItemAnimatorState state = this.owner;
                    ItemHolder holder = move.holder;
                    int fromX = move.fromX;
                    int fromY = move.fromY;
                    int toX = move.toX;
                    int toY = move.toY;
                    View view = holder.itemView;
                    int deltaX = toX - fromX;
                    // Only an axis with a non-zero delta gets its translation animated back to 0.
                    // A move from (5, 10) to (5, 50) has deltaX 0 and deltaY 40, so only
                    // translationY is animated.
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    // The holder joins runningMoves before the animation starts. Both deltas, the
                    // view and the animator go to the listener.
                    state.runningMoves.add(holder);
                    animate.setDuration(state.moveDuration).setListener(new ViewRemovalListener(state, holder, deltaX, view, deltaY, animate)).start();
                }
                // The batch is emptied and dropped from pendingMoveBatches only after every move
                // in it has started.
                list.clear();
                this.owner.pendingMoveBatches.remove(list);
                return;
            }
            case 1: {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ChangeRecord change = (ChangeRecord) list.get(index);
                    ItemAnimatorState state = this.owner;
                    ArrayList runningChanges = state.runningChanges;
                    long duration = state.changeDuration;
                    ItemHolder oldHolder = change.oldHolder;
                    // Either side of a change may be missing; a null holder skips only that half
                    // of the animation.
                    View oldView = oldHolder != null ? oldHolder.itemView : null;
                    ItemHolder newHolder = change.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                        runningChanges.add(change.oldHolder);
                        // The old view slides by the change's offset while fading to alpha 0;
                        // fromX 0 and toX 30 move it 30 px right.
                        oldAnimator.translationX(change.toX - change.fromX);
                        oldAnimator.translationY(change.toY - change.fromY);
                        oldAnimator.alpha(0.0f).setListener(new ListenerRecord(state, change, oldAnimator, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        runningChanges.add(change.newHolder);
                        // The new view returns to zero translation and full opacity over the same
                        // change duration. The last ListenerRecord argument is 1 here and 0 for
                        // the old view.
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ListenerRecord(state, change, newAnimator, newView, 1)).start();
                    }
                }
                // Emptied and dropped from pendingChangeBatches only after both halves of every
                // change have started.
                list.clear();
                this.owner.pendingChangeBatches.remove(list);
                return;
            }
            default: {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    ItemHolder holder = (ItemHolder) list.get(index);
                    ItemAnimatorState state = this.owner;
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    state.runningAdds.add(holder);
                    // Each added view fades in to alpha 1 over addDuration, and its holder is
                    // tracked in runningAdds.
                    animate.alpha(1.0f).setDuration(state.addDuration).setListener(new ItemAnimatorListener(state, holder, view, animate)).start();
                }
                list.clear();
                this.owner.pendingAddBatches.remove(list);
                return;
            }
        }
    }
}
