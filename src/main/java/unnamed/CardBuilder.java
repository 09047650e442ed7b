/*
 * Turns one dictionary sense into the HTML fields of a flashcard, in one of two layouts chosen by
 * variant. build takes a picture path, an audio path, a map and a flag. The flag picks which of
 * the two label holders supplies the glossary that renders the term. Variant 0 fills a
 * BasicCardFields with the escaped headword, reading and definition, comma-joined tags, a badge
 * strip and a cleaned reading. Any other variant fills a DetailedCardFields that adds furigana,
 * brief and full glossaries, a frequency label, a summary and a combined rank. All other values
 * come from the SenseEntry given at construction.
 */
package unnamed;

import com.lorvirix.model.FrequencyTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class CardBuilder implements Computable {
    /**
     * Selects the layout in build: 0 gives the basic field set, and any other value gives the
     * detailed one.
     */
    public final int variant;
    public final SenseEntry source;
    public final String term;
    public final String reading;
    public final FilterFlag primaryLabel;
    public final FilterFlag secondaryLabel;

    public CardBuilder(SenseEntry senseEntry, String str, String str2, FilterFlag ankiContainer, FilterFlag ankiContainer2, int i) {
        this.variant = i;
        this.source = senseEntry;
        this.term = str;
        this.reading = str2;
        this.primaryLabel = ankiContainer;
        this.secondaryLabel = ankiContainer2;
    }

    @Override // unnamed.Computable
    public final Object build(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                String cleanedReading = "";
                String picture = (String) obj;
                String audio = (String) obj2;
                Map lookups = (Map) obj3;
                boolean booleanValue = ((Boolean) obj4).booleanValue();
                lookups.getClass();
                String headword = this.source.headword;
                String entryReading = this.source.reading;
                String definition = this.source.definition;
                // A true fourth argument takes the glossary from primaryLabel and false takes it
                // from secondaryLabel; the cast fails if the held value is not a
                // DictionaryGlossary.
                String glossaryHtml = (booleanValue ? (DictionaryGlossary) this.primaryLabel.getValue() : (DictionaryGlossary) this.secondaryLabel.getValue()).render(FrequencyHtml.plainFormat, this.term);
                String extra = this.source.extraField;
                int stars = this.source.stars;
                List tags = this.source.tags;
                Iterable frequencyTags = this.source.frequencyTags;
                String note = this.source.note;
                String headwordHtml = FrequencyHtml.escape(headword);
                String readingHtml = FrequencyHtml.escape(entryReading);
                String tagsText = CollectionUtils.joinToString(tags, ",", null, null, null, 62);
                String definitionHtml = FrequencyHtml.escape(definition);
                StringBuilder builder = new StringBuilder();
                String starText;
                // Star text is built only for a positive count, so a zero or negative count leaves
                // it empty. An empty result is then turned into null, so no star span is emitted.
                if (stars > 0) {
                    starText = StringSearch.repeat("", stars);
                } else {
                    starText = "";
                }
                if (starText.length() <= 0) {
                    starText = null;
                }
                if (starText != null) {
                    builder.append("<span class=\"gl-stars\">");
                    builder.append(starText);
                    builder.append("</span>");
                }
                // Each frequency tag becomes its own chip, with the source and display text joined
                // by ": " and escaped together. A tag from source S showing 1.2k yields one span
                // holding "S: 1.2k".
                for (FrequencyTag tag : (Iterable<FrequencyTag>) frequencyTags) {
                    builder.append("<span class=\"gl-chip\">");
                    builder.append(FrequencyHtml.escape(tag.getSource() + ": " + tag.getDisplay()));
                    builder.append("</span>");
                }
                String badges = builder.toString();
                String pictureHtml = FrequencyHtml.pictureHtml(picture);
                String audioHtml = FrequencyHtml.audioHtml(audio);
                String str = this.reading;
                // Only a non-null reading that is not blank is escaped and filtered; otherwise
                // cleanedReading keeps its initial value. A reading that is only whitespace
                // therefore adds nothing here.
                if (str != null && !StringUtils.isBlank(str)) {
                    String escapedReading = FrequencyHtml.escape(str);
                    Pattern pattern = Pattern.compile("");
                    cleanedReading = pattern.matcher(escapedReading).replaceAll("");
                }
                String noteHtml = FrequencyHtml.formatNote(note);
                return new BasicCardFields(headwordHtml, readingHtml, tagsText, definitionHtml, glossaryHtml, extra, badges, pictureHtml, audioHtml, cleanedReading, noteHtml);
            }
            // Any variant other than 0 builds the detailed layout.
            default: {
                String picture = (String) obj;
                String audio = (String) obj2;
                Map lookups = (Map) obj3;
                boolean booleanValue = ((Boolean) obj4).booleanValue();
                lookups.getClass();
                DictionaryGlossary glossary = booleanValue ? (DictionaryGlossary) this.primaryLabel.getValue() : (DictionaryGlossary) this.secondaryLabel.getValue();
                String headword = this.source.headword;
                String entryReading = this.source.reading;
                String definition = this.source.definition;
                // The source's glossary suffix is appended directly after the card-format
                // rendering.
                String glossaryHtml = glossary.render(FrequencyHtml.cardFormat, this.term).concat(this.source.glossarySuffix);
                int stars = this.source.stars;
                List tags = this.source.tags;
                List frequencyTags = this.source.frequencyTags;
                String glossaryNote = this.source.glossaryNote;
                TokenList tokens = this.source.tokens;
                // The same glossary is rendered twice, with false and then true, giving the brief
                // and full glossary fields.
                String briefGlossary = glossary.renderGlossary(false);
                String fullGlossary = glossary.renderGlossary(true);
                String note = this.source.note;
                String headwordHtml = FrequencyHtml.escape(headword);
                String furigana = FuriganaHtml.build(tokens, headword, entryReading);
                String readingHtml = FrequencyHtml.escape(entryReading);
                String pictureHtml = FrequencyHtml.pictureHtml(picture);
                String str4 = this.reading;
                // Unlike variant 0, the reading note is added for any non-empty reading, including
                // one that is only whitespace. The reading first passes through three
                // replacements, for ampersands, less-than signs and newlines. It is then wrapped
                // in a small, faded div and placed after the audio HTML.
                String audioHtml = FrequencyHtml.audioHtml(audio)
                        .concat(str4 != null && str4.length() != 0
                        ? CommonHelpers.concatStrings("<div style=\"font-size:0.7em;opacity:0.6;\">",
                        StringSearch.replaceAll(StringSearch.replaceAll(StringSearch.replaceAll(str4, "&", ""), "<", ""), "\n", ""), "</div>") : "");
                // Here the repeat runs for any star count, without the positive-count check used
                // in variant 0.
                String starText = StringSearch.repeat("", stars);
                String definitionHtml = FrequencyHtml.escape(definition);
                String noteHtml = FrequencyHtml.formatNote(note);
                String tagsText = CollectionUtils.joinToString(tags, ",", null, null, null, 62);
                String frequencyLabel = FrequencyFormatter.frequencyLabel(stars, frequencyTags);
                String frequencySummary = FrequencyFormatter.frequencySummary(stars, frequencyTags);
                ArrayList values = new ArrayList<>();
                // Only tags with a numeric value feed the rank: for tags valued 1200.0, null and
                // 800.0, the list becomes [1200.0, 800.0].
                Iterator iterator = frequencyTags.iterator();
                while (iterator.hasNext()) {
                    Double value = ((FrequencyTag) iterator.next()).getValue();
                    if (value != null) {
                        values.add(value);
                    }
                }
                Long rank = FrequencyFormatter.combinedRank(values);
                String rankText;
                if (rank != null) {
                    rankText = String.valueOf(rank.longValue());
                } else {
                    rankText = null;
                }
                // A null rank is sent as an empty string, so this field is never null.
                String rankValue = rankText == null ? "" : rankText;
                // All arguments are plain strings, so their order must match the
                // DetailedCardFields constructor position by position.
                return new DetailedCardFields(headwordHtml, furigana, readingHtml, "", "", "", pictureHtml, audioHtml, "", glossaryHtml, glossaryNote, starText, definitionHtml, "", noteHtml, briefGlossary, fullGlossary, tagsText, frequencyLabel, frequencySummary,
                        rankValue, "", "", "");
            }
        }
    }
}
