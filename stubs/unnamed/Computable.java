// Stand-in for kotlin.jvm.functions.Function4 under the name the code uses (build = invoke); a Computable is a real Function4.
package unnamed;

import kotlin.jvm.functions.Function4;

public interface Computable<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    R build(P1 first, P2 second, P3 third, P4 fourth);

    default R invoke(P1 first, P2 second, P3 third, P4 fourth) {
        return build(first, second, third, fourth);
    }
}
