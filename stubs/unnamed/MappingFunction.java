// Stand-in for kotlin.jvm.functions.Function1 under the shrunk name the copied flattening sequence calls; the code's
// other Function1 names (ClickAction2 and those extending it) extend it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface MappingFunction<P, R> extends Function1<P, R> {
}
