/*
 * Wraps a map fixed to Collections.EMPTY_MAP. EMPTY is a ready instance, and instance is a
 * volatile shared slot.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ImmutableMapHolder {
    public static volatile ImmutableMapHolder instance;
    public static final ImmutableMapHolder EMPTY = new ImmutableMapHolder();
    public final Map map = Collections.EMPTY_MAP;
}
