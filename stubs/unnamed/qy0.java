// Stand-in for kotlin.jvm.functions.Function3 (R8 name qy0); a qy0 is a real Function3.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface qy0<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
