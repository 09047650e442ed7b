/*
 * A single static HashMap shared by every user of this class.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeCache {
   public static final HashMap CACHE = new HashMap();
}
