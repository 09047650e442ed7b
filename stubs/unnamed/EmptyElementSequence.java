// Stand-in for kotlin.sequences.EmptySequence (internal to kotlin-stdlib) under the shrunk name the code uses.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyElementSequence implements ElementSequence {
    public static final EmptyElementSequence INSTANCE = new EmptyElementSequence();

    private EmptyElementSequence() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
