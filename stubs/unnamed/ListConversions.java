// Stand-in for kotlin.collections.ArraysKt under the name the code uses: asList hands on to kotlin.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ListConversions {
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
