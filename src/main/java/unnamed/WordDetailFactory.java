/*
 * Turns a tokenized sentence and its selected word into the text fields of a card. build casts its
 * four untyped inputs, finds the first word whose text is in the selected set, and renders word,
 * furigana, reading, glossary, frequency, sentence and notes as escaped HTML strings; with no
 * selection, word-level fields become empty and the trimmed source sentence stands in as the word.
 * All values go into one FieldContent in a fixed order, and newInstance only forwards to
 * WordDetailBottomSheet.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;
import com.lorvirix.model.FrequencyTag;
import com.lorvirix.model.PendingTranslation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class WordDetailFactory implements Computable {
    public final Context context;
    /**
     * Used only when declinedOnly is false; otherwise an empty map takes its place.
     */
    public final Map fallbackDefinitions;
    public final AnnotationInfo frequencyFormatter;
    /**
     * Read through getValue only when declinedOnly is true.
     */
    public final FilterFlag lazyDefinitions;
    public final String lookupForm;
    public final String lookupReading;
    public final Map posLabels;
    public final Map primaryDefinitions;
    /**
     * Its value must be a DictionaryEntryRecord, whose title becomes one field.
     */
    public final BoxedValue settingsProvider;
    /**
     * Supplies the source and target sentences, the word list, the selected word set, the source
     * language and the notes.
     */
    public final CardData tokenizer;

    /**
     * Argument order differs from field order: holder, context, primary map, fallback map, card
     * data, frequency formatter, lookupForm, lookupReading, part-of-speech labels, lazy
     * definitions.
     */
    public WordDetailFactory(BoxedValue boxedValue, Context context, Map map, Map map2, CardData cardData, AnnotationInfo annotationInfo, String str, String str2, Map map3, FilterFlag filterFlag) {
        this.settingsProvider = boxedValue;
        this.context = context;
        this.primaryDefinitions = map;
        this.fallbackDefinitions = map2;
        this.tokenizer = cardData;
        this.frequencyFormatter = annotationInfo;
        this.lookupForm = str;
        this.lookupReading = str2;
        this.posLabels = map3;
        this.lazyDefinitions = filterFlag;
    }

    /** WordDetailBottomSheet.newInstance under the name the result activity calls it. */
    public static WordDetailBottomSheet newInstance(int mask, Explanation2 explanation, PendingTranslation pending, String word,
            String reading, String surface, String screenshotPath, String sentenceOriginal, String sentenceTranslation,
            String lookupForm, String lookupReading, Map sentenceWordResults, boolean embedded) {
        return WordDetailBottomSheet.newInstance(mask, explanation, pending, word, reading, surface, screenshotPath,
                sentenceOriginal, sentenceTranslation, lookupForm, lookupReading, sentenceWordResults, embedded);
    }

    @Override // unnamed.Computable
    public final Object build(Object obj, Object obj2, Object obj3, Object obj4) {
        // A wrong input type throws ClassCastException, and a null fourth input throws
        // NullPointerException when unboxed.
        String destinationLanguageId = (String) obj;
        String reading = (String) obj2;
        Map labels = (Map) obj3;
        boolean declinedOnly = ((Boolean) obj4).booleanValue();
        labels.getClass();
        String strL = ((DictionaryEntryRecord) this.settingsProvider.value).title;
        Context context = this.context;
        String string = context.getString(R.string.word_detail_common);
        string.getClass();
        // Two formatter handles handed to the glossary builders: one localizes part-of-speech
        // lists, the other renders misc labels; the strings give each target method's name and
        // signature.
        MultiActionHandler localizePos = new MultiActionHandler(1, context, PartOfSpeechLabels.class, "localizePos", "localizePos(Landroid/content/Context;Ljava/util/List;)Ljava/lang/String;", 1, 0, 2);
        MultiActionHandler multiActionHandler = new MultiActionHandler(1, context, MiscLabelFormatter.class, "renderMiscText", "renderMiscText(Landroid/content/Context;Ljava/util/List;)Ljava/lang/String;", 1, 0, 3);
        String string2 = context.getString(R.string.anki_group_definitions);
        string2.getClass();
        // declinedOnly switches to the lazily loaded definitions and drops fallbacks; otherwise
        // the eager primary and fallback maps apply.
        Map definitions = declinedOnly ? (Map) this.lazyDefinitions.getValue() : this.primaryDefinitions;
        Map fallbackDefinitions = declinedOnly ? EmptyMap.INSTANCE : this.fallbackDefinitions;
        CardData words = this.tokenizer;
        words.getClass();
        Set selectedWordsSet = words.selectedWords;
        String str = words.source;
        definitions.getClass();
        fallbackDefinitions.getClass();
        Map posMisc = this.posLabels;
        posMisc.getClass();
        List words2 = words.words;
        // Linear scan for the first word in the selected set; next stays null when nothing matches
        // or the list is empty.
        Iterator it = words2.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (selectedWordsSet.contains(((WordEntry3) next).word)) {
                break;
            }
        }
        WordEntry3 wordEntry3 = (WordEntry3) next;
        String strB = wordEntry3 != null ? wordEntry3.word : null;
        // No selected word: the source sentence, after the pattern replacement and trimming, is
        // used as the word instead.
        if (strB == null) {
            Pattern patternCompile = Pattern.compile("");
            patternCompile.getClass();
            str.getClass();
            String strReplaceAll = patternCompile.matcher(str).replaceAll(" ");
            strReplaceAll.getClass();
            strB = StringUtils.trim(strReplaceAll).toString();
        }
        // HTML-escaped before it becomes the first field.
        String word = HtmlUtils.escape(strB);
        // Furigana for the selected word in the source language; empty without a selection.
        String strB2 = wordEntry3 != null ? SentenceFurigana.buildExpressionFurigana(words.sourceLangId, wordEntry3.word, wordEntry3.reading) : null;
        if (strB2 == null) {
            strB2 = "";
        }
        String entryReading = wordEntry3 != null ? wordEntry3.reading : null;
        String w = HtmlUtils.escape(entryReading == null ? "" : entryReading);
        // An empty definitions map gives toGlossary a null filter instead of a FilteredResult.
        FilteredResult filteredResult = new FilteredResult(definitions, fallbackDefinitions);
        if (definitions.isEmpty()) {
            filteredResult = null;
        }
        // The glossary is parsed from the word, its meaning and senses, then shaped by the filter,
        // part-of-speech labels and both formatters; it feeds the panel HTML here and both
        // glossary HTML fields further down.
        DictionaryGlossary dictionaryGlossaryA = wordEntry3 != null ? GlossaryParser.parse(wordEntry3.word, wordEntry3.meaning, wordEntry3.senses).toGlossary(filteredResult, posMisc, localizePos, multiActionHandler) : null;
        String strB3 = dictionaryGlossaryA != null ? dictionaryGlossaryA.toPanelHtml(HtmlUtils.escaper::invoke, string2) : null;
        if (strB3 == null) {
            strB3 = "";
        }
        String strL2 = wordEntry3 != null ? StringSearch.concat("", wordEntry3.freqScore) : null;
        if (strL2 == null) {
            strL2 = "";
        }
        // Two renderings of the source sentence: one with the selected words in bold, one with
        // furigana built using the frequency formatter.
        String sentenceHighlighted = SentenceFurigana.buildBoldedText(str, words2, selectedWordsSet);
        String sentenceFurigana = SentenceFurigana.buildSentenceFurigana(words.source, words.words, selectedWordsSet, words.sourceLangId, false, this.frequencyFormatter);
        String strB4 = HtmlUtils.escape(words.target);
        Pattern patternCompile2 = Pattern.compile("");
        patternCompile2.getClass();
        String strReplaceAll2 = patternCompile2.matcher(strB4).replaceAll("");
        strReplaceAll2.getClass();
        // With a selection, words are reordered by WordOrderComparator before the glossary HTML is
        // built; with none, the original order is kept.
        List words3 = !selectedWordsSet.isEmpty() ? CollectionUtils.sortedWith(words2, new WordOrderComparator(words, 0)) : words2;
        MultiCaseFunction multiCaseFunction = HtmlUtils.escaper;
        String emptyField = "";
        // Glossary HTML for every word, with the common-word label string and the same
        // definitions, fallbacks and formatters as above.
        String strE = SentenceFurigana.buildGlossaryHtml(words3, selectedWordsSet, multiCaseFunction, labels, false, string, localizePos, multiActionHandler, definitions, fallbackDefinitions, posMisc);
        // Reading line built from the indexed words that pass the DispatchLambda filter, each
        // formatted with the label map.
        String readings = SequenceUtils.joinToString(new FilteredIterable(new IndexedIterable(0, words2), true, new DispatchLambda(0, words, labels)), "", new WordLabelFormatter(labels, 0), 30);
        String strE2 = HtmlUtils.formatText(destinationLanguageId);
        // The lookup reading's tag suffix goes after the reading line, and the lookup form's
        // suffix goes after the formatted reading argument.
        String strA = readings.concat(TagSuffix.of(this.lookupReading));
        String strA2 = HtmlUtils.formatReading(reading).concat(TagSuffix.of(this.lookupForm));
        String strC = HtmlUtils.formatNotes(words.notes);
        // false and true pick two variants of the same glossary's HTML; both are empty without a
        // selected word.
        String strC2 = dictionaryGlossaryA != null ? dictionaryGlossaryA.toGlossaryHtml(false) : null;
        if (strC2 == null) {
            strC2 = "";
        }
        String strC3 = dictionaryGlossaryA != null ? dictionaryGlossaryA.toGlossaryHtml(true) : null;
        if (strC3 == null) {
            strC3 = "";
        }
        String strI = wordEntry3 != null ? CollectionUtils.joinToString(wordEntry3.pitch, ",", null, null, null, 62) : null;
        if (strI == null) {
            strI = "";
        }
        // The list and the badge both come from the same score and frequency tags.
        String strBuildFrequencyList = wordEntry3 != null ? FrequencyHtml.buildFrequencyList(wordEntry3.freqScore, wordEntry3.frequencies) : null;
        if (strBuildFrequencyList == null) {
            strBuildFrequencyList = "";
        }
        String strBuildBadgeHtml = wordEntry3 != null ? FrequencyHtml.buildBadgeHtml(wordEntry3.freqScore, wordEntry3.frequencies) : null;
        if (strBuildBadgeHtml == null) {
            strBuildBadgeHtml = "";
        }
        String string3 = null;
        if (wordEntry3 != null) {
            ArrayList values = new ArrayList<>();
            // Only tags with a non-null value feed harmonicMean; a null result leaves the field
            // empty.
            for (FrequencyTag tag : (Iterable<FrequencyTag>) wordEntry3.frequencies) {
                Double value = tag.getValue();
                if (value != null) {
                    values.add(value);
                }
            }
            Long lHarmonicMean = FrequencyHtml.harmonicMean(values);
            if (lHarmonicMean != null) {
                string3 = String.valueOf(lHarmonicMean.longValue());
            }
        }
        if (string3 == null) {
            string3 = "";
        }
        String lastField = !selectedWordsSet.isEmpty() ? "" : emptyField;
        // FieldContent is positional and 24 values long, so inserting or moving one value shifts
        // every later field.
        return new FieldContent(word, strB2, w, sentenceHighlighted, sentenceFurigana, strReplaceAll2, strE2, strA, strA2, strB3, strL, strL2, "", strE, strC, strC2, strC3, strI, strBuildFrequencyList, strBuildBadgeHtml, string3, "", "", lastField);
    }
}
