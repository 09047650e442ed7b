// Stands in for the function object kotlin's Iterable flatMap hands to FlatteningSequence (Iterable::iterator,
// a singleton inside kotlin-stdlib): it gives the iterator of each mapped Iterable.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class EmptyFilterHolder implements Function1 {
    public static final EmptyFilterHolder INSTANCE = new EmptyFilterHolder();

    @Override
    public Object invoke(Object iterable) {
        return ((Iterable) iterable).iterator();
    }
}
