/*
 * Callback that receives a view and its window insets and returns the insets to use.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
