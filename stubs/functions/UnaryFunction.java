// Stand-in for kotlin.jvm.functions.Function1 under the name the code imports (apply = invoke); it is a real Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<P, R> extends Function1<P, R> {
    R apply(P value);

    default R invoke(P value) {
        return apply(value);
    }
}
