/*
 * Mixes unrelated helpers: text parsing for media types, dates and header names, factories that
 * pack word lists into fragment argument Bundles, a wait step over the static queue in
 * SegmentPool, and small implementations of several callback interfaces, most with empty bodies.
 * parseDate splits its input with delimiterOffset, and the Bundle factories write parallel arrays
 * that share one order. The kind field picks the collection that construct returns.
 */
package app.vision;

import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.text.Spannable;
import app.lookup.TranslationFragment;
import app.lookup.WordDetailSheet;
import app.lookup.WordEntry;
import b1.Mapper;
import c6.SegmentPool;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import d4.Lifecycle;
import i5.Strings;
import j2.ModuleLoadResult;
import j2.ModuleLoader;
import j2.ModuleSource;
import k1.Callback;
import p1.Listener;
import p4.SentenceEntry;
import q4.Arrays2;
import q4.Collections;
import q5.DateFormats;
import q5.MediaType;
import q5.Response;
import q5.ResponseBuilder;
import r5.Locales;
import s5.Debug;
import u1.BufferPool;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LegacyUtils implements Mapper, Listener, ModuleLoader, Callback, Lifecycle {

    /**
     * Null until ensureInstance creates it with kind 0.
     */
    public static LegacyUtils instance;

    public int kind;

    /**
     * Example: new LegacyUtils(11) stores 1, since 11 is neither 4 nor within 13 to 27, so
     * construct then gives a TreeMap.
     */
    public LegacyUtils(int i) {
        // Only kind 4 and kinds 13 to 27 are kept; any other value becomes 1.
        if (i != 4 && (i < 13 || i > 27)) {
            i = 1;
        }
        this.kind = i;
    }

    /**
     * The second argument is ignored and kind is stored unchecked, so LegacyUtils(11, 0) makes
     * construct return a TreeSet.
     */
    public LegacyUtils(int kind, int i) {
        this.kind = kind;
    }

    public LegacyUtils() {
        this.kind = 6;
    }

    /**
     * Null stays null and a response with no payload is returned as is; otherwise a copy rebuilt
     * through newBuilder with payload set to null is returned.
     */
    public static final Response stripPayload(Response response) {
        int level = Debug.level;
        if ((response != null ? response.payload : null) != null) {
            ResponseBuilder builder = response.newBuilder();
            builder.payload = null;
            response = builder.build();
        }
        return response;
    }

    /**
     * Returns null when the caller should look again, head itself when the queue stayed empty for
     * a full idle period, or the first queued node (the one after head), unlinked, once its
     * deadline has passed.
     */
    public static SegmentPool awaitTimeout() throws InterruptedException {
        SegmentPool segmentPool = SegmentPool.head;
        cf.g(segmentPool);
        SegmentPool segmentPool2 = segmentPool.next;
        // Empty queue: wait up to idleMillis; a node that arrived meanwhile, or a wakeup before
        // idleNanos elapsed, gives null.
        if (segmentPool2 == null) {
            long startNanos = System.nanoTime();
            SegmentPool.condition.await(SegmentPool.idleMillis, TimeUnit.MILLISECONDS);
            SegmentPool segmentPool3 = SegmentPool.head;
            cf.g(segmentPool3);
            if (segmentPool3.next != null || System.nanoTime() - startNanos < SegmentPool.idleNanos) {
                return null;
            }
            return SegmentPool.head;
        }
        long nowNanos = System.nanoTime();
        long waitNanos = segmentPool2.deadline - nowNanos;
        // Example: a deadline 5,000,000 ns away waits 5 ms and returns null, leaving the node for
        // a later call; a deadline already passed skips the wait.
        if (waitNanos > 0) {
            SegmentPool.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        SegmentPool segmentPool4 = SegmentPool.head;
        cf.g(segmentPool4);
        segmentPool4.next = segmentPool2.next;
        segmentPool2.next = null;
        return segmentPool2;
    }

    /**
     * Token chars are control chars other than tab, chars 127 and up, digits, ASCII letters and
     * colon; tab and the other printable ASCII chars are delimiters. With invert false it returns
     * the first token char, with invert true the first delimiter, and limit if none occurs.
     * Example on Sun, 06: from 0 with false gives 0, from 1 with true gives 3, the comma.
     */
    public static int delimiterOffset(String str, int pos, int limit, boolean invert) {
        while (pos < limit) {
            char c = str.charAt(pos);
            if (((c < ' ' && c != '\t') || c >= 127 || ('0' <= c && c < ':') || (('a' <= c && c < '{') || ('A' <= c && c < '[') || c == ':')) == (!invert)) {
                return pos;
            }
            pos++;
        }
        return limit;
    }

    /**
     * Returns a MediaType holding the original string and a flat array that alternates parameter
     * names and values; throws IllegalArgumentException when no type/subtype starts the string or
     * a parameter does not match at the current position.
     */
    public static MediaType parseMediaType(String str) {
        cf.j("<this>", str);
        Pattern pattern = MediaType.TYPE_SUBTYPE;
        Matcher matcher = pattern.matcher(str);
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException(("No subtype found for: \"" + str + '\"').toString());
        }
        String type = matcher.group(1);
        cf.i("typeSubtype.group(1)", type);
        Locale locale = Locale.US;
        cf.i("US", locale);
        String lowerType = type.toLowerCase(locale);
        cf.i("this as java.lang.String).toLowerCase(locale)", lowerType);
        String subtype = matcher.group(2);
        cf.i("typeSubtype.group(2)", subtype);
        String lowerSubtype = subtype.toLowerCase(locale);
        cf.i("this as java.lang.String).toLowerCase(locale)", lowerSubtype);
        ArrayList parameters = new ArrayList();
        Matcher parameter = MediaType.PARAMETER.matcher(str);
        // Each parameter match is anchored by region and lookingAt at the end of the previous
        // match; a match with no name group only advances the position and adds nothing.
        int position = matcher.end();
        while (position < str.length()) {
            parameter.region(position, str.length());
            if (!parameter.lookingAt()) {
                String rest = str.substring(position);
                cf.i("this as java.lang.String).substring(startIndex)", rest);
                throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + rest + "\" for: \"" + str + '\"').toString());
            }
            String name = parameter.group(1);
            if (name == null) {
                position = parameter.end();
            } else {
                // Group 2 wins over group 3; a group-2 value wrapped in single quotes and longer
                // than two chars loses the quotes, so 'abc' becomes abc while '' stays as it is.
                String value = parameter.group(2);
                if (value == null) {
                    value = parameter.group(3);
                } else if (Strings.startsWith(value, "'", false) && Strings.endsWith(value, "'") && value.length() > 2) {
                    // Strip the surrounding single quotes.
                    value = value.substring(1, value.length() - 1);
                    cf.i("this as java.lang.String…ing(startIndex, endIndex)", value);
                }
                parameters.add(name);
                parameters.add(value);
                position = parameter.end();
            }
        }
        return new MediaType(str, (String[]) parameters.toArray(new String[0]));
    }

    public static Path linePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * Returns false for the eight names listed, compared ignoring case, and true for all others:
     * keep-alive gives false, Content-Type gives true.
     */
    public static boolean isEndToEndHeader(String str) {
        return (Strings.equalsIgnoreCase("Connection", str) || Strings.equalsIgnoreCase("Keep-Alive", str) || Strings.equalsIgnoreCase("Proxy-Authenticate", str) || Strings.equalsIgnoreCase("Proxy-Authorization", str) || Strings.equalsIgnoreCase("TE", str) || Strings.equalsIgnoreCase("Trailers", str) || Strings.equalsIgnoreCase("Transfer-Encoding", str) || Strings.equalsIgnoreCase("Upgrade", str)) ? false : true;
    }

    /**
     * list must be non-null and hold WordEntry items; it is walked once per array in list order,
     * so words[i], readings[i], meanings[i] and freq_scores[i] describe one entry, and an empty
     * list gives four empty arrays.
     */
    public static TranslationFragment newTranslationFragment(String japanese, String translation, List list, String screenshotPath, String targetWord) {
        TranslationFragment translationFragment = new TranslationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("japanese", japanese);
        bundle.putString("translation", translation);
        ArrayList words = new ArrayList(Collections.sizeOrDefault(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            words.add(((WordEntry) it.next()).word);
        }
        bundle.putStringArray("words", (String[]) words.toArray(new String[0]));
        ArrayList readings = new ArrayList(Collections.sizeOrDefault(list));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            readings.add(((WordEntry) it2.next()).reading);
        }
        bundle.putStringArray("readings", (String[]) readings.toArray(new String[0]));
        ArrayList meanings = new ArrayList(Collections.sizeOrDefault(list));
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            meanings.add(((WordEntry) it3.next()).meaning);
        }
        bundle.putStringArray("meanings", (String[]) meanings.toArray(new String[0]));
        ArrayList freqScores = new ArrayList(Collections.sizeOrDefault(list));
        Iterator it4 = list.iterator();
        while (it4.hasNext()) {
            freqScores.add(Integer.valueOf(((WordEntry) it4.next()).freqScore));
        }
        bundle.putIntArray("freq_scores", Arrays2.toIntArray(freqScores));
        // Optional keys are written only when non-null, so readers find them absent rather than
        // mapped to null.
        if (screenshotPath != null) {
            bundle.putString("screenshot_path", screenshotPath);
        }
        if (targetWord != null) {
            bundle.putString("target_word", targetWord);
        }
        translationFragment.setArguments(bundle);
        return translationFragment;
    }

    public static WordDetailSheet newWordDetailSheet(String word, String reading, String screenshotPath, String sentenceOriginal, String sentenceTranslation, Map map) {
        cf.j("word", word);
        WordDetailSheet wordDetailSheet = new WordDetailSheet();
        Bundle bundle = new Bundle();
        bundle.putString("word", word);
        if (reading != null) {
            bundle.putString("reading", reading);
        }
        if (screenshotPath != null) {
            bundle.putString("screenshot_path", screenshotPath);
        }
        // Sentence data needs a non-null map whose values are SentenceEntry items with a Number
        // third; a null translation is stored as an empty string, and the parallel arrays rely on
        // keySet and values iterating the map in the same order.
        if (sentenceOriginal != null) {
            bundle.putString("sentence_original", sentenceOriginal);
            bundle.putString("sentence_translation", sentenceTranslation == null ? "" : sentenceTranslation);
            bundle.putStringArray("sentence_words", (String[]) map.keySet().toArray(new String[0]));
            ArrayList readings = new ArrayList(Collections.sizeOrDefault(map.values()));
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
                readings.add((String) ((SentenceEntry) it.next()).first);
            }
            bundle.putStringArray("sentence_readings", (String[]) readings.toArray(new String[0]));
            ArrayList meanings = new ArrayList(Collections.sizeOrDefault(map.values()));
            Iterator it2 = map.values().iterator();
            while (it2.hasNext()) {
                meanings.add((String) ((SentenceEntry) it2.next()).second);
            }
            bundle.putStringArray("sentence_meanings", (String[]) meanings.toArray(new String[0]));
            ArrayList freqScores = new ArrayList(Collections.sizeOrDefault(map.values()));
            Iterator it3 = map.values().iterator();
            while (it3.hasNext()) {
                freqScores.add(Integer.valueOf(((Number) ((SentenceEntry) it3.next()).third).intValue()));
            }
            bundle.putIntArray("sentence_freq_scores", Arrays2.toIntArray(freqScores));
        }
        wordDetailSheet.setArguments(bundle);
        return wordDetailSheet;
    }

    /**
     * Tokens in str[0, i) fill time, day of month, month and year, each only while still -1, tried
     * in that order; a missing or out-of-range part throws IllegalArgumentException, otherwise the
     * epoch milliseconds come from a non-lenient GregorianCalendar.
     */
    public static long parseDate(int i, String str) {
        int pos = delimiterOffset(str, 0, i, false);
        Matcher matcher = DateFormats.TIME_PATTERN.matcher(str);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        // Each token is matched against the first date part that is still missing.
        for (; pos < i; pos = delimiterOffset(str, end, i, false)) {
            end = delimiterOffset(str, pos + 1, i, true);
            matcher.region(pos, end);
            // Since day is tried before year, the first token that either pattern could accept
            // becomes the day; a second time-shaped token falls through to the other patterns.
            if (hour == -1 && matcher.usePattern(DateFormats.TIME_PATTERN).matches()) {
                String hourText = matcher.group(1);
                cf.i("matcher.group(1)", hourText);
                hour = Integer.parseInt(hourText);
                String minuteText = matcher.group(2);
                cf.i("matcher.group(2)", minuteText);
                minute = Integer.parseInt(minuteText);
                String secondText = matcher.group(3);
                cf.i("matcher.group(3)", secondText);
                second = Integer.parseInt(secondText);
            } else if (dayOfMonth == -1 && matcher.usePattern(DateFormats.DAY_OF_MONTH_PATTERN).matches()) {
                String dayText = matcher.group(1);
                cf.i("matcher.group(1)", dayText);
                dayOfMonth = Integer.parseInt(dayText);
            } else if (month == -1 && matcher.usePattern(DateFormats.MONTH_PATTERN).matches()) {
                String monthText = matcher.group(1);
                cf.i("matcher.group(1)", monthText);
                Locale locale = Locale.US;
                cf.i("US", locale);
                String lowerCase = monthText.toLowerCase(locale);
                cf.i("this as java.lang.String).toLowerCase(locale)", lowerCase);
                String monthPattern = DateFormats.MONTH_PATTERN.pattern();
                cf.i("MONTH_PATTERN.pattern()", monthPattern);
                // month is the offset of the name in the source of MONTH_PATTERN divided by 4; it
                // is later set as month - 1, so it must come out 1-based.
                month = Strings.indexOf(monthPattern, lowerCase, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(DateFormats.YEAR_PATTERN).matches()) {
                String yearText = matcher.group(1);
                cf.i("matcher.group(1)", yearText);
                year = Integer.parseInt(yearText);
            }
            // Skip the delimiter that ended this token.
            end++;
        }
        // Two-digit years: 70-99 become 1970-1999 and 0-69 become 2000-2069, so 94 gives 1994; a
        // missing year stays -1 and fails the 1601 check.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        GregorianCalendar calendar = new GregorianCalendar(Locales.STANDARD);
        // Non-lenient, so a day the checks allow but the month lacks, such as 31 in a 30-day
        // month, throws instead of rolling over.
        calendar.setLenient(false);
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Synchronized so concurrent first calls create one shared instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new LegacyUtils(0, 0);
        }
    }

    /**
     * Returns the same array; a non-null value of another type throws ClassCastException.
     */
    @Override
    public final Object convert(Object obj) {
        return (byte[]) obj;
    }

    /**
     * Returns false without reading spannable; setEnabled, onEvent, setActive, refresh and onReset
     * have empty bodies.
     */
    public boolean processSpannable(Spannable spannable) {
        return false;
    }

    public void setEnabled(boolean z) {
    }

    @Override
    public final void onEvent(int i, Object obj) {
    }

    public void setActive(boolean z) {
    }

    public void refresh() {
    }

    /**
     * A nonzero local version gives selection -1 without querying the remote version; otherwise a
     * nonzero remote version, read with the flag true, gives selection 1, and with both zero
     * selection keeps the initial value of the new result.
     */
    @Override
    public final ModuleLoadResult selectModule(Context context, String str, ModuleSource moduleSource) {
        ModuleLoadResult moduleLoadResult = new ModuleLoadResult();
        int localVersion = moduleSource.getLocalVersion(context, str);
        moduleLoadResult.localVersion = localVersion;
        if (localVersion != 0) {
            moduleLoadResult.selection = -1;
        } else {
            int remoteVersion = moduleSource.getRemoteVersion(context, str, true);
            moduleLoadResult.remoteVersion = remoteVersion;
            if (remoteVersion != 0) {
                moduleLoadResult.selection = 1;
            }
        }
        return moduleLoadResult;
    }

    @Override
    public final void onReset() {
    }

    /**
     * A new empty collection on each call: a TreeSet for kind 11, a TreeMap for any other kind.
     */
    @Override
    public final Object construct() {
        switch (this.kind) {
            case 11:
                return new TreeSet();
            default:
                return new TreeMap();
        }
    }

    @Override
    public final Object get() {
        return new BufferPool(1);
    }
}
