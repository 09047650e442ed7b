package com.lorvirix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvirix.R;

import unnamed.ShimmerDrawer;

/** A card that a light band sweeps across once each time it comes into view. */
public final class ShimmerLinearLayout extends LinearLayout {
    public final ShimmerDrawer shimmer = new ShimmerDrawer(this);

    public ShimmerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.view.View
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            this.shimmer.startAnimation();
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The band is drawn over the children, clipped to the card's rounded background.
        this.shimmer.drawShimmer(canvas, getResources().getDimension(R.dimen.pt_radius));
    }
}
