/*
 * Turns dictionary lookup results into HTML in three forms: a sentence with bracketed readings and
 * bold lookup words, a single expression with its reading, and a glossary block for a list of word
 * entries. Readings are written as text[reading] pieces, with <wbr> markers placed around them.
 * Those markers are later trimmed at the string ends and next to span boundaries. Only Japanese
 * and Chinese (ZH, ZH_HANT) get readings; other languages get escaped text with each run of line
 * breaks turned into one <br>. When no parsed annotation for the exact text is given,
 * buildSentenceFurigana falls back to bolding the words from collectMatchingWords.
 */
package unnamed;

import android.util.Log;

import com.lorvirix.model.FrequencyTag;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SentenceFurigana {
    /**
     * Captures an opening span tag followed directly by <wbr>. It is used with "$1" so that only
     * the <wbr> is removed.
     */
    public static final RegexPattern WBR_SPAN_PATTERN = new RegexPattern("(<span[^>]*>)<wbr>");

    /**
     * Renders a sentence token by token from parsed. Each token is matched to an entry, optionally
     * bolded, optionally wrapped in a pitch span, and written with readings. Chinese tokens use
     * the entry's space-separated reading; Japanese tokens use the segments the parser attached.
     */
    public static String buildSentenceFurigana(String text, List<WordEntry3> entries, Set<String> lookupWords, Category2 language, boolean showPitch, AnnotationInfo parsed) {
        boolean z = language == Category2.JA;
        boolean z2 = true;
        if (language != Category2.ZH && language != Category2.ZH_HANT) {
            z2 = false;
        }
        // Languages other than JA/ZH/ZH_HANT get no readings or bolding, only escaped text with
        // line breaks as <br>.
        if (!z && !z2) {
            StringBuilder builder = new StringBuilder();
            appendHtmlText(text, builder);
            return builder.toString();
        }
        // The parsed annotation is used only if it was made for exactly this text. Otherwise its
        // tokens would not line up, and the plain bolding at the end is used instead.
        if (parsed != null && Intrinsics.areEqual(parsed.getText(), text)) {
            List<String> collectMatchingWords = collectMatchingWords(entries, lookupWords);
            StringBuilder builder2 = new StringBuilder();
            for (TextToken importedSense : (List<TextToken>) parsed.getSenses()) {
                // Tokens with a negative index are skipped, so their surface text does not appear
                // in the output at all.
                if (importedSense.getIndex() < 0) {
                    continue;
                }
                String word = importedSense.getSurface();
                WordEntry3 matchedEntry = null;
                // First pass: the first entry in list order whose word equals the token's lookup
                // form, or else its meaning, is taken. Both are checked for each entry before
                // moving on.
                for (WordEntry3 wordEntry3 : entries) {
                    String deinflectedForm = importedSense.getLookupForm();
                    if (deinflectedForm != null && Intrinsics.areEqual(wordEntry3.word, deinflectedForm)) {
                        matchedEntry = wordEntry3;
                        break;
                    }
                    String str = importedSense.getMeaning();
                    if (str != null && Intrinsics.areEqual(wordEntry3.word, str)) {
                        matchedEntry = wordEntry3;
                        break;
                    }
                }
                // Second pass, only if nothing matched: compare the token's surface with the
                // entry's surfaceForm, or with its word when surfaceForm is empty.
                if (matchedEntry == null) {
                    for (WordEntry3 wordEntry2 : entries) {
                        String surfaceForm = wordEntry2.surfaceForm;
                        if (surfaceForm.length() == 0) {
                            surfaceForm = wordEntry2.word;
                        }
                        if (Intrinsics.areEqual(surfaceForm, word)) {
                            matchedEntry = wordEntry2;
                            break;
                        }
                    }
                }
                // A token is bolded if its matched entry is a lookup word, or if its surface text
                // is one of the collected matching words even without a matched entry.
                boolean isTarget = matchedEntry != null && lookupWords.contains(matchedEntry.word);
                boolean z3 = isTarget || collectMatchingWords.contains(word);
                if (z3) {
                    builder2.append("<b>");
                }
                String readings;
                // The kana used for pitch data is the entry's reading when present, else the word
                // itself under the kana check below. It is null when no entry matched.
                if (matchedEntry != null) {
                    readings = matchedEntry.word;
                    String entryReading = matchedEntry.reading;
                    if (entryReading.length() > 0) {
                        readings = entryReading;
                    } else {
                        // Without a reading the word itself serves as kana only when it is all hiragana/katakana
                        for (int i = 0; i < readings.length(); i++) {
                            char charAt = readings.charAt(i);
                            if (('\u3040' > charAt || charAt >= '\u30a0') && ('\u30a0' > charAt || charAt >= '\u3100')) {
                                // Example: 食べる with an empty reading fails at 食, so readings
                                // becomes empty and no kana or pitch attributes are written.
                                readings = "";
                                break;
                            }
                        }
                    }
                } else {
                    readings = null;
                }
                if (readings == null) {
                    readings = "";
                }
                // The pitch span is opened only for matched entries and is closed at the end of
                // this token. data-pt-w is always written in it.
                boolean z6 = showPitch && matchedEntry != null;
                if (z6) {
                    builder2.append("<span data-pt-w=\"");
                    builder2.append(HtmlUtils.escape(matchedEntry.word));
                    builder2.append("\"");
                    List pitch = matchedEntry.pitch;
                    // Kana and pitch numbers are added only together, and only if both exist. The
                    // pitch list is joined with commas.
                    if (!pitch.isEmpty() && readings.length() > 0) {
                        builder2.append(" data-pt-kana=\"");
                        builder2.append(HtmlUtils.escape(readings));
                        builder2.append("\" data-pt-pitch=\"");
                        builder2.append(CollectionUtils.joinToString(pitch, ",", null, null, null, 62));
                        builder2.append("\"");
                    }
                    builder2.append(">");
                }
                // Chinese with a reading: readings go per character via appendKanjiReadings, which
                // adds the <wbr> markers.
                if (z2 && matchedEntry != null && matchedEntry.reading.length() > 0) {
                    appendKanjiReadings(word, matchedEntry.reading, builder2);
                } else if (z2) {
                    appendHtmlText(word, builder2);
                } else {
                    // Japanese: each headword segment that has a reading becomes
                    // <wbr>text[reading]<wbr>; plain segments are only escaped.
                    for (Segment part : (List<Segment>) importedSense.getHeadwords()) {
                        if (part.reading != null) {
                            builder2.append("<wbr>");
                            builder2.append(HtmlUtils.escape(part.text));
                            builder2.append('[');
                            builder2.append(HtmlUtils.escape(part.reading));
                            builder2.append(']');
                            builder2.append("<wbr>");
                        } else {
                            appendHtmlText(part.text, builder2);
                        }
                    }
                }
                if (z6) {
                    builder2.append("</span>");
                }
                if (z3) {
                    builder2.append("</b>");
                }
            }
            // Cleanup order matters. First one leading and one trailing <wbr> are removed from the
            // whole string. Then a <wbr> right after an opening span tag is removed, and then one
            // right before </span>, so no marker sits at a span edge.
            String buildString3 = stripWbrMarkers(builder2.toString());
            String str3 = StringSearch.replace(WBR_SPAN_PATTERN.replaceAll2(buildString3, "$1"), "<wbr></span>", "</span>");
            Log.d("SentenceFurigana", CalendarModelJsonAdapter.concatFive("buildSentenceFurigana: in='", text, "' out='", str3, "'"));
            return str3;
        }
        // No usable annotation: only the matching words are bolded in the raw text, with no
        // readings.
        return buildBoldedText(text, entries, lookupWords);
    }

    /**
     * Renders one expression with its reading. The expression is returned only escaped when the
     * reading is empty, the language is not Japanese or Chinese, or the expression has no kanji.
     */
    public static String buildExpressionFurigana(Category2 language, String expression, String reading) {
        if (reading.length() == 0) {
            return HtmlUtils.escape(expression);
        }
        boolean z = language == Category2.JA;
        boolean z2 = language == Category2.ZH || language == Category2.ZH_HANT;
        if (!z && !z2) {
            return HtmlUtils.escape(expression);
        }
        boolean hasKanji = false;
        for (int j = 0; j < expression.length(); j++) {
            if (isKanji(expression.charAt(j))) {
                hasKanji = true;
                break;
            }
        }
        if (!hasKanji) {
            return HtmlUtils.escape(expression);
        }
        String out = "";
        if (z) {
            // Japanese: the reading is aligned to the expression. If the aligned pieces, joined
            // and normalized, do not equal the normalized reading, the alignment is not used and
            // the whole expression gets one bracket.
            ArrayList alignment = FuriganaAligner.align(expression, reading);
            String reconstructed = CollectionUtils.joinToString(alignment, "", null, null, new ValueExtractor(28), 30);
            if (!FuriganaAligner.normalize(reconstructed).equals(FuriganaAligner.normalize(reading))) {
                out = HtmlUtils.escape(expression) + "[" + HtmlUtils.escape(reading) + "]";
            } else {
                StringBuilder builder2 = new StringBuilder();
                boolean prevKanji = false;
                for (Object item : alignment) {
                    Segment part = (Segment) item;
                    String str = part.reading;
                    String str2 = part.text;
                    if (str != null) {
                        // A space goes before a bracketed segment that follows a segment without a
                        // reading. Example: segments (食,た), (べ,none), (物,もの) give 食[た]べ 物[もの].
                        if (prevKanji) {
                            builder2.append(' ');
                        }
                        builder2.append(HtmlUtils.escape(str2));
                        builder2.append('[');
                        builder2.append(HtmlUtils.escape(str));
                        builder2.append(']');
                        prevKanji = false;
                    } else {
                        appendHtmlText(str2, builder2);
                        prevKanji = true;
                    }
                }
                out = builder2.toString();
            }
        } else {
            // Chinese: per-character readings as in sentences, with the outer <wbr> markers
            // trimmed.
            StringBuilder builder3 = new StringBuilder();
            appendKanjiReadings(expression, reading, builder3);
            out = stripWbrMarkers(builder3.toString());
        }
        Log.d("SentenceFurigana", "buildExpressionFurigana: word='" + expression + "' reading='" + reading + "' out='" + out + "'");
        return out;
    }

    /**
     * Builds one HTML block per entry: head (word, reading or pitch markup, audio tag), meta row
     * (common pill, stars, frequency chips) and numbered senses. The collected dictionary CSS is
     * placed in front of all entries. An empty entry list returns an empty string with no CSS.
     */
    public static String buildGlossaryHtml(List<WordEntry3> entries, Set<String> lookupWords, uy0 css, Map<String, String> audioFiles, boolean showPitch, String commonLabel, ClickAction2 onWordClick, ClickAction2 onSenseClick, Map collapseLevels, Map collapseLevel, Map dictionaryNames) {
        if (entries.isEmpty()) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        FilteredResult filteredResult = new FilteredResult(collapseLevels, collapseLevel);
        if (collapseLevels.isEmpty()) {
            // Without collapse levels no filter is passed to the glossary builder.
            filteredResult = null;
        }
        // Gathers key/value pairs from every entry's senses for the shared CSS. Insertion order is
        // kept, and the first value for a key wins via putIfAbsent.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        boolean targetHasBorderSuppressed = false;
        for (WordEntry3 entry : entries) {
            String alignment2 = entry.word;
            List<FrequencyTag> mergedFreqs = entry.frequencies;
            boolean isCommon = entry.isCommon;
            List pitchNums = entry.pitch;
            int freqStars = entry.freqScore;
            String reading = entry.reading;
            boolean isTarget = lookupWords.contains(alignment2);
            String str2 = isTarget ? "font-size:1.15em;" : "";
            // A non-target entry that directly follows a target entry gets border-top:0. Targets
            // themselves and entries after a non-target get no extra style.
            String str3 = (isTarget || !targetHasBorderSuppressed) ? "" : "border-top:0;";
            html.append("<div data-pt-w=\"");
            html.append(HtmlUtils.escape(alignment2));
            html.append("\" ");
            // css is called with a class name and an extra inline style, and its result is written
            // inside the opening tag, so it must yield attribute text.
            html.append((String) css.invoke(isTarget ? "gl-w-target" : "gl-w", str3));
            html.append(">");
            html.append("<div " + css.invoke("gl-w-head", "") + ">");
            html.append("<span " + css.invoke("gl-w-word", str2) + ">");
            String escape = HtmlUtils.escape(alignment2);
            html.append(escape);
            html.append("</span>");
            String str4 = "";
            // The reading shown is the entry's reading. Failing that, when pitch is on and pitch
            // data exists, an all-kana word serves as its own reading.
            if (reading.length() > 0) {
                str4 = reading;
            } else if (showPitch && !pitchNums.isEmpty() && alignment2.length() > 0) {
                // A word written entirely in kana is its own reading
                boolean allKana = true;
                for (int i = 0; i < alignment2.length(); i++) {
                    char ch = alignment2.charAt(i);
                    if (('\u3040' > ch || ch >= '\u30a0') && ('\u30a0' > ch || ch >= '\u3100')) {
                        allKana = false;
                        break;
                    }
                }
                if (allKana) {
                    str4 = alignment2;
                }
            }
            html.append("<span " + css.invoke("gl-w-read gl-hint", "") + ">");
            if (str4.length() > 0) {
                String pitchHtml;
                if (showPitch) {
                    // Pitch markup is built from that reading and the pitch numbers. When it comes
                    // back empty, the escaped entry reading is written instead.
                    pitchHtml = HighlightFormatter.formatHighlight(str4, pitchNums);
                } else {
                    pitchHtml = "";
                }
                if (pitchHtml.length() > 0) {
                    html.append(pitchHtml);
                } else {
                    html.append(HtmlUtils.escape(reading));
                }
            }
            html.append("</span>");
            String str5 = audioFiles.get(alignment2);
            if (str5 != null) {
                // The audio file name is written into a [sound:...] tag without escaping.
                html.append("<span " + css.invoke("pt-audio", "") + ">[sound:" + str5 + "]</span>");
            }
            html.append("</div>");
            // The meta row is written only when there is at least one of: common flag, stars,
            // frequency tags.
            if (isCommon || freqStars > 0 || !mergedFreqs.isEmpty()) {
                html.append("<div " + css.invoke("gl-meta", "") + ">");
                if (isCommon) {
                    html.append("<span " + css.invoke("gl-pill gl-secondary", "") + ">");
                    String escape2 = HtmlUtils.escape(commonLabel);
                    html.append(escape2);
                    html.append("</span>");
                }
                if (freqStars > 0) {
                    html.append("<span " + css.invoke("gl-stars gl-secondary", "") + ">");
                    // freqScore becomes that many stars, e.g. 3 gives ★★★.
                    html.append(StringSearch.repeat("★", freqStars));
                    html.append("</span>");
                }
                for (FrequencyTag freq : mergedFreqs) {
                    html.append("<span " + css.invoke("gl-chip gl-secondary", "") + ">");
                    String escape3 = HtmlUtils.escape(freq.getSource() + ": " + freq.getDisplay());
                    html.append(escape3);
                    html.append("</span>");
                }
                html.append("</div>");
            }
            List senses = entry.senses;
            // Builds this entry's sense list from its word, meaning and senses, using the collapse
            // filter, the dictionary names and the two click actions.
            DictionaryGlossary build = GlossaryRequests.create(alignment2, entry.meaning, senses).build(filteredResult, dictionaryNames, onWordClick, onSenseClick);
            List senses2 = build.items;
            for (Object item : OcrEngine.toLanguageMap(senses2).entrySet()) {
                Map.Entry entry2 = (Map.Entry) item;
                linkedHashMap.putIfAbsent((String) entry2.getKey(), (String) entry2.getValue());
            }
            String dtextSizeStyle = isTarget ? "font-size:0.9em;" : "";
            StringBuilder sb = new StringBuilder();
            String stringBuilder;
            // With no senses, build.dictionaryName is split on newlines and each non-blank line is
            // written as its own text div.
            if (senses2.isEmpty()) {
                for (Object line : StringUtils2.split(build.dictionaryName, new String[]{"\n"})) {
                    String it4 = (String) line;
                    if (!StringUtils2.isBlank(it4)) {
                        sb.append("<div " + css.invoke("gl-dtext gl-secondary", dtextSizeStyle + "margin-top:6px;") + ">");
                        sb.append(HtmlUtils.escape(it4));
                        sb.append("</div>");
                    }
                }
                stringBuilder = sb.toString();
            } else {
                String pos = null;
                int index2 = 0;
                for (Object obj : senses2) {
                    int index = index2 + 1;
                    // Guards the running index against int overflow before it is used as a sense
                    // number.
                    if (index2 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    GlossarySense sense = (GlossarySense) obj;
                    String joinToString = sense.pos;
                    // With combinePos the header is posBase alone when pos is blank, else "posBase
                    // · pos".
                    if (sense.combinePos) {
                        if (StringUtils2.isBlank(sense.pos)) {
                            joinToString = sense.posBase;
                        } else {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(sense.posBase);
                            String separator = " · ";
                            sb2.append(separator);
                            sb2.append(sense.pos);
                            joinToString = sb2.toString();
                        }
                    }
                    // Part-of-speech header only when it changes from the previous sense
                    if (joinToString.length() > 0 && !joinToString.equals(pos)) {
                        sb.append("<div " + css.invoke("gl-pos-h gl-secondary", "") + ">");
                        sb.append(HtmlUtils.escape(joinToString));
                        sb.append("</div>");
                        pos = joinToString;
                    }
                    sb.append("<div " + css.invoke("gl-def", "") + ">");
                    sb.append("<span " + css.invoke("gl-num gl-hint", dtextSizeStyle) + ">");
                    sb.append(index);
                    sb.append(".</span>");
                    // Structured content is rendered by DictionaryGlossary into an inline-block
                    // box; otherwise the plain gloss is escaped.
                    if (sense.structured != null) {
                        String scBoxStyle = (String) css.invoke("gl-sc", "display:inline-block;vertical-align:top;");
                        DictionaryGlossary.appendStructuredContent(sb, sense, scBoxStyle);
                    } else {
                        String text = sense.gloss;
                        sb.append("<span " + css.invoke("gl-dtext", dtextSizeStyle) + ">");
                        String escape4 = HtmlUtils.escape(text);
                        // Escaping happens before newline replacement, so the inserted <br> tags
                        // stay as markup.
                        sb.append(StringSearch.replace(escape4, "\n", "<br>"));
                        sb.append("</span>");
                    }
                    sb.append("</div>");
                    String note = sense.note;
                    if (note != null) {
                        sb.append("<div " + css.invoke("gl-misc gl-hint", "margin-left:25px;") + ">");
                        sb.append(HtmlUtils.escape(note));
                        sb.append("</div>");
                    }
                    index2 = index;
                }
                stringBuilder = sb.toString();
            }
            html.append(stringBuilder);
            html.append("</div>");
            // Remembers whether this entry was a target, for the next entry's border rule.
            targetHasBorderSuppressed = isTarget;
        }
        String sb3 = html.toString();
        // The CSS made from the collected pairs and collapseLevel comes before the entries' HTML.
        return OcrEngine.buildDictionaryCss(linkedHashMap, collapseLevel) + sb3;
    }

    /**
     * Writes a word with one bracketed reading per kanji. The whole word gets a single bracket
     * when the reading tokens do not line up with the kanji. It falls back to plain escaped text
     * when the reading is empty or the word has no kanji.
     */
    public static void appendKanjiReadings(String word, String reading, StringBuilder builder) {
        boolean hasKanji = false;
        if (!(reading.length() == 0)) {
            for (int i = 0; i < word.length(); i++) {
                if (isKanji(word.charAt(i))) {
                    hasKanji = true;
                    break;
                }
            }
        }
        if (!hasKanji) {
            appendHtmlText(word, builder);
            return;
        }
        // One whitespace-separated reading token per kanji
        String obj = StringUtils2.trim(reading).toString();
        Pattern compile = Pattern.compile("\\s+");
        Matcher matcher = compile.matcher(obj);
        List<String> tokens;
        // The trimmed reading is split on whitespace runs; with no whitespace the whole reading is
        // one token.
        if (!matcher.find()) {
            tokens = ListFactory.singletonList(obj);
        } else {
            ArrayList<String> arrayList = new ArrayList<>(10);
            int i3 = 0;
            do {
                arrayList.add(obj.subSequence(i3, matcher.start()).toString());
                i3 = matcher.end();
            } while (matcher.find());
            arrayList.add(obj.subSequence(i3, obj.length()).toString());
            tokens = arrayList;
        }
        int kanjiCount = 0;
        for (int i2 = 0; i2 < word.length(); i2++) {
            if (isKanji(word.charAt(i2))) {
                kanjiCount++;
            }
        }
        // Token count must equal kanji count. Otherwise the whole word is written once with the
        // untrimmed reading, e.g. 中国 with "zhongguo" gives <wbr>中国[zhongguo]<wbr>.
        if (kanjiCount != tokens.size()) {
            builder.append("<wbr>");
            builder.append(HtmlUtils.escape(word));
            builder.append('[');
            builder.append(HtmlUtils.escape(reading));
            builder.append(']');
            builder.append("<wbr>");
            return;
        }
        boolean prevKanji = false;
        int tokenIndex = 0;
        for (int i3 = 0; i3 < word.length(); i3++) {
            char c = word.charAt(i3);
            if (isKanji(c)) {
                // A <wbr> opens each run of kanji, and every bracket is followed by one. Example:
                // 中国人 with "zhōng guó rén" gives <wbr>中[zhōng]<wbr>国[guó]<wbr>人[rén]<wbr>.
                if (!prevKanji) {
                    builder.append("<wbr>");
                }
                HtmlUtils.appendEscaped(builder, c);
                builder.append('[');
                builder.append(HtmlUtils.escape(tokens.get(tokenIndex)));
                builder.append(']');
                builder.append("<wbr>");
                tokenIndex++;
                prevKanji = true;
            } else {
                HtmlUtils.appendEscaped(builder, c);
                prevKanji = false;
            }
        }
    }

    public static boolean isKanji(char c) {
        // Tests two char ranges, from 一 and from 㐀, each with an exclusive upper bound. Characters
        // outside the BMP are never counted, since only a single char is checked.
        return ('一' <= c && c < 40960) || ('㐀' <= c && c < 19904);
    }

    /**
     * Escapes text character by character for HTML.
     */
    public static void appendHtmlText(String word, StringBuilder builder) {
        int i = 0;
        while (i < word.length()) {
            char c = word.charAt(i);
            if (c != '\n' && c != '\r') {
                HtmlUtils.appendEscaped(builder, c);
                i++;
            } else {
                // A run of line breaks becomes a single <br>
                builder.append("<br>");
                do {
                    i++;
                    if (i >= word.length()) {
                        break;
                    }
                } while (word.charAt(i) == '\n' || word.charAt(i) == '\r');
            }
        }
    }

    public static List collectMatchingWords(List<WordEntry3> entries, Set<String> lookupWords) {
        WordCollector result = new WordCollector();
        for (String lookup : lookupWords) {
            // Empty lookup words are ignored.
            if (lookup.length() == 0) {
                continue;
            }
            IterableSource source = new IterableSource(0, entries);
            WordMatcher matcher = new WordMatcher(lookup, 8);
            FilterSequence filtered = new FilterSequence(source, true, matcher);
            ValueExtractor extractor = new ValueExtractor(27);
            List list = SequenceUtils.toList(new MapSequence(5, filtered, extractor));
            // When no entry yields a match for a lookup word, the lookup word itself is kept so it
            // can still be bolded in raw text.
            if (list.isEmpty()) {
                result.add(lookup);
            } else {
                result.addAll(list);
            }
        }
        // Collected words are sorted before return. buildBoldedText takes the first word that
        // matches at a position, so this order decides overlaps.
        return CollectionUtils.sortedBy(CollectionUtils.toList(CollectorUtils.build(result)), new IndexKeySelector(12));
    }

    /**
     * Removes at most one "<wbr>" (five characters) from the start and one from the end.
     */
    public static String stripWbrMarkers(String str) {
        String str2 = "<wbr>";
        if (StringSearch.startsWith(str, str2, false)) {
            str = str.substring(5);
        }
        if (!StringSearch.endsWith(str, str2, false)) {
            return str;
        }
        return str.substring(0, str.length() - 5);
    }

    /**
     * Bolds the matching words in plain text: at each position the first word from
     * collectMatchingWords that occurs there is wrapped in <b> and skipped over. Other characters
     * are escaped one by one.
     */
    public static String buildBoldedText(String text, List<WordEntry3> entries, Set<String> lookupWords) {
        List<String> matchingWords = collectMatchingWords(entries, lookupWords);
        StringBuilder html = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c != '\n' && c != '\r') {
                String str = null;
                for (String curWord : matchingWords) {
                    if (StringSearch.regionMatches(i, text, curWord, false)) {
                        str = curWord;
                        break;
                    }
                }
                if (str != null) {
                    html.append("<b>");
                    String escape = HtmlUtils.escape(str);
                    html.append(escape);
                    html.append("</b>");
                    i += str.length();
                } else {
                    HtmlUtils.appendEscaped(html, c);
                    i++;
                }
            } else {
                // A run of \n/\r characters becomes one <br>, the same as in appendHtmlText.
                html.append("<br>");
                do {
                    i++;
                    if (i >= text.length()) {
                        break;
                    }
                } while (text.charAt(i) == '\n' || text.charAt(i) == '\r');
            }
        }
        return html.toString();
    }
}
