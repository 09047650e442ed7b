// Stands in for androidx.core.view.WindowInsetsCompat.Impl (R8 name gw3), handing on to the real
// WindowInsetsCompat: h(typeMask) = getInsets, s(typeMask) = isVisible.
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public final class gw3 {
    public final WindowInsetsCompat insets;

    public gw3(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public final bb1 h(int typeMask) {
        return new bb1(this.insets.getInsets(typeMask));
    }

    public final boolean s(int typeMask) {
        return this.insets.isVisible(typeMask);
    }
}
