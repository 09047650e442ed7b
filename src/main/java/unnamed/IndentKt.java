/*
 * String helpers: appendValue writes one value into a StringBuilder, and trimIndent and trimMargin
 * strip leading space from multi-line text. Both trimmers split the input into lines, drop the
 * first and the last line when blank, rewrite every other line, and join what is kept through
 * CollectionUtils.joinLines into a builder sized to the input length.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentKt {
    /**
     * A non-null transformer takes over entirely and its result is appended as a CharSequence;
     * otherwise CharSequence values go in as they are, a Character as one char, and anything else
     * through toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, Transformer transformer) throws IOException {
        if (transformer != null) {
            ((Appendable) sb).append((CharSequence) transformer.transform(obj));
            return;
        }
        // null takes the CharSequence branch, where StringBuilder appends the text "null".
        if ((obj == null ? true : obj instanceof CharSequence) == true) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }

    /**
     * Removes the smallest indentation shared by the non-blank lines. Example: "\n  a\n    b\n"
     * splits into "", "  a", "    b" and "": the blank ends are dropped, the indents are 2 and 4,
     * the minimum is 2, and "a" and "  b" are joined.
     */
    public static String trimIndent(String str) {
        String line;
        Comparable next;
        List lines = StringUtils.lines(str);
        ArrayList arrayList = new ArrayList();
        // Blank lines are left out of the measurement so they can't pull the minimum down to zero.
        for (Object obj : lines) {
            if (!StringUtils.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            int i = 0;
            // Counts leading whitespace characters; -1 marks a line with no non-whitespace
            // character, and the full length is then used.
            while (true) {
                if (i >= str2.length()) {
                    i = -1;
                    break;
                } else if (!CharUtil2.isWhitespace(str2.charAt(i))) {
                    break;
                } else {
                    i++;
                }
            }
            if (i == -1) {
                i = str2.length();
            }
            arrayList2.add(Integer.valueOf(i));
        }
        Iterator it2 = arrayList2.iterator();
        // Picks the smallest indent. With no non-blank lines it stays null and the shared indent
        // becomes 0, so lines are kept as they are.
        if (it2.hasNext()) {
            next = (Comparable) it2.next();
            while (it2.hasNext()) {
                Comparable comparable = (Comparable) it2.next();
                if (next.compareTo(comparable) > 0) {
                    next = comparable;
                }
            }
        } else {
            next = null;
        }
        Integer num = (Integer) next;
        int intValue = num != null ? num.intValue() : 0;
        int length = str.length();
        List arrayList3 = new ArrayList();
        int i2 = 0;
        for (Object obj2 : lines) {
            int i9 = i2 + 1;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (i2 < 0) {
                CollectionIndexChecks.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) obj2;
            // Only a blank first or last line is dropped; blank lines in the middle are kept.
            if ((i2 == 0 || i2 == lines.size() - 1) && StringUtils.isBlank(str3)) {
                line = null;
            } else {
                if (intValue >= 0) {
                    int length2 = str3.length();
                    // A line shorter than the indent, such as a blank middle line, is cut at its
                    // own length and becomes "".
                    if (intValue <= length2) {
                        length2 = intValue;
                    }
                    line = str3.substring(length2);
                } else {
                    Requirements.fail(SessionStateNames.concatInt(intValue, "Requested character count ", " is less than zero."));
                    return null;
                }
            }
            if (line != null) {
                arrayList3.add(line);
            }
            i2 = i9;
        }
        StringBuilder sb = new StringBuilder(length);
        CollectionUtils.joinLines(arrayList3, sb);
        return sb.toString();
    }

    /**
     * For each line whose first non-whitespace character starts "|", everything up to and
     * including that "|" is removed; every other line is kept unchanged. Example: "  |foo" becomes
     * "foo" and "bar" stays "bar".
     */
    public static String trimMargin(String str) {
        // Lines are trimmed up to and including this prefix.
        String marginPrefix = "|";
        if (!StringUtils.isBlank(marginPrefix)) {
            List lines = StringUtils.lines(str);
            int length = str.length();
            int lastIndex = lines.size() - 1;
            List arrayList = new ArrayList();
            Iterator iterator = lines.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i2 = i + 1;
                if (i < 0) {
                    CollectionIndexChecks.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) next;
                // As in trimIndent, only a blank first or last line is dropped.
                if ((i == 0 || i == lastIndex) && StringUtils.isBlank(str2)) {
                    str2 = null;
                } else {
                    String str3 = null;
                    int length2 = str2.length();
                    int i9 = 0;
                    while (true) {
                        if (i9 >= length2) {
                            i9 = -1;
                            break;
                        } else if (!CharUtil2.isWhitespace(str2.charAt(i9))) {
                            break;
                        } else {
                            i9++;
                        }
                    }
                    // An all-whitespace line (i9 = -1) skips the prefix test and is kept whole.
                    if (i9 != -1) {
                        if (StringSearch.startsWithAt(i9, str2, marginPrefix, false)) {
                            // Cuts at i9 plus the prefix length: in "  |foo" i9 is 2, so
                            // substring(3) gives "foo".
                            str3 = str2.substring(marginPrefix.length() + i9);
                        }
                    }
                    if (str3 != null) {
                        str2 = str3;
                    }
                }
                if (str2 != null) {
                    arrayList.add(str2);
                }
                i = i2;
            }
            StringBuilder sb = new StringBuilder(length);
            CollectionUtils.joinLines(arrayList, sb);
            return sb.toString();
        } else {
            Requirements.failMessage("marginPrefix must be non-blank string.");
            return null;
        }
    }
}
