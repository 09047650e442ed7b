// Stand-in for Lucene's org.apache.lucene.util.UnicodeUtil UTF-16 to UTF-8 encoder (a shrunk copy's name),
// handing on to the real one.
package unnamed;

import org.apache.lucene.util.UnicodeUtil;

public final class Utf8Writer {
    /** UnicodeUtil.UTF16toUTF8(chars, offset, length, out): the number of bytes written. */
    public static int write(CharSequence chars, int length, byte[] out, int offset) {
        return UnicodeUtil.UTF16toUTF8(chars, offset, length, out);
    }
}
