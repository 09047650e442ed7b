/*
 * Contract mapping a Context and a name to an int id, in two variants.
 */
package unnamed;

import android.content.Context;

public interface ResourceIdResolver {

   public abstract int resolveId(Context context, String name);

   public abstract int resolveIdWithFlag(Context context, String name, boolean returnNotFoundAsZero);
}
