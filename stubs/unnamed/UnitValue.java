// Stand-in for kotlin.Unit's instance under the name the code uses; INSTANCE is the real kotlin.Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
