// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat as WindowInsetsControllerCompat builds it: holds the view.
package unnamed;

import android.view.View;

public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
