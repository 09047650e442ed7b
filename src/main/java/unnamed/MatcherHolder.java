/*
 * Builds one shared LiteralMatcher at class load. Its string comes from two Base64 strings that
 * are XOR-ed byte by byte and then re-encoded.
 */
package unnamed;

import android.util.Base64;

public abstract class MatcherHolder {
    public static final LiteralMatcher matcher;

    static {
        // Flag 3 is NO_PADDING | NO_WRAP, the same flags used for re-encoding below.
        byte[] bs = Base64.decode("xBkDPNxUEiMRX5vPP2wqvCR4Grb8GZQqrKNyC0Y", 3);
        byte[] mask = Base64.decode("xJXZd/zR0io4+XWtcwbtnyYutpO4NX7DhE3xBg4", 3);
        // The stored value is the XOR of the two decoded halves
        byte[] combined = new byte[bs.length];
        for (int i = 0; i < bs.length; i++) {
            combined[i] = (byte) (bs[i] ^ mask[i]);
        }
        String s = Base64.encodeToString(combined, 3);
        matcher = new LiteralMatcher(s, 7);
    }
}
