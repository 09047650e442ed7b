/*
 * Creates a TaggedHolder, rethrowing any SetupException from its constructor wrapped in a
 * ServiceException.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;

public final class RequestFactory {
    public static TaggedHolder create(Context context, Object obj, LinkedHashSet linkedHashSet) throws ServiceException {
        try {
            return new TaggedHolder(context, obj, linkedHashSet);
        } catch (SetupException e) {
            throw new ServiceException(e);
        }
    }
}
