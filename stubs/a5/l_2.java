// Stand-in for kotlin.jvm.functions.Function1 under the jadx name a5.l_2 (e = invoke); it is a real Function1.
package a5;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    R e(P value);

    default R invoke(P value) {
        return e(value);
    }
}
