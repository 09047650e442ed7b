/*
 * Builds platform WindowInsets on top of the inherited ExclusionRegions state and wraps the result
 * back into a WindowInsetsState. Each drawable setter writes one inset type into the shared
 * builder. getState calls applyDrawables before build, so anything it sets is included.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends ExclusionRegions {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl() {
        this.builder = new WindowInsets.Builder();
    }

    public InsetsBuilderImpl(WindowInsetsState insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        // Starting from the passed state's platform insets keeps their values unless a setter
        // overwrites them; without them the builder starts empty.
        this.builder = platformInsets != null
                ? new WindowInsets.Builder(platformInsets)
                : new WindowInsets.Builder();
    }

    @Override
    public void setTopDrawable(BoundsDrawable bb) {
        builder.setSystemGestureInsets(bb.toInsets());
    }

    @Override
    public void setBottomDrawable(BoundsDrawable bb) {
        builder.setMandatorySystemGestureInsets(bb.toInsets());
    }

    @Override
    public void setHorizontalDrawable(BoundsDrawable bb) {
        builder.setSystemWindowInsets(bb.toInsets());
    }

    @Override
    public void setEndDrawable(BoundsDrawable bb) {
        builder.setTappableElementInsets(bb.toInsets());
    }

    @Override
    public WindowInsetsState getState() {
        applyDrawables();
        WindowInsets insets = builder.build();
        WindowInsetsState st = WindowInsetsState.fromWindowInsets(insets, null);
        BoundsDrawable[] drawables = this.drawables;
        InsetsCompat impl = st.impl;
        impl.setDrawables(drawables);
        // The display cutout is cleared, while drawables, exclusion rects and bounding rects are
        // copied from this object's inherited fields.
        impl.setDisplayCutout(null);
        impl.setExclusionRects(exclusionRects);
        impl.setBoundingRects(boundingRects);
        return st;
    }
}
