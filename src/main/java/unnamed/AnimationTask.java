/*
 * Runnable that applies one action to an ItemHolder on an AnimationHost, chosen by kind: kind 0
 * enqueues the item, kind 1 passes its index, a View from its fragment and the host container to
 * CommonHelpers.applyVisibilityState, and any other kind drops it from both visibleItems and
 * pendingItems.
 */
package unnamed;

import android.view.View;

public final class AnimationTask implements Runnable
{
    public final ItemHolder item;
    public final int kind;
    public final AnimationHost owner;
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final ItemHolder item = this.item;
        final AnimationHost owner = this.owner;
        switch (kind) {
            default: {
                owner.visibleItems.remove(item);
                owner.pendingItems.remove(item);
                break;
            }
            case 1: {
                // An item already removed from visibleItems, for example by a task of another
                // kind, is left untouched.
                if (!owner.visibleItems.contains(item)) {
                    return;
                }
                final View view = item.fragment.G;
                CommonHelpers.applyVisibilityState(item.index, view, owner.container);
                break;
            }
            case 0: {
                owner.enqueue(item);
                break;
            }
        }
    }
    
    public AnimationTask(final AnimationHost owner, final ItemHolder item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }
}
