/*
 * Builds, once at class initialization, an immutable-by-use list of throwable listeners from an
 * iterator over a single CancelHandler2. The iterator passes through IndexedIterable and
 * IteratorSequence into the list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class TranslatorServices {
    public static final List services;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ThrowableListener[]{new CancelHandler2()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the iterator is rethrown as ServiceConfigurationError,
            // with the original as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        IndexedIterable indexed = new IndexedIterable(3, iterator);
        services = SequencesKt.toList(new IteratorSequence(indexed));
    }
}
