/*
 * Converts strings to and from strict percent-encoding over UTF-8, where only the characters
 * accepted by isUnreserved appear literally. It also parses references of the form
 * ref:<integer>:<encoded voice id>[:<encoded label>]. percentDecode and parseReference signal
 * every failure by returning null rather than throwing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import kotlin.text.Charsets;

public abstract class PercentCodec {
    public static String percentDecode(String s) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(s.length());
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '%') {
                // A '%' needs two following hex digits; for "%41", hi is 4 and lo is 1, so byte
                // 0x41 ('A') is written. A '%' too close to the end, or followed by a non-digit,
                // makes the whole decode return null.
                if (i + 2 < s.length()) {
                    int hi = StringUtils.indexOfChar("0123456789ABCDEF", s.charAt(i + 1), 0, 6);
                    int lo = StringUtils.indexOfChar("0123456789ABCDEF", s.charAt(i + 2), 0, 6);
                    if (hi >= 0 && lo >= 0) {
                        bytes.write(hi << 4 | lo);
                        i += 3;
                        continue;
                    }
                }
                return (String)null;
            } else if (isUnreserved(c)) {
                bytes.write(c);
                i++;
                continue;
            } else {
                return (String)null;
            }
        }
        try {
            CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
            CodingErrorAction reportErrors = CodingErrorAction.REPORT;
            // REPORT makes invalid UTF-8 byte sequences throw, so input such as "%FF" yields null
            // instead of a replacement character.
            decoder.onMalformedInput(reportErrors);
            decoder.onUnmappableCharacter(reportErrors);
            return decoder.decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
        } catch (CharacterCodingException e) {
            return (String)null;
        }
    }

    public static String percentEncode(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(Charsets.UTF_8)) {
            // Java bytes are signed, so the mask maps them to 0..255. Every UTF-8 byte of a
            // non-ASCII character is escaped; for example, é becomes %C3%A9.
            int i = b & 255;
            if (i < 128 && isUnreserved((char) i)) {
                sb.append((char) i);
            } else {
                sb.append('%');
                sb.append("0123456789ABCDEF".charAt(i >> 4));
                sb.append("0123456789ABCDEF".charAt(b & 15));
            }
        }
        return sb.toString();
    }

    public static ParsedReference parseReference(String encoded) {
        encoded.getClass();
        if (!StringSearch.startsWith(encoded, "ref:", false)) {
            return (ParsedReference)null;
        }
        List parts = StringUtils.splitOnChars(encoded, new char[] {':'});
        // Requires three or four colon-separated parts with an integer second part; that number is
        // only checked, never kept.
        if ((parts.size() != 3 && parts.size() != 4) || NumberParsing.parseInt((String)parts.get(1)) == null) {
            return (ParsedReference)null;
        }
        String voiceId = percentDecode((String)parts.get(2));
        if (voiceId == null) {
            return (ParsedReference)null;
        }
        // A blank decoded voice id is rejected; for example, "ref:1:en%20US:Main" yields voice id
        // "en US" and label "Main".
        if (StringUtils.isBlank(voiceId)) {
            voiceId = null;
        }
        if (voiceId == null) {
            return (ParsedReference)null;
        }
        String label = null;
        if (parts.size() == 4) {
            label = percentDecode((String)parts.get(3));
            if (label != null) {
                // An empty decoded label is rejected, while an absent fourth part gives a null
                // label.
                if (label.length() <= 0) {
                    label = null;
                }
                if (label == null) {
                    return (ParsedReference)null;
                }
            } else {
                return (ParsedReference)null;
            }
        }
        return new ParsedReference(voiceId, label);
    }

    public static boolean isUnreserved(char c) {
        // Accepts ASCII letters, digits and - . _ ~. The exclusive bounds '[', '{' and ':' are the
        // characters right after 'Z', 'z' and '9'.
        return c >= 'A' && c < '[' || c >= 'a' && c < '{' || c >= '0' && c < ':' || c == '-' || c == '.' || c == '_' || c == '~';
    }
}
