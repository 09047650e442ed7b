/*
 * Animates a sheet height. Each frame maps the animator's float value linearly between startSize
 * and endSize and passes the result to setSheetHeight, then hands the same value to an optional
 * Transformer kept in a BoxedValue. Once the controller is dismissed, the next frame cancels the
 * animator instead.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatedSizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startSize;
    public final BoxedValue listenerHolder;
    public final CapturePillController controller;
    public final int endSize;

    public AnimatedSizeListener(CapturePillController view, int startSize, int endSize, BoxedValue listenerHolder) {
        this.controller = view;
        this.startSize = startSize;
        this.endSize = endSize;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        animation.getClass();
        CapturePillController cv = this.controller;
        if (cv.dismissed) {
            animation.cancel();
            return;
        }
        Object animatedValue = animation.getAnimatedValue();
        animatedValue.getClass();
        Float f = (Float) animatedValue;
        f.floatValue();
        int i = this.startSize;
        // Example: going from 100 to 300 at value 0.25 gives 200 × 0.25 + 100 = 150.
        cv.setSheetHeight((int) ((((float) (this.endSize - i)) * f.floatValue()) + ((float) i)));
        // The holder is read on every frame, so a listener set after construction still applies.
        Transformer listener = (Transformer) this.listenerHolder.value;
        if (listener != null) {
            listener.transform(f);
        }
    }
}
