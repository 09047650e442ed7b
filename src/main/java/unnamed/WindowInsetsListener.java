package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** ThrowHelper's insets branches under the name some callers use (25: TranslationResultActivity). */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final ThrowHelper target;

    public WindowInsetsListener(int kind) {
        this.target = new ThrowHelper(kind);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return this.target.D(view, new jw3(insets)).insets;
    }
}
