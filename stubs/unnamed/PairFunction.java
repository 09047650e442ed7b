// Stand-in for kotlin.jvm.functions.Function2 under the name the code uses; a PairFunction is a real Function2.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PairFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
