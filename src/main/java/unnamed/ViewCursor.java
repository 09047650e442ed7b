package unnamed;

import android.view.View;

import java.util.List;

/**
 * Tracks the adapter position to lay out next and the direction in which
 * it advances, optionally taking views from a list of scrapped holders.
 */
public final class ViewCursor {
    public boolean isPreLayout;
    public int offset;
    public int extraSpace;
    public int targetPosition;
    public int direction;
    public int scrollStart;
    public int scrollEnd;
    public int itemCount;
    public int lastPosition;
    public int pageSize;
    public List scrapViews;
    public boolean hasMore;

    /** Moves the target to the nearest scrapped view ahead of it, other than {@code view}. */
    public final void updateTargetFromView(View view) {
        int count = scrapViews.size();
        int minDistance = Integer.MAX_VALUE;
        Object params;
        View videoView = null;

        int i;
        for (i = 0; i < count; ++i) {
            View v = ((RecyclerViewHolder) scrapViews.get(i)).itemView;
            params = (RecyclerLayoutParams) v.getLayoutParams();
            if (v != view && !((RecyclerLayoutParams) params).holder.isRemoved()) {
                int distance = (((RecyclerLayoutParams) params).holder.getPosition() - this.targetPosition) * this.direction;
                if (distance >= 0 && distance < minDistance) {
                    videoView = v;
                    minDistance = distance;
                    if (distance == 0) {
                        break;
                    }
                }
            }
        }

        if (videoView == null) {
            this.targetPosition = -1;
            return;
        }
        this.targetPosition = ((RecyclerLayoutParams) (params = (RecyclerLayoutParams) videoView.getLayoutParams())).holder.getPosition();
    }

    public final View getNextView(Recycler recycler) {
        View view;
        // With a scrap list, only views from that list are handed out.
        if (this.scrapViews != null) {
            int c = this.scrapViews.size();
            for (int i = 0; i < c; ++i) {
                view = ((RecyclerViewHolder) this.scrapViews.get(i)).itemView;
                RecyclerLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                if (!layoutParams.holder.isRemoved() && this.targetPosition == layoutParams.holder.getPosition()) {
                    this.updateTargetFromView(view);
                    return view;
                }
            }
        } else {
            view = recycler.getViewForPosition(this.targetPosition);
            this.targetPosition += this.direction;
            return view;
        }

        return null;
    }
}
