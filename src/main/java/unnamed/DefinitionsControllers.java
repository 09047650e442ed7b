package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;

/** DefinitionsControllerFactory under the name the dictionary lookup screen calls, with its defaults. */
public final class DefinitionsControllers {
    public static DefinitionsController create(Context context, ViewGroup container, CoroutineScope scope, Object callbacks) {
        return DefinitionsControllerFactory.create(context, container, scope, callbacks, 1.0f, false, null, null);
    }
}
