// Stand-in for kotlin.collections.ArraysKt / CollectionsKt under the name the code uses; members hand on to kotlin.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayHelpers {
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        return (ArrayList<T>) ArraysKt.filterNotNullTo(array, new ArrayList<T>());
    }

    public static <T> List<T> nonNullList(T[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
