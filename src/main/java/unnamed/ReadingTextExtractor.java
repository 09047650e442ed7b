/*
 * Flattens JSON text entries into plain strings and trims a redundant first line from a
 * translation. readTexts walks a top-level sequence of strings and of objects with text, type and
 * content fields. readElementText recursively turns nested content into text, adding line breaks,
 * list separators and cell markers by tag, and normalizeLines trims each line and drops blank
 * ones. appendPart joins every piece, adding a space between ASCII word characters only when the
 * boolean passed down through both readers is true. selectTranslation uses normalizeKana, so
 * spacing and katakana versus hiragana do not stop a match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ReadingTextExtractor {

    /**
     * selectTranslation matches this against the whole first line, and compares groups 1 and 2 of
     * a match.
     */
    public static final RegexPattern EMPTY = new RegexPattern("");

    public static void appendPart(String str, StringBuilder sb, boolean boo) {
        // An empty piece changes nothing, not even the spacing.
        if (str.length() == 0) {
            return;
        }
        // With the flag off, pieces are simply concatenated. For example, "abc" and "def" give
        // "abcdef" with the flag off and "abc def" with it on, while "abc" and "-" never get a
        // space.
        if (boo && sb.length() > 0) {
            // Keeps two ASCII words from running together.
            if (isAsciiWordChar(StringUtils.lastChar(sb)) && isAsciiWordChar(StringUtils.firstChar(str))) {
                sb.append(' ');
            }
        }
        sb.append(str);
    }

    public static boolean isAsciiWordChar(char c) {
        // The exclusive bounds '{', '[' and ':' are the characters right after 'z', 'Z' and '9',
        // so only a-z, A-Z and 0-9 pass.
        return ('a' <= c && c < '{') || ('A' <= c && c < '[') || ('0' <= c && c < ':');
    }

    public static String normalizeKana(String rawKana) {
        StringBuilder notNullOrEmpty = new StringBuilder();
        for (int i = 0; i < rawKana.length(); i++) {
            char charAt = rawKana.charAt(i);
            // The first pass drops every character CharUtil2.isSpaceChar accepts, plus any that
            // the StringUtils.containsChar check selects.
            if (!CharUtil2.isSpaceChar(charAt) && !StringUtils.containsChar("", charAt)) {
                notNullOrEmpty.append(charAt);
            }
        }
        String string = notNullOrEmpty.toString();
        // Katakana in U+30A1..U+30F6 is mapped to the matching hiragana.
        StringBuilder smallToLarge = new StringBuilder();
        int length2 = string.length();
        for (int i2 = 0; i2 < length2; i2++) {
            char smallLarge = string.charAt(i2);
            // For example, 12459 (U+30AB) becomes 12363 (U+304B), while any character outside the
            // range, hiragana included, is copied unchanged.
            smallLarge = (12449 <= smallLarge && smallLarge < 12535) ? (char) (smallLarge - 96) : smallLarge;
            smallToLarge.append(smallLarge);
        }
        return smallToLarge.toString();
    }

    /** Drops the first line when it only repeats the expression or its reading. */
    public static String selectTranslation(String reading, String goalExpression, String goalReading) {
        String readingI = reading;
        String expression = goalExpression;
        String goal = goalReading;
        List<String> lines = StringUtils.split(readingI, new char[0]);
        // The trimmed first line is the candidate for removal, and both goals are normalized once
        // for all the comparisons below.
        String first = StringUtils.trim((String) CollectionUtils.first(lines)).toString();
        
        String lowered = normalizeKana(expression);
        String unified = normalizeKana(goal);
        
        RegexMatch match = EMPTY.matchEntire(first);
        // On a full match, group 2 is compared when group 1 normalizes to empty, and group 1
        // otherwise. Either way, a hit drops the first line and a miss returns reading unchanged.
        if (match != null) {
            MatchGroups groups = (MatchGroups) match.groupValues();
            String b = normalizeKana((String) groups.get(1));
            String c = normalizeKana((String) groups.get(2));
            
            if (b.length() == 0) {
                if (c.equals(lowered) || c.equals(unified)) {
                    // A single matching line leaves nothing to show, so the result is null, as it
                    // is when the remaining lines trim to empty.
                    if (lines.size() <= 1) {
                        return null;
                    } else {
                        String result = StringUtils.trim(CollectionUtils.joinToString(CollectionUtils.drop(1, lines), "\n", null, null, null, 62)).toString();
                        if (result.length() > 0) {
                            return result;
                        } else {
                            return null;
                        }
                    }
                } else {
                    return readingI;
                }
            }
            
            if (b.equals(unified) || b.equals(lowered)) {
                if (lines.size() <= 1) {
                    return null;
                } else {
                    String result = StringUtils.trim(CollectionUtils.joinToString(CollectionUtils.drop(1, lines), "\n", null, null, null, 62)).toString();
                    if (result.length() > 0) {
                        return result;
                    } else {
                        return null;
                    }
                }
            } else {
                return readingI;
            }
        } else {
            // Without a match, a lone first line is kept even if it equals a goal. With more
            // lines, the first is dropped when its normalized form equals either goal: for lines
            // "カナ" and "meaning" and goalReading "かな", the result is "meaning".
            if (lines.size() <= 1) {
                return readingI;
            } else {
                String normalizedFirst = normalizeKana(first);
                if (normalizedFirst.equals(unified) || normalizedFirst.equals(lowered)) {
                    String result = StringUtils.trim(CollectionUtils.joinToString(CollectionUtils.drop(1, lines), "\n", null, null, null, 62)).toString();
                    if (result.length() > 0) {
                        return result;
                    } else {
                        return null;
                    }
                } else {
                    return readingI;
                }
            }
        }
    }

    /**
     * Returns the non-null normalized texts in input order. An element outside cases 1 and 2 goes
     * to reader.Y and adds nothing.
     */
    public static ArrayList readTexts(zf1 reader, boolean b) {
        ArrayList parts = new ArrayList();
        reader.a();
        while (reader.hasNext()) {
            // Case 1 reads the element as a String through reader.I. Case 2 reads named fields
            // through reader.A until hasNext is false.
            switch (TokenSwitchMappings.$EnumSwitchMapping$0[CommonHelpers.ordinalOf(reader.P())]) {
                case 1:
                    String str2 = reader.I();
                    String normalized = normalizeLines(str2);
                    if (normalized != null) {
                        parts.add(normalized);
                    }
                    break;
                case 2:
                    StringBuilder sb = new StringBuilder();
                    reader.c();
                    String str3 = null;
                    while (reader.hasNext()) {
                        String name = reader.A();
                        // Each case constant pairs with the equals check beneath it, so a name
                        // with the same hash but different text still goes to reader.Y.
                        switch (name.hashCode()) {
                            case 3556653:
                                if (name.equals("text")) {
                                    // Token 6 carries a string value.
                                    if (reader.P() == 6) {
                                        str2 = reader.I();
                                        appendPart(str2, sb, b);
                                    } else {
                                        reader.Y();
                                    }
                                    break;
                                }
                                reader.Y();
                                break;
                            case 3575610:
                                if (name.equals("type")) {
                                    if (reader.P() == 6) {
                                        str3 = reader.I();
                                    } else {
                                        reader.Y();
                                    }
                                    break;
                                }
                                reader.Y();
                                break;
                            case 951530617:
                                if (name.equals("content")) {
                                    // Content is flattened recursively and appended like text, so
                                    // text and content pieces share one builder in field order.
                                    String elementText = readElementText(reader, b);
                                    appendPart(elementText, sb, b);
                                    break;
                                }
                                reader.Y();
                                break;
                            default:
                                reader.Y();
                                break;
                        }
                    }
                    reader.o();
                    // An object whose type matches "image" through tb1.a is dropped whatever text
                    // it had. Otherwise its joined text passes through normalizeLines and is kept
                    // only if non-null.
                    normalized = !tb1.a(str3, "image") ? normalizeLines(sb.toString()) : null;
                    if (normalized != null) {
                        parts.add(normalized);
                        break;
                    }
                    break;
                default:
                    reader.Y();
                    break;
            }
        }
        reader.m();
        return parts;
    }

    public static String readElementText(zf1 jsonReader, boolean z) {
        // Case 1 returns the String as read, case 2 handles a tagged element, and case 3 joins a
        // run of child elements with appendPart. Anything else goes to jsonReader.Y and yields an
        // empty string.
        switch (TokenSwitchMappings.$EnumSwitchMapping$0[CommonHelpers.ordinalOf(jsonReader.P())]) {
            case 1:
                String next = jsonReader.I();
                return next;
            case 2:
                StringBuilder sb = new StringBuilder();
                jsonReader.c();
                String str = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.A();
                    // Only tag and content are used. Content recurses, so nesting depth is limited
                    // only by the call stack.
                    if (nextName.equals("tag")) {
                        if (jsonReader.P() == 6) {
                            str = jsonReader.I();
                        } else {
                            jsonReader.Y();
                        }
                    } else {
                        if (nextName.equals("content")) {
                            appendPart(readElementText(jsonReader, z), sb, z);
                        } else {
                            jsonReader.Y();
                        }
                    }
                }
                jsonReader.o();
                // An untagged element returns its children's text without wrapping.
                if (str == null) {
                    return sb.toString();
                }
                // div, tr, details, summary and li fall out of the switch and are wrapped in
                // newlines below. br becomes a single newline, and img, rp and rt drop their
                // content.
                switch (str) {
                    case "br":
                        return "\n";
                    case "div":
                    case "tr":
                        break;
                    case "details":
                    case "summary":
                    case "li":
                        break;
                    case "ul":
                        // For children text "\nx\n\ny\n", trimming and removing empties leaves x
                        // and y, giving "\nx; y\n".
                        List<String> split = StringUtils.split(sb.toString(), new char[]{'\n'});
                        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(split, 10));
                        Iterator itT = split.iterator();
                        while (itT.hasNext()) {
                            arrayList.add(StringUtils.trim((String) itT.next()).toString());
                        }
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : arrayList) {
                            if (((String) obj).length() > 0) {
                                arrayList2.add(obj);
                            }
                        }
                        return "\n" + CollectionUtils.joinToString(arrayList2, "; ", null, null, null, 62) + '\n';
                    case "img":
                        return "";
                    case "rp":
                        return "";
                    case "td":
                        // Cells end in " | ", which normalizeLines later strips from a line's end,
                        // so a row "a | b | " becomes "a | b".
                        return sb + " | ";
                    case "th":
                        return sb + " | ";
                    case "rt":
                        return "";
                    default:
                        return sb.toString();
                }
                return "\n" + ((Object) sb) + '\n';
            case 3:
                StringBuilder sb2 = new StringBuilder();
                jsonReader.a();
                while (jsonReader.hasNext()) {
                    appendPart(readElementText(jsonReader, z), sb2, z);
                }
                jsonReader.m();
                return sb2.toString();
            default:
                jsonReader.Y();
                return "";
        }
    }

    public static String normalizeLines(String str) {
        // Returns null rather than an empty string when no line has text, which lets both callers
        // skip it.
        List<String> lines = StringUtils.split(str, new char[]{'\n'});
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(lines, 10));
        
        for (String next : lines) {
            String str2 = StringUtils.trim(next).toString();
            // Drops a trailing cell separator.
            if (StringSearch.endsWith(str2, "|", false)) {
                str2 = str2.substring(0, str2.length() - "|".length());
            }
            arrayList.add(StringUtils.trim(str2).toString());
        }
        
        ArrayList arrayList2 = new ArrayList();
        for (Object element : arrayList) {
            if (((String) element).length() > 0) {
                arrayList2.add(element);
            }
        }
        
        String joined = CollectionUtils.joinToString(arrayList2, "\n", null, null, null, 62);
        if (joined.length() <= 0) {
            return null;
        }
        return joined;
    }
}
