package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * Backs the abstraction with the platform WindowInsetsAnimation, which is available from API 30.
 */
public final class InsetsAnimationImpl extends AnimationBase {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    /**
     * The overridden getters read the wrapped animation, not the values passed to super.
     */
    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
