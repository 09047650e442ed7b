// Stand-in for kotlin.jvm.functions.Function1 under the name the code uses; the code's other Function1 names
// (Transformer, gy0) extend it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ClickAction2<P, R> extends MappingFunction<P, R> {
    Object transform(Object obj);

    default R invoke(P obj) {
        return (R) transform(obj);
    }

    default R c(P obj) {
        return invoke(obj);
    }

    default R apply(P obj) {
        return invoke(obj);
    }
}
