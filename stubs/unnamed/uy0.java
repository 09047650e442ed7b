// Stand-in for kotlin.jvm.functions.Function2 (R8 name uy0); a uy0 is a real Function2.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface uy0<P1, P2, R> extends Function2<P1, P2, R> {
}
