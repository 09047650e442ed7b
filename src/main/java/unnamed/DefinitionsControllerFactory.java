package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the definitions list of a words card: candidate words rendered with the card theme at the
 * given text scale, in columns or not, on the given background colour (null: the card colour).
 */
public final class DefinitionsControllerFactory {
    public static DefinitionsController create(Context context, ViewGroup container, CoroutineScope scope, Object callbacks, float textScale, boolean columns, Integer background, Supplier1 onLayout) {
        return new DefinitionsController(context, container, scope, callbacks, null, null, onLayout, textScale, columns, background);
    }
}
