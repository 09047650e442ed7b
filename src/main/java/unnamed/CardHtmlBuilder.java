/*
 * Assembles one Sentence of text and HTML fragments from a request. The fragments are the bolded
 * sentence text, a furigana sentence, the translation, the selected word, a glossary with an
 * optional heading, picture and audio tags, the audio credit and the notes. The constructor fixes
 * the request, lookup, credit, context and dictionary maps. Each invoke supplies the media paths,
 * a map and a Boolean, and most fragments come from SentenceFurigana and HtmlUtils.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class CardHtmlBuilder implements Computable {
    public final RequestState request;
    public final String audioCredit;
    public final Map fallbackMap;
    public final Map extraMap;
    public final LookupInput lookup;
    public final FilterFlag lazyMap;
    public final Map defaultMap;

    public final Context context;

    public CardHtmlBuilder(RequestState request, LookupInput lookup, String audioCredit, Context context2,
            Map defaultMap, Map fallbackMap, Map extraMap, FilterFlag lazyMap) {
        this.request = request;
        this.lookup = lookup;
        this.audioCredit = audioCredit;
        this.context = context2;
        this.defaultMap = defaultMap;
        this.fallbackMap = fallbackMap;
        this.extraMap = extraMap;
        this.lazyMap = lazyMap;
    }

    /**
     * Positional arguments are the picture path, the audio path, a map passed through to
     * buildGlossaryHtml, and a Boolean. A wrong type fails its cast with ClassCastException, and a
     * null fourth argument fails unboxing with NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        String picturePath = (String) first;
        String audioPath = (String) second;
        Map map = (Map) third;
        boolean dictWorked = (Boolean) fourth;
        Context context = this.context;
        String sectionTitle = context.getString(R.string.card_words_in_sentence);
        String multiHeaderText = context.getString(R.string.word_detail_common);

        // Both references are bound to this context and name HeadwordLabel.localizePos and
        // MiscLabelFormatter.renderMiscText; buildGlossaryHtml receives them as the single-header
        // function and the standalone-term label.
        BoundFunctionRef singleHeaderFunction = new BoundFunctionRef(1, context, HeadwordLabel.class, "localizePos",
                "localizePos(Landroid/content/Context;Ljava/util/List;)Ljava/lang/String;", 1, 0, 0);

        BoundFunctionRef standaloneTermLabel = new BoundFunctionRef(1, context, MiscLabelFormatter.class, "renderMiscText",
                "renderMiscText(Landroid/content/Context;Ljava/util/List;)Ljava/lang/String;", 1, 0, 1);

        // A true flag pairs lazyMap.getValue() with NoEntriesMap.INSTANCE as backup; a false flag
        // pairs defaultMap with fallbackMap.
        Map workingMap = dictWorked ? (Map) this.lazyMap.getValue() : this.defaultMap;
        Map backupMap = dictWorked ? NoEntriesMap.INSTANCE : this.fallbackMap;
        RequestState request = this.request;
        Set selectedWords = request.selectedWords;
        Map extraMap = this.extraMap;
        List words = request.words;

        // First word entry that belongs to the selection, if any
        Iterator iterator = words.iterator();
        String selectedWord;
        Object candidate;
        // selectedWord is reset to null on every pass, so it is still null after the loop;
        // candidate ends as the first entry whose word is in selectedWords, or null when none
        // matches or words is empty.
        do {
            boolean hasNext = iterator.hasNext();
            selectedWord = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!selectedWords.contains(((WordEntry3) candidate).word));
        WordEntry3 selectedEntry = (WordEntry3) candidate;

        Category2 sourceLangId = request.sourceLangId;
        String creditHtml = "";
        String sentenceHtml;
        // Every source language other than JA, ZH and ZH_HANT leaves sentenceHtml as the empty
        // string.
        if (sourceLangId != Category2.JA && sourceLangId != Category2.ZH && sourceLangId != Category2.ZH_HANT) {
            sentenceHtml = "";
        } else {
            RegexPattern wbrSpanPattern = SentenceFurigana.WBR_SPAN_PATTERN;
            sentenceHtml = SentenceFurigana.buildSentenceFurigana(request.source, request.words, selectedWords,
                    sourceLangId, true, this.lookup);
        }

        // With an empty selection the words keep their list order; otherwise they are sorted by a
        // WordOrderComparator built from the request.
        List orderedEntries = !selectedWords.isEmpty()
                ? CollectionUtils.sortedWith(words, new WordOrderComparator(request, 1)) : words;
        RegexPattern wbrSpanPattern = SentenceFurigana.WBR_SPAN_PATTERN;
        String glossaryHtml = SentenceFurigana.buildGlossaryHtml(orderedEntries, selectedWords, HtmlUtils.escaper, map,
                true, multiHeaderText, singleHeaderFunction, standaloneTermLabel, workingMap, backupMap, extraMap);

        String sentenceText = SentenceFurigana.buildBoldedText(request.source, words, selectedWords);

        String translationText = HtmlUtils.escapeHtml(request.target);
        // Escaping runs first so the inserted <br> tags are not escaped; each run of CR/LF
        // characters becomes one tag, e.g. "a\r\n\nb" gives "a<br>b".
        Pattern pattern = Pattern.compile("[\\n\\r]+");
        String sentenceTextHtml = pattern.matcher(translationText).replaceAll("<br>");

        if (selectedEntry != null) {
            selectedWord = selectedEntry.word;
        }
        String wordTextHtml = HtmlUtils.escapeHtml(selectedWord == null ? "" : selectedWord);

        // The heading div is prepended only when both the glossary HTML and the localized title
        // are non-empty.
        String glossarySection = glossaryHtml.length() != 0 && sectionTitle.length() != 0
                ? StringConcat.concat("<div class=\"gl-section\">", HtmlUtils.escapeHtml(sectionTitle), "</div>", glossaryHtml)
                : glossaryHtml;

        String pictureHtml = HtmlUtils.imageTag(picturePath);
        String audioHtml = HtmlUtils.audioTag(audioPath);

        String credit = this.audioCredit;
        // A null or blank credit leaves creditHtml as ""; otherwise it gets the same
        // escape-then-<br> treatment as the translation.
        if (credit != null && !StringUtils2.isBlank(credit)) {
            String escapedCredit = HtmlUtils.escapeHtml(credit);
            Pattern creditPattern = Pattern.compile("[\\n\\r]+");
            creditHtml = creditPattern.matcher(escapedCredit).replaceAll("<br>");
        }

        String notesHtml = HtmlUtils.formatNotes(request.notes);

        // The third argument, sentenceTextHtml, carries the escaped translation from
        // request.target, not the source sentence.
        Sentence s = new Sentence(
                sentenceText,
                sentenceHtml,
                sentenceTextHtml,
                wordTextHtml,
                glossarySection,
                pictureHtml,
                audioHtml,
                creditHtml,
                notesHtml
        );

        return s;
    }
}
