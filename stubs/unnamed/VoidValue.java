// Stand-in for kotlin.Unit's instance under another name the code uses (see tp3); INSTANCE is the real Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

public final class VoidValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
