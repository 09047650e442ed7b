// Stands in for kotlin.TuplesKt.to under the name ActionDispatcher reads (pairOf(first, second)).
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class LookupPopupArgs {
    public static Pair pairOf(Object first, Object second) {
        return TuplesKt.to(first, second);
    }
}
