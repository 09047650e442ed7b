package unnamed;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;

/** Pulses a button's tint from its accent color towards the color drawn on the accent. */
public final class TintPulseUpdater implements Transformer, PulseTarget {
    public final MaterialButton button;
    public final int accent;
    public final int accentOn;

    public TintPulseUpdater(MaterialButton button, int accent, int accentOn) {
        this.button = button;
        this.accent = accent;
        this.accentOn = accentOn;
    }

    @Override
    public final void setIntensity(float intensity) {
        // A third of the way at the peak, so the label stays readable.
        this.button.setBackgroundTintList(ColorStateList.valueOf(ThemeUtilsKt.blendColors(intensity / 3.0f, this.accentOn, this.accent)));
    }

    @Override
    public final Object transform(Object obj) {
        setIntensity(((Float) obj).floatValue());
        return kotlin.Unit.INSTANCE;
    }
}
