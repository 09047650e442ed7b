/*
 * Binds the speed slider to the stored speed on a logarithmic scale, so equal slider steps scale
 * the speed by equal ratios and 1x sits at position 0.
 */
package unnamed;

import android.view.View;

import com.google.android.material.slider.Slider;
import com.lorvirix.R;

public abstract class SpeedSliderBinder {

    // Slider positions for speeds of 1/1.5x, 1x and 1.5x.
    public static final float[] SPEED_RANGE;

    static {
        float halfRange = (float)(Math.log(1.5) / Logs.LOG_BASE);
        SPEED_RANGE = new float[]{-halfRange, 0.0f, halfRange};
    }

    /**
     * Refers to the same array as SPEED_RANGE.
     */
    public static final float[] SPEED_STEPS = SPEED_RANGE;

    public static void bind(View root, AnkiDeckApi settings, ey0 onChanged) {
        // A callback that is not already a Supplier is adapted through its a method.
        bindSpeedSlider(root, settings, onChanged instanceof Supplier ? (Supplier) onChanged : (Supplier) onChanged::a);
    }

    public static void bindSpeedSlider(View root, AnkiDeckApi settings, Supplier onChanged) {
        Slider slider = (Slider) root.findViewById(R.id.speedSlider);
        Float speed = settings.getSpeed();
        // A missing speed counts as 1x, position 0; the log is divided by Logs.LOG_BASE, then
        // clamped to [-1, 1].
        float log = (float)(Math.log(speed != null ? speed.floatValue() : 1.0f) / Logs.LOG_BASE);
        slider.setValue(MathUtil.clamp(log, -1.0f, 1.0f));
        slider.addOnSliderTouchListener(new SliderTouchListener());
        // Changes are written back by SpeedChangeListener, which receives the settings and the
        // callback.
        slider.addOnChangeListener(new SpeedChangeListener(settings, onChanged));
    }
}
