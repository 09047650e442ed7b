/*
 * Routes one accepted value to one of four actions chosen by kind, each casting the shared target
 * to the type that action needs. Kind 0 hands a Reader to a Lucene Tokenizer, kind 1 returns a
 * ByteBuffer to its recycler, kind 2 records a wrapped-filter name in a map, and any other kind
 * invokes a callback for states 1 and 2. A target or value of the wrong type for the kind fails
 * with ClassCastException at the cast.
 */
package unnamed;

import java.io.Reader;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.miscellaneous.ProtectedTermFilterFactory;
import org.apache.lucene.store.ByteBuffersDataOutput;

public final class DispatchingConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchingConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void setReader(Object value) {
        ((Tokenizer)this.target).setReader((Reader) value);
    }

    private void recycleBuffer(Object value) {
        ((ByteBuffersDataOutput.ByteBufferRecycler)this.target).reuse((ByteBuffer)value);
    }

    private void addProtectedTerm(Object value) {
        // Lucene's ProtectedTermFilterFactory keeps this step private: a wrapped filter name is
        // stored lower-cased with empty args, and a repeated name is refused.
        LinkedHashMap wrappedFilterArgs = (LinkedHashMap) this.target;
        // Example: " Stemmer-A " becomes "stemmer-a", so names that differ only in case or
        // surrounding spaces count as duplicates.
        String filterName = ((String) value).trim().toLowerCase(java.util.Locale.ROOT);
        if (wrappedFilterArgs.containsKey(filterName)) {
            throw new IllegalArgumentException("wrappedFilters contains duplicate '" + filterName + "'. Add unique '-id' suffixes (stripped prior to SPI lookup).");
        }
        wrappedFilterArgs.put(filterName, new java.util.HashMap());
    }

    private void handleState(Object value) {
        ey0 callback = (ey0)this.target;
        Integer state = (Integer)value;
        boolean isTwo = false;
        // A null state, and every state other than 1 or 2, leaves the callback untouched.
        if (state != null && state.intValue() == 2) {
            isTwo = true;
        }

        if (isTwo || state != null && state.intValue() == 1) {
            callback.invoke();
        }

    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0:
                this.setReader(value);
                break;
            case 1:
                this.recycleBuffer(value);
                break;
            case 2:
                this.addProtectedTerm(value);
                break;
            default:
                this.handleState(value);
        }

    }
}
