// Stand-in for R8's throw outlines (kotlin require/check/error and library throws) under the name the code uses.
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class OperationHelper implements OnApplyWindowInsetsListener {
    public final int kind;

    public OperationHelper() {
        this.kind = 0;
    }

    public OperationHelper(int kind) {
        this.kind = kind;
    }

    // 29: DeepLSettingsActivity's content pads itself by the system bars and the keyboard.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(647);
        Insets ime = insets.getInsets(8);
        v.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
        return WindowInsetsCompat.CONSUMED;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwWithValue(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
