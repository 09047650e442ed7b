// Stand-in for androidx.core.view.WindowInsetsControllerCompat's Impl20/Impl30 (by kind): hands on to the real
// WindowInsetsControllerCompat of the window and view.
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class Builder {
    public final WindowInsetsControllerCompat controller;
    public final int kind;

    public Builder(Window window, DecorViewWrapper wrapper, int kind) {
        this.controller = new WindowInsetsControllerCompat(window, wrapper.view);
        this.kind = kind;
    }

    public void setLightStatusBars(boolean light) {
        this.controller.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        this.controller.setAppearanceLightNavigationBars(light);
    }
}
