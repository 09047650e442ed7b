// Stand-in for kotlin.sequences.GeneratorSequence (internal to the Kotlin standard library) under the name the code uses:
// a sequence that starts with first() and goes on with next(previous) until null.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratedSequence implements Sequence {
    public final int kind;
    public final Function0 first;
    public final Function1 next;

    public GeneratedSequence(int kind, Function0 first, Function1 next) {
        this.kind = kind;
        this.first = first;
        this.next = next;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            Object item;
            // -2: not started, -1: item to compute, 0: done, 1: item ready
            int state = -2;

            void compute() {
                item = state == -2 ? first.invoke() : next.invoke(item);
                state = item == null ? 0 : 1;
            }

            @Override
            public boolean hasNext() {
                if (state < 0) compute();
                return state == 1;
            }

            @Override
            public Object next() {
                if (state < 0) compute();
                if (state == 0) throw new NoSuchElementException();
                Object result = item;
                state = -1;
                return result;
            }
        };
    }
}
