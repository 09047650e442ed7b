package unnamed;

import com.google.android.material.button.MaterialButton;

/** A screen's action button, enabled only while its action can run. */
public final class ButtonBinding {
    public final MaterialButton button;

    public ButtonBinding(MaterialButton button) {
        this.button = button;
    }
}
