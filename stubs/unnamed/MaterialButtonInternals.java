// Stands in for the shrunk static accessor MaterialButton.a(button) of a later Material
// (com.google.android.material.button.MaterialButton, a private step of the button run from a posted
// runnable), which material 1.9 does not have: the nearest public call, laying the button out again.
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonInternals {
    private MaterialButtonInternals() {
    }

    public static void a(MaterialButton button) {
        button.requestLayout();
    }
}
