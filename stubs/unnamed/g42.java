// Stands in for androidx.core.view.OnApplyWindowInsetsListener (R8 name g42): D = onApplyWindowInsets.
package unnamed;

import android.view.View;

public interface g42 {
    jw3 D(View view, jw3 insets);
}
