/*
 * Provides static helpers for URL percent-encoding and percent-decoding, query splitting, default
 * ports and TLS version names, plus a JSON tree reader and writer that drive JsonInput and
 * JsonOutput directly through their peek cache, scope stack and path arrays. Also builds the
 * argument bundle for a word fragment. As an instance, the type field chosen by the constructors
 * picks the strategy in selectModule, and the pipeline and lifecycle methods return fixed values
 * without touching their arguments. Two lazily created singletons are kept: this class's own
 * instance and the dictionary repository.
 */
package app.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.TransformationMethod;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AppHelpers implements events.Listener, modules.ModuleLoader, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, lifecycle.Lifecycle {
    /**
     * Set only by ensureInstance, which creates it once with type 0.
     */
    public static AppHelpers instance;

    /**
     * Set by the constructors; in this class only selectModule reads it, where 8 takes the
     * remote-first path and any other value takes the local-first path.
     */
    public int type;

    // Each set bit of "defaults" replaces the matching argument with its default value.
    public static String percentEncode(String input, int start, int end, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int defaults) throws EOFException {
        // Bits of defaults: 1 resets start to 0, 2 sets end to input.length(), 8 clears
        // alreadyEncoded, 16 clears strict, 32 clears plusIsSpace, 64 clears unicodeAllowed. A
        // first pass looks for a code point that needs changing, and the rebuild starts at the
        // first such point.
        char[] hexDigits = http.Urls.HEX_DIGITS;
        boolean allowUnicode = unicodeAllowed;
        if ((defaults & 1) != 0) {
            start = 0;
        }
        if ((defaults & 2) != 0) {
            end = input.length();
        }
        boolean encoded = alreadyEncoded;
        if ((defaults & 8) != 0) {
            encoded = false;
        }
        boolean strictMode = strict;
        if ((defaults & 16) != 0) {
            strictMode = false;
        }
        boolean plusAsSpace = plusIsSpace;
        if ((defaults & 32) != 0) {
            plusAsSpace = false;
        }
        if ((defaults & 64) != 0) {
            allowUnicode = false;
        }
        cf.j("<this>", input);
        int index = start;
        // If this scan finds nothing to change, the range is returned as a plain substring and no
        // buffer is allocated.
        while (index < end) {
            int codePoint = input.codePointAt(index);
            // A code point triggers the rebuild if it is a control character, DEL, non-ASCII while
            // Unicode is off, or in encodeSet. It also triggers on '%' unless the input is already
            // encoded (in strict mode the '%' must start a valid %XX triple), and on '+' when plus
            // means space.
            if (codePoint < 32 
                    || codePoint == 127 
                    || (codePoint >= 128 && !allowUnicode) 
                    || strings.Strings.containsChar(encodeSet, (char) codePoint) 
                    || (codePoint == 37 && (!encoded || (strictMode && !isPercentEncoded(index, end, input)))) 
                    || (codePoint == 43 && plusAsSpace)) {
                

                // The prefix before the first flagged code point passed the scan, so it is copied
                // unchanged.
                io.DataBuffer out = new io.DataBuffer();
                out.writeRange(start, index, input);
                io.DataBuffer utf8Buffer = null;
                while (index < end) {
                    int current = input.codePointAt(index);
                    // The skip applies only to already-encoded input. Because these characters are
                    // below 32, they also trigger the rebuild above, so they are dropped from the
                    // output rather than escaped.
                    if (encoded && (current == 9 || current == 10 || current == 12 || current == 13)) {
                        // Tabs, line feeds, form feeds and carriage returns are skipped.
                    } else if (current == 43 && plusAsSpace) {
                        // A literal '+' survives only in already-encoded input; otherwise it
                        // becomes %2B so that a later decode does not read it as a space.
                        out.writeText(encoded ? "+" : "%2B");
                    } else if (current < 32 
                            || current == 127 
                            || (current >= 128 && !allowUnicode) 
                            || strings.Strings.containsChar(encodeSet, (char) current) 
                            || (current == 37 && (!encoded || (strictMode && !isPercentEncoded(index, end, input))))) {
                        // One scratch buffer is allocated on first use and drained after each code
                        // point, so it is empty again for the next one.
                        if (utf8Buffer == null) {
                            utf8Buffer = new io.DataBuffer();
                        }
                        utf8Buffer.writeCodePoint(current);
                        while (!utf8Buffer.exhausted()) {
                            byte readByte = utf8Buffer.readByte();
                            // Each byte becomes a '%' and two hex digits. For example, code point
                            // 127 gives the single byte 0x7F, which is written as '%',
                            // hexDigits[7], hexDigits[15]. A code point that writeCodePoint stores
                            // as several bytes yields one triple per byte.
                            out.writeByte(37);
                            out.writeByte(hexDigits[((readByte & 255) >> 4) & 15]);
                            out.writeByte(hexDigits[readByte & 15]);
                        }
                    } else {
                        out.writeCodePoint(current);
                    }
                    // charCount is 2 for supplementary code points, so surrogate pairs are stepped
                    // over whole and never split.
                    index += Character.charCount(current);
                }
                Charset charset = strings.TextCharsets.DEFAULT;
                return out.readString(out.size, charset);
            }
            index += Character.charCount(codePoint);
        }
        return input.substring(start, end);
    }

    /**
     * Builds a new controller on every call; nothing is cached per owner.
     */
    public static state.StateController forOwner(state.StateOwner owner) {
        cf.j("owner", owner);
        return new state.StateController(owner);
    }

    public static int defaultPort(String scheme) {
        cf.j("scheme", scheme);
        // Gives 80 or 443 when the scheme passes the check against "http" or "https", and -1 for
        // any other scheme.
        return cf.d(scheme, "http") ? 80 : cf.d(scheme, "https") ? 443 : -1;
    }

    public static http.TlsProtocol tlsVersionOf(String javaName) {
        http.TlsProtocol version;
        cf.j("javaName", javaName);
        // Switching on the string's hashCode selects a case quickly, and the equals check in each
        // case guards against a colliding string. A mismatch breaks out to the exception, as do
        // all unknown names.
        switch (javaName.hashCode()) {
            case 79201641:
                if (!javaName.equals("SSLv3")) break;
                version = http.TlsProtocol.SSL_3_0;
                return version;
            case 79923350:
                if (!javaName.equals("TLSv1")) break;
                version = http.TlsProtocol.TLS_1_0;
                return version;
            case -503070503:
                if (!javaName.equals("TLSv1.1")) break;
                version = http.TlsProtocol.TLS_1_1;
                return version;
            case -503070502:
                if (!javaName.equals("TLSv1.2")) break;
                version = http.TlsProtocol.TLS_1_2;
                return version;
            case -503070501:
                if (!javaName.equals("TLSv1.3")) break;
                version = http.TlsProtocol.TLS_1_3;
                return version;
            default:
                break;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    public static boolean isPercentEncoded(int index, int end, String input) {
        // The whole triple must lie before end. For "%2F" at index 0, lastIndex is 2, so the
        // result is true when end is 3 and false when end is 2. Hex digits are recognised only
        // when parseHexDigit returns something other than -1.
        int lastIndex = index + 2;
        return lastIndex < end && input.charAt(index) == '%' && util.Locales.parseHexDigit(input.charAt(index + 1)) != -1 && util.Locales.parseHexDigit(input.charAt(lastIndex)) != -1;
    }

    /**
     * Packs the word data into the fragment's arguments Bundle under fixed keys that the fragment
     * must read back by the same names. Only word is checked up front; reading, pos and definition
     * are stored even when null.
     */
    public static ui.WordFragment newWordFragment(int freqScore, String word, String reading, String pos, String definition, String screenshotPath, String sentenceOriginal, String sentenceTranslation, Map<String, model.SentenceEntry> sentenceWords) {
        cf.j("word", word);
        ui.WordFragment fragment = new ui.WordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        bundle.putString("reading", reading);
        bundle.putString("pos", pos);
        bundle.putString("definition", definition);
        bundle.putInt("freq_score", freqScore);
        // The key is left out entirely when null, so the reader must treat a missing key as no
        // screenshot.
        if (screenshotPath != null) {
            bundle.putString("screenshot_path", screenshotPath);
        }
        // All sentence keys depend on having an original sentence, and a missing translation is
        // stored as "".
        if (sentenceOriginal != null) {
            bundle.putString("sentence_original", sentenceOriginal);
            if (sentenceTranslation == null) {
                sentenceTranslation = "";
            }
            bundle.putString("sentence_translation", sentenceTranslation);
            // The key set and values are iterated separately, three times over. Index i in
            // sentence_words, sentence_readings, sentence_meanings and sentence_freq_scores
            // describes the same entry only as long as the map iterates its keys and values in the
            // same order.
            if (sentenceWords != null) {
                bundle.putStringArray("sentence_words", (String[]) sentenceWords.keySet().toArray(new String[0]));
                Collection values = sentenceWords.values();
                ArrayList readings = new ArrayList(collect.Collections.sizeOrDefault(values));
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    readings.add((String) ((model.SentenceEntry) it.next()).reading);
                }
                bundle.putStringArray("sentence_readings", (String[]) readings.toArray(new String[0]));
                Collection values2 = sentenceWords.values();
                ArrayList meanings = new ArrayList(collect.Collections.sizeOrDefault(values2));
                Iterator it2 = values2.iterator();
                while (it2.hasNext()) {
                    meanings.add((String) ((model.SentenceEntry) it2.next()).meaning);
                }
                bundle.putStringArray("sentence_meanings", (String[]) meanings.toArray(new String[0]));
                Collection values3 = sentenceWords.values();
                ArrayList freqScores = new ArrayList(collect.Collections.sizeOrDefault(values3));
                Iterator it3 = values3.iterator();
                while (it3.hasNext()) {
                    // Each score goes through Number.intValue, so a long or fractional score is
                    // narrowed to an int.
                    freqScores.add(Integer.valueOf(((Number) ((model.SentenceEntry) it3.next()).freqScore).intValue()));
                }
                bundle.putIntArray("sentence_freq_scores", collect.Arrays2.toIntArray(freqScores));
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    // Each set bit of "defaults" replaces the matching argument with its default value.
    public static String percentDecode(String input, int start, int end, boolean plusIsSpace, int defaults) {
        // Bits of defaults: 1 resets start to 0, 2 sets end to input.length(), 4 clears
        // plusIsSpace. If no '%' or space-meaning '+' occurs in the range, the substring is
        // returned with no buffer allocated.
        if ((defaults & 1) != 0) {
            start = 0;
        }
        if ((defaults & 2) != 0) {
            end = input.length();
        }
        if ((defaults & 4) != 0) {
            plusIsSpace = false;
        }
        cf.j("<this>", input);
        for (int index = start; index < end; index++) {
            char charAt = input.charAt(index);
            if (charAt == '%' || (charAt == '+' && plusIsSpace)) {
                io.DataBuffer out = new io.DataBuffer();
                // Characters before the first '%' or '+' need no decoding, so they are copied
                // verbatim.
                out.writeRange(start, index, input);
                while (index < end) {
                    int codePoint = input.codePointAt(index);
                    // Decoding needs index + 2 < end, the same bound isPercentEncoded uses; a '%'
                    // without two hex digits after it is copied literally. With plusIsSpace,
                    // "a%41+b" gives 'a', byte 0x41, a space and 'b', which reads back as "aA b".
                    // Multi-byte escapes such as two triples are written byte by byte and only
                    // joined into characters when the buffer is read as a string.
                    if (codePoint == 37 && index + 2 < end) {
                        int firstIndex = index + 1;
                        int high = util.Locales.parseHexDigit(input.charAt(firstIndex));
                        int secondIndex = index + 2;
                        int low = util.Locales.parseHexDigit(input.charAt(secondIndex));
                        if (high != -1 && low != -1) {
                            out.writeByte((high << 4) + low);
                            // charCount of '%' is 1, so adding secondIndex lands just past the
                            // second hex digit.
                            index = Character.charCount(codePoint) + secondIndex;
                            continue;
                        }
                    } else if (codePoint == 43 && plusIsSpace) {
                        out.writeByte(32);
                        index++;
                        continue;
                    }
                    out.writeCodePoint(codePoint);
                    index += Character.charCount(codePoint);
                }
                return out.readString(out.size, strings.TextCharsets.DEFAULT);
            }
        }
        return input.substring(start, end);
    }

    /**
     * Returns a flat list that alternates name and value, with a null value when a segment has no
     * '='. Names and values are not decoded. "a=1&b" gives ["a", "1", "b", null], and "x=1=2"
     * gives name "x" with value "1=2". Because the loop runs while start <= length, an empty query
     * gives ["", null] and a trailing '&' adds an empty name.
     */
    public static ArrayList splitQuery(String query) {
        ArrayList parts = new ArrayList();
        int start = 0;
        while (start <= query.length()) {
            int ampersand = strings.Strings.indexOf(query, '&', start, false, 4);
            if (ampersand == -1) {
                ampersand = query.length();
            }
            int equals = strings.Strings.indexOf(query, '=', start, false, 4);
            // An '=' beyond the current '&' belongs to a later pair, so this segment is treated as
            // a bare name.
            if (equals == -1 || equals > ampersand) {
                String name = query.substring(start, ampersand);
                cf.i("this as java.lang.String\u2026ing(startIndex, endIndex)", name);
                parts.add(name);
                parts.add(null);
            } else {
                String name = query.substring(start, equals);
                cf.i("this as java.lang.String\u2026ing(startIndex, endIndex)", name);
                parts.add(name);
                String value = query.substring(equals + 1, ampersand);
                cf.i("this as java.lang.String\u2026ing(startIndex, endIndex)", value);
                parts.add(value);
            }
            start = ampersand + 1;
        }
        return parts;
    }

    // Builds the tree without recursion, keeping the enclosing containers on a stack.
    public static json.JsonNode parseTree(json.JsonInput reader) throws json.JsonSyntaxError {
        // A first token that is not an array or object is read as a single primitive and returned
        // as the whole tree.
        int token = reader.peek();
        json.JsonNode node = beginContainer(reader, token);
        if (node != null) {
            // node is the container currently being filled, and parents holds its enclosing
            // containers from outermost to innermost.
            ArrayDeque<json.JsonNode> parents = new ArrayDeque<>();
            while (true) {
                // Each read reuses the reader's cached peek result and calls doPeek only when the
                // cache is 0.
                int peeked = reader.peeked;
                if (peeked == 0) {
                    peeked = reader.doPeek();
                }
                String name = null;
                // The checks below show that 4 ends an array and 2 ends an object; 17 is also
                // handled as an end. Any other value means another element or member follows.
                if (peeked != 2 && peeked != 4 && peeked != 17) {
                    if (node instanceof json.JsonObjectNode) {
                        int nameToken = reader.peeked;
                        if (nameToken == 0) {
                            nameToken = reader.doPeek();
                        }
                        // 14 is read as an unquoted name, 12 as a single-quoted name and 13 as a
                        // double-quoted name. Any other token where a name is required is an
                        // error.
                        if (nameToken == 14) {
                            name = reader.nextUnquotedValue();
                        } else if (nameToken == 12) {
                            name = reader.nextQuotedValue('\'');
                        } else {
                            if (nameToken != 13) {
                                throw reader.unexpected("a name");
                            }
                            name = reader.nextQuotedValue('"');
                        }
                        // Clearing peeked consumes the name token, and the name is recorded at the
                        // current depth so the reader's path includes it.
                        reader.peeked = 0;
                        reader.pathNames[reader.stackSize - 1] = name;
                    }
                    int valueToken = reader.peek();
                    json.JsonNode child = beginContainer(reader, valueToken);
                    json.JsonNode value;
                    if (child == null) {
                        value = readPrimitive(reader, valueToken);
                    } else {
                        value = child;
                    }
                    if (node instanceof json.JsonArrayNode) {
                        ((json.JsonArrayNode) node).elements.add(value);
                    } else {
                        ((json.JsonObjectNode) node).members.put(name, value);
                    }
                    // A new container is attached to its parent first and then becomes node, so
                    // its contents fill it in later iterations. For {"a":[1]}: the object opens,
                    // "a" maps to a new array that becomes node while the object waits on parents,
                    // 1 is added, end-array pops back to the object, and end-object with parents
                    // empty returns it.
                    if (child != null) {
                        parents.addLast(node);
                        node = value;
                    }
                    continue;
                }
                if (node instanceof json.JsonArrayNode) {
                    int endToken = reader.peeked;
                    if (endToken == 0) {
                        endToken = reader.doPeek();
                    }
                    if (endToken != 4) {
                        throw reader.unexpected("END_ARRAY");
                    }
                    // The post-decrement leaves size as the old depth, so size - 2 is the parent
                    // level, whose index counts the finished array as one value.
                    int size = reader.stackSize--;
                    reader.pathIndices[size - 2]++;
                    reader.peeked = 0;
                } else {
                    int endToken = reader.peeked;
                    if (endToken == 0) {
                        endToken = reader.doPeek();
                    }
                    if (endToken != 2) {
                        throw reader.unexpected("END_OBJECT");
                    }
                    int size = reader.stackSize;
                    int top = reader.stackSize = size - 1;
                    // The popped level's name is cleared so it does not stay in the reader's path.
                    reader.pathNames[top] = null;
                    reader.pathIndices[size - 2]++;
                    reader.peeked = 0;
                }
                if (parents.isEmpty()) {
                    return node;
                }
                node = parents.removeLast();
            }
        }
        node = readPrimitive(reader, token);
        return node;
    }

    public static synchronized void ensureInstance() {
        // The class lock keeps two threads from both seeing null and each creating an instance.
        synchronized (AppHelpers.class) {
            if (instance == null) {
                instance = new AppHelpers(0);
            }
        }
    }

    /**
     * Writes the node tree recursively, keeping the writer's scope stack and deferred name in step
     * just as its own value and name calls do. A null reference and a JsonNullNode are both
     * written as JSON null.
     */
    public static void write(json.JsonOutput writer, json.JsonNode node) throws IOException {
        if (node != null && !(node instanceof json.JsonNullNode)) {
            Writer out = writer.out;
            if (node instanceof json.JsonValueNode) {
                json.JsonValueNode primitive = (json.JsonValueNode) node;
                Serializable value = primitive.value;
                if (value instanceof Number) {
                    // A number value for which asNumber gives null is written as null.
                    Number number = primitive.asNumber();
                    if (number == null) {
                        writer.nullValue();
                        return;
                    }
                    writer.writeDeferredName();
                    String text = number.toString();
                    Class<?> cls = number.getClass();
                    // The match is on exact class, so a subclass of any of these types goes
                    // through the checks below.
                    if (cls == Integer.class || 
                            cls == Long.class || 
                            cls == Byte.class || 
                            cls == Short.class || 
                            cls == BigDecimal.class || 
                            cls == BigInteger.class || 
                            cls == AtomicInteger.class || 
                            cls == AtomicLong.class) {
                        // These types always print as valid JSON numbers.
                    } else if (text.equals("-Infinity") || text.equals("Infinity") || text.equals("NaN")) {
                        // Infinity and NaN are accepted only when the writer's strictness is 1;
                        // any other setting rejects them.
                        if (writer.strictness != 1) {
                            throw new IllegalArgumentException("Numeric values must be finite, but was ".concat(text));
                        }
                    } else if (cls != Float.class && cls != Double.class && !json.JsonOutput.VALID_NUMBER.matcher(text).matches()) {
                        throw new IllegalArgumentException("String created by " + cls + " is not a valid JSON number: " + text);
                    }
                    writer.beforeValue();
                    out.append(text);
                    return;
                } else if (value instanceof Boolean) {
                    boolean booleanValue = ((Boolean) value).booleanValue();
                    writer.writeDeferredName();
                    writer.beforeValue();
                    out.write(true == booleanValue ? "true" : "false");
                    return;
                } else {
                    // Any value that is neither a number nor a boolean is written as a string, or
                    // as null when asString gives null.
                    String text = primitive.asString();
                    if (text == null) {
                        writer.nullValue();
                        return;
                    }
                    writer.writeDeferredName();
                    writer.beforeValue();
                    writer.writeString(text);
                    return;
                }
            } else if (node instanceof json.JsonArrayNode) {
                writer.writeDeferredName();
                writer.beforeValue();
                int size = writer.stackSize;
                int[] stack = writer.stack;
                // When full, the scope stack doubles in length before the new scope is pushed.
                if (size == stack.length) {
                    writer.stack = Arrays.copyOf(stack, size + size);
                }
                writer.stack[writer.stackSize++] = 1;
                out.write('[');
                // Elements are written by recursion, so nesting depth is bounded by the call
                // stack.
                for (json.JsonNode element : (ArrayList<json.JsonNode>) ((json.JsonArrayNode) node).elements) {
                    write(writer, element);
                }
                writer.endScope(1, 2, ']');
                return;
            } else if (node instanceof json.JsonObjectNode) {
                writer.writeDeferredName();
                writer.beforeValue();
                int size = writer.stackSize;
                int[] stack = writer.stack;
                if (size == stack.length) {
                    writer.stack = Arrays.copyOf(stack, size + size);
                }
                writer.stack[writer.stackSize++] = 3;
                out.write('{');
                // Each key is stored as the deferred name, and the recursive write emits it
                // through writeDeferredName just before its value. The checks before it reject a
                // second pending name and a current scope that is not 3 or 5.
                for (Object item : node.asObject().members.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String key = (String) entry.getKey();
                    Objects.requireNonNull(key, "name == null");
                    if (writer.deferredName != null) {
                        throw new IllegalStateException("Already wrote a name, expecting a value.");
                    }
                    int scope = writer.peek();
                    if (scope != 3 && scope != 5) {
                        throw new IllegalStateException("Please begin an object before writing a name.");
                    }
                    writer.deferredName = key;
                    write(writer, (json.JsonNode) entry.getValue());
                }
                writer.endScope(3, 5, '}');
                return;
            } else {
                Class<?> cls = node.getClass();
                throw new IllegalArgumentException("Couldn't write ".concat(String.valueOf(cls)));
            }
        }
        writer.nullValue();
    }

    // Reads a string, number, boolean or null value for the given token.
    public static final json.JsonNode readPrimitive(json.JsonInput reader, int token) {
        // token - 1 selects the kind: 5 is a string, 6 a number, 7 a boolean and 8 null. Any other
        // token throws with its name. The boolean and null branches consume the token and advance
        // the current level's path index themselves.
        int index = token - 1;
        if (index != 5) {
            if (index != 6) {
                boolean value = true;
                if (index != 7) {
                    if (index != 8) {
                        String message = "Unexpected token: ".concat(TokenNames.of(token));
                        throw new IllegalStateException(message);
                    }
                    int peeked = reader.peeked;
                    // A null token must appear as peek value 7, or the reader reports that it
                    // expected null.
                    if ((peeked == 0 ? reader.doPeek() : peeked) != 7) {
                        throw reader.unexpected("null");
                    }
                    reader.peeked = 0;
                    reader.pathIndices[reader.stackSize - 1]++;
                    return json.JsonNullNode.INSTANCE;
                }
                int peeked = reader.peeked;
                if (peeked == 0) {
                    peeked = reader.doPeek();
                }
                // Peek value 5 gives true and 6 gives false, and any other value is an error.
                if (peeked == 5) {
                    reader.peeked = 0;
                    reader.pathIndices[reader.stackSize - 1]++;
                } else {
                    if (peeked != 6) {
                        throw reader.unexpected("a boolean");
                    }
                    reader.peeked = 0;
                    reader.pathIndices[reader.stackSize - 1]++;
                    value = false;
                }
                Boolean boxed = value;
                return new json.JsonValueNode(boxed);
            }
            String text = reader.nextString();
            // The number is kept as its text in a LazyNumber, with no conversion at this point.
            json.LazyNumber number = new json.LazyNumber(text);
            return new json.JsonValueNode(number);
        }
        String text = reader.nextString();
        return new json.JsonValueNode(text);
    }

    // Opens an array or object for the given token; returns null for any other token.
    public static final json.JsonNode beginContainer(json.JsonInput reader, int token) throws json.JsonSyntaxError {
        // Token 1 opens an array and needs peek value 3, while token 3 opens an object and needs
        // peek value 1. Both push a scope and clear peeked so the bracket is consumed; any other
        // token returns null, which callers treat as a primitive.
        int index = token - 1;
        if (index != 0) {
            if (index != 2) {
                return null;
            }
            int peeked = reader.peeked;
            if ((peeked == 0 ? reader.doPeek() : peeked) != 1) {
                throw reader.unexpected("BEGIN_OBJECT");
            }
            reader.push(3);
            reader.peeked = 0;
            return new json.JsonObjectNode();
        }
        int peeked = reader.peeked;
        if ((peeked == 0 ? reader.doPeek() : peeked) != 3) {
            throw reader.unexpected("BEGIN_ARRAY");
        }
        reader.push(1);
        // The new array level starts counting its elements from 0.
        reader.pathIndices[reader.stackSize - 1] = 0;
        reader.peeked = 0;
        return new json.JsonArrayNode();
    }

    public AppHelpers(int type) {
        this.type = type;
    }

    public AppHelpers(int type, int extra) {
        // Keeps 6 and any value from 13 to 27, and maps everything else to 5; extra is unused. For
        // example, (20, x) gives 20, (30, x) gives 5 and (6, x) gives 6.
        this(type == 6 ? 6 : (13 > type || type >= 28) ? 5 : type);
    }

    public AppHelpers(Object source) {
        // source is ignored, and the type is always 11.
        this.type = 11;
    } 


    @Override 
    public void onEvent() {
    }

    @Override 
    public void close(long pipeline, long frameBufferReleaseCallback, long resultsCallback, long frameManager) {
    }

    @Override
    public modules.ModuleLoadResult selectModule(Context context, String moduleId, modules.ModuleSource moduleSource) {
        // Type 8 prefers the remote module: selection is 1 when a remote version exists, otherwise
        // -1 when a local version exists. With neither, the method never assigns selection.
        switch (type) {
            case 8: {
                modules.ModuleLoadResult moduleLoadResult = new modules.ModuleLoadResult();
                moduleLoadResult.remoteVersion = moduleSource.getRemoteVersion(context, moduleId, true);
                if (moduleLoadResult.remoteVersion != 0) {
                    moduleLoadResult.selection = 1;
                } else {
                    moduleLoadResult.localVersion = moduleSource.getLocalVersion(context, moduleId);
                    if (moduleLoadResult.localVersion != 0) {
                        moduleLoadResult.selection = -1;
                    }
                }
                return moduleLoadResult;
            }

            default: {
                modules.ModuleLoadResult moduleLoadResult = new modules.ModuleLoadResult();
                int localVersion = moduleSource.getLocalVersion(context, moduleId);
                moduleLoadResult.localVersion = localVersion;
                int remoteVersion = 0;
                // The flag passed for the remote lookup is false when a local version already
                // exists and true when there is none.
                if (localVersion != 0) {
                    remoteVersion = moduleSource.getRemoteVersion(context, moduleId, false);
                    moduleLoadResult.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = moduleSource.getRemoteVersion(context, moduleId, true);
                    moduleLoadResult.remoteVersion = remoteVersion;
                }
                int storedLocal = moduleLoadResult.localVersion;
                int minimum = 0;
                if (storedLocal == 0) {
                    if (remoteVersion == 0) {
                        moduleLoadResult.selection = 0;
                        return moduleLoadResult;
                    }
                } else {
                    minimum = storedLocal;
                }
                // A remote version at or above the local one selects remote (1), otherwise local
                // (-1). Local 3 with remote 5 gives 1, local 5 with remote 3 gives -1, and local 0
                // with remote 2 gives 1.
                moduleLoadResult.selection = remoteVersion >= minimum ? 1 : -1;
                return moduleLoadResult;
            }
        }
    }

    @Override 
    public Object create() {
        // Each call returns a fresh, empty map.
        return new ConcurrentHashMap();
    }

    @Override
    public Object get() {
        core.SharedState sharedState = core.SharedState.INSTANCE;
        if (sharedState != null) {
            return sharedState;
        }
        // A null shared state is reported here instead of being returned to the caller.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public app.dictionary.DictionaryRepository getCacheFor(Context context) {
        cf.j("context", context);
        // Double-checked creation: a read without the lock, then a second check while holding this
        // object's lock. The repository is built from the application context, so it keeps that
        // context rather than the one passed in.
        app.dictionary.DictionaryRepository dictionaryRepository = app.dictionary.DictionaryRepository.instance;
        if (dictionaryRepository == null) {
            synchronized (this) {
                dictionaryRepository = app.dictionary.DictionaryRepository.instance;
                if (dictionaryRepository == null) {
                    Context applicationContext = context.getApplicationContext();
                    cf.i("getApplicationContext(...)", applicationContext);
                    dictionaryRepository = new app.dictionary.DictionaryRepository(applicationContext);
                    app.dictionary.DictionaryRepository.instance = dictionaryRepository;
                }
            }
        }
        return dictionaryRepository;
    }

    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        // The filters are returned unchanged.
        return inputFilterArr;
    }

    @Override 
    public long initialize(byte[] config, long frameBufferReleaseCallback, long resultsCallback, long frameManager, long flags) {
        // Ignores its arguments and returns 1, as do the other initialize methods below.
        return 1L;
    }

    @Override 
    public long initializeFrameBufferReleaseCallback(long frameManager) {
        return 1L;
    }

    @Override 
    public long initializeFrameManager() {
        return 1L;
    }

    @Override 
    public long initializeResultsCallback() {
        return 1L;
    }

    public boolean isEnabled() {
        // Always false; the two setters that follow ignore their argument.
        return false;
    }

    public void setAutoRelease(boolean enabled) {
    }

    public void setRecording(boolean enabled) {
    }

    public void reset() {
    }

    @Override 
    public byte[] process(long pipeline, long timestamp, long frameHandle, byte[] data, int width, int height, int rotation, int format) {
        // Each process variant ignores its input and returns the serialized default
        // PipelineResponse.
        return proto.PipelineResponse.getDefaultInstance().toByteArray();
    }

    @Override 
    public byte[] processBitmap(long pipeline, long timestamp, Bitmap bitmap, int width, int height, int rotation, int format) {
        return proto.PipelineResponse.getDefaultInstance().toByteArray();
    }

    @Override 
    public byte[] processYuvFrame(long pipeline, long timestamp, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int yRowStride, int uvRowStride, int uvPixelStride, int rotation) {
        return proto.PipelineResponse.getDefaultInstance().toByteArray();
    }

    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        // The transformation is returned unchanged.
        return transformationMethod;
    }

    @Override 
    public void start(long pipeline) {
    }

    @Override 
    public boolean stop(long pipeline) {
        // Reports success without doing any work.
        return true;
    }

    @Override 
    public void waitUntilIdle(long pipeline) {
    }
}
