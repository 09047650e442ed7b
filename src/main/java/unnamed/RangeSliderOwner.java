package unnamed;

import android.content.Context;

/**
 * What a RangeSliderView draws and saves through: the screen's context and settings, its density,
 * and what runs after a change (none on the appearance screen).
 */
public final class RangeSliderOwner {
    public final Context context;
    public final AppSettings settings;
    public final float density;
    public final Callback callback;

    public RangeSliderOwner(Context context, Callback callback) {
        this.context = context;
        this.settings = new AppSettings(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.callback = callback;
    }
}
