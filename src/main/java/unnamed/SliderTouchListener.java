package unnamed;

import com.google.android.material.slider.Slider;

/** Touch listener of the speed slider; the value is taken by SpeedChangeListener, so touches need no work here. */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
    }
}
