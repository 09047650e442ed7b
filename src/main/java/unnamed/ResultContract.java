/*
 * Base for intent-based result contracts: subclasses build the launch intent and parse the result,
 * and the fallback result defaults to null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public ResultContract() {
    }

    public abstract Intent createIntent(Context context, Object input);

    public ViewCoordinator getFallbackResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
