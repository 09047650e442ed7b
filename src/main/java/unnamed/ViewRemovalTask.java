/*
 * Runnable that acts on one ViewHolder of a FocusNavigator2 unless the navigator is detached: kind
 * 0 hides the holder's view when it is not the first holder's view, and any other kind removes the
 * holder from pending and then detaches it.
 */
package unnamed;

public final class ViewRemovalTask implements Runnable
{
    public final ViewHolder holder;
    public final int kind;
    public final FocusNavigator2 owner;
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final ViewHolder holder = this.holder;
        final FocusNavigator2 owner = this.owner;
        switch (kind) {
            default: {
                // Once the owner is detached the task does nothing, whatever its kind.
                if (!owner.detached) {
                    owner.pending.remove(holder);
                    owner.detach(holder);
                    break;
                }
                break;
            }
            case 0: {
                if (!owner.detached) {
                    // An empty views collection leaves firstView null, which differs from any
                    // non-null view, so the holder's view is then hidden.
                    final ViewHolder viewHolder = (ViewHolder)CollectionUtils.firstOrNull(owner.views);
                    Object firstView;
                    if (viewHolder != null) {
                        firstView = viewHolder.getView();
                    }
                    else {
                        firstView = null;
                    }
                    // Hide this view unless it belongs to the first holder.
                    if (firstView != holder.getView()) {
                        // 8 is View.GONE: the view is hidden and takes no layout space.
                        holder.getView().setVisibility(8);
                    }
                    break;
                }
                break;
            }
        }
    }
    
    public ViewRemovalTask(final FocusNavigator2 owner, final ViewHolder holder, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }
}
