/*
 * Iterates the lines of the BufferedReader held by the given source, reading one line ahead at a
 * time. hasNext fills pendingLine with the next line, next hands it out and clears it, and
 * exhausted latches once readLine returns null so the reader is not read again. Read errors pass
 * through unchecked.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {
    
    public boolean exhausted;

    public final IndexedIterable reader;

    public String pendingLine;
    
    public LineIterator(IndexedIterable reader) {

        this.reader = reader;
        
    }

    @Override
    public final boolean hasNext() {

        try {

            // Repeated hasNext calls without next read nothing further, since a pending line is
            // kept until next takes it.
            if (pendingLine == null && !exhausted) {

                // reader.source must be a BufferedReader; any other type fails here with
                // ClassCastException.
                pendingLine = ((BufferedReader) reader.source).readLine();

                if (pendingLine == null) {

                    exhausted = true;

                }
                
            }

        } catch (Throwable ex) {

            throw rethrow(ex);
            
        }

        if (pendingLine != null) {

            return true;

        }

        return false;
        
    }

    @Override
    public final Object next() {

        if (hasNext()) {

            String pendingLine = this.pendingLine;

            // Clearing the line makes the following hasNext read a fresh one.
            this.pendingLine = null;

            pendingLine.getClass();

            return pendingLine;
            
        }
        
        ErrorThrowers.throwNoSuchElement();

        return null;
        
    }

    @Override
    public final void remove() {

        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {

        throw (T) thrown;

    }

}
