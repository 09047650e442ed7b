package unnamed;

import android.content.Context;

/** An action of the result screen that runs with the app's context. */
public interface UiAction {
    Object run(Context context);
}
