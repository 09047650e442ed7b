// Stand-in for kotlin.jvm.functions.Function0 under the jadx name a5.a_2 (a = invoke); it is an ey0, a real Function0.
package a5;

import unnamed.ey0;

public interface a_2<R> extends ey0<R> {
}
