package com.lorvirix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import unnamed.ShimmerDrawer;

/** A button that a light band sweeps across once each time it comes into view. */
public final class ShimmerButton extends MaterialButton {
    public final ShimmerDrawer shimmer = new ShimmerDrawer(this);

    public ShimmerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.view.View
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            this.shimmer.startAnimation();
        }
    }

    @Override // com.google.android.material.button.MaterialButton, android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = getCornerRadius();
        // Without a corner radius of its own the button is a pill.
        this.shimmer.drawShimmer(canvas, radius > 0 ? radius : -1.0f);
    }
}
