// Stand-in for kotlin.io.LinesSequence (kind 1: the lines of a BufferedReader, TextStreamsKt.lineSequence) under the name the code uses; it hands on to the real one.
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public final class LineSequence implements j23 {
    public final int kind;
    public final Sequence lines;

    public LineSequence(int kind, Object reader) {
        this.kind = kind;
        this.lines = TextStreamsKt.lineSequence((BufferedReader) reader);
    }

    @Override
    public final Iterator iterator() {
        return this.lines.iterator();
    }
}
