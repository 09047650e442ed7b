/*
 * Sequence helpers: joining elements into one string with a separator, and collecting a sequence
 * into the smallest fitting list form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

public abstract class IterableUtilsKt extends IterableBase {
    public static String joinToString$default(final Sequence sequence, final String separator, ValueTransform transform, final int mask) {
        // Bit 0x20 of mask discards any passed transform, so elements are appended without one.
        if ((mask & 0x20) != 0x0) {
            transform = null;
        }
        final StringBuilder sb = new StringBuilder();
        // Empty prefix and postfix.
        sb.append("");
        int i = 0;
        for (final Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            final Object next = iterator.next();
            // The counter puts the separator before every element but the first: a, b, c with ", "
            // gives "a, b, c"; an empty sequence gives an empty string.
            if (++i > 1) {
                sb.append(separator);
            }
            // A checked IOException from appendValue is rethrown as UncheckedIOException, so the
            // method needs no throws clause.
            try { IndentKt.appendValue(sb, next, transform); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        }
        sb.append("");
        return sb.toString();
    }

    public static final List toList(final Sequence sequence) {
        final Iterator iterator = sequence.iterator();
        // Empty gives the shared EmptyList, one element a singleton list, two or more a new
        // ArrayList; the iterator is taken only once.
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        final Object next = iterator.next();
        if (!iterator.hasNext()) {
            return ListFactory.singletonList(next);
        }
        final ArrayList list = new ArrayList();
        list.add(next);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
