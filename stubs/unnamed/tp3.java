// Stand-in for kotlin.Unit's instance (R8 name tp3); the fields are the real kotlin.Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class tp3 {
    public static final Unit a = Unit.INSTANCE;
    public static final Unit VALUE = Unit.INSTANCE;
}
