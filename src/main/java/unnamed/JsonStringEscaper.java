/*
 * Writes a string as a double-quoted literal, swapping each character that has an ESCAPE_TABLE
 * entry for that entry. Both tables are built once in the static block and span indexes 0 to 92,
 * so characters at 93 and above are always copied unchanged.
 */
package unnamed;

public abstract class JsonStringEscaper {

    public static final String[] ESCAPE_TABLE;

    public static final byte[] ESCAPE_FLAGS = new byte[93];

    static {
        String[] strArr = new String[93];
        // Each index 0–31 gets its code as four lowercase hex digits, e.g. 31 gives "001f".
        for (int i = 0; i < 32; i++) {
            int i2 = (i >> 12) & 15;
            int i3 = (i >> 8) & 15;
            int i4 = (i >> 4) & 15;
            int i5 = i & 15;
            StringBuilder sb = new StringBuilder("");
            sb.append(hexDigit(i2));
            sb.append(hexDigit(i3));
            sb.append(hexDigit(i4));
            sb.append(hexDigit(i5));
            strArr[i] = sb.toString();
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "";
        strArr[8] = "";
        strArr[10] = "";
        strArr[13] = "";
        strArr[12] = "";
        ESCAPE_TABLE = strArr;
        byte[] bArr = ESCAPE_FLAGS;
        // Flags every index 0–31 with 1, then gives the seven indexes the table also overrides
        // their own byte values.
        for (int i6 = 0; i6 < 32; i6++) {
            bArr[i6] = 1;
        }
        bArr[34] = 34;
        bArr[92] = 92;
        bArr[9] = 116;
        bArr[8] = 98;
        bArr[10] = 110;
        bArr[13] = 114;
        bArr[12] = 102;
    }

    public static final char hexDigit(int i) {
        int i2 = i & 15;
        // Maps the low four bits to a hex digit: 9 gives '9', 11 gives (11-10)+97, i.e. 'b'.
        return (char) (i2 < 10 ? i2 + 48 : (i2 - 10) + 97);
    }

    public static final void appendEscaped(String str, StringBuilder sb) {
        sb.append('\"');
        int length = str.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = str.charAt(i2);
            String[] strArr = ESCAPE_TABLE;
            // On a hit, copies the untouched run since the last hit and then the replacement; for
            // a"b, "a" is copied, then the quote's entry, i becomes 2 and the tail "b" is added
            // after the loop.
            if (charAt < strArr.length && strArr[charAt] != null) {
                sb.append((CharSequence) str, i, i2);
                sb.append(strArr[charAt]);
                i = i2 + 1;
            }
        }
        // i stays 0 only when nothing was replaced, so the whole string goes in with one append.
        if (i != 0) {
            sb.append((CharSequence) str, i, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }
}
