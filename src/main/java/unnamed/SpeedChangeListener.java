package unnamed;

import com.google.android.material.slider.Slider;

/** Stores the speed a user picks on the slider (position = log of the speed) and reports it. */
public final class SpeedChangeListener implements Slider.OnChangeListener {
    public final AnkiDeckApi settings;
    public final Supplier onChanged;

    public SpeedChangeListener(AnkiDeckApi settings, Supplier onChanged) {
        this.settings = settings;
        this.onChanged = onChanged;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        this.settings.setSpeed((float) Math.exp(value * Logs.LOG_BASE));
        this.onChanged.invoke();
    }
}
