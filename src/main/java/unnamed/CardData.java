/*
 * An immutable card value: source and target text, the word list and selected words, an optional
 * screenshot crop, the source language, the words that get target-language audio, the sentence and
 * per-word selections, an optional reading override, and notes. equals, hashCode and toString each
 * cover all eleven fields. Only screenshot and readingOverride are handled as nullable in
 * hashCode.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CardData {
    public final String source;
    public final String target;
    public final List words;
    public final Set selectedWords;
    public final ScreenshotCropSession screenshot;
    public final Category2 sourceLangId;
    public final Set targetWordAudioWords;
    public final Translation sentenceSelection;
    public final Map wordSelections;
    public final ReadingOverride readingOverride;
    public final String notes;

    /**
     * Each getClass() call throws NullPointerException on a null argument, failing fast for eight
     * parameters: source, target, words, sourceLangId, targetWordAudioWords, sentenceSelection,
     * wordSelections and notes. selectedWords, screenshot and readingOverride are not checked
     * here.
     */
    public CardData(String source, String target, List words, Set selectedWords, ScreenshotCropSession screenshot, Category2 sourceLangId, Set targetWordAudioWords, Translation sentenceSelection, Map wordSelections, ReadingOverride readingOverride, String notes) {
        source.getClass();
        target.getClass();
        words.getClass();
        sourceLangId.getClass();
        targetWordAudioWords.getClass();
        sentenceSelection.getClass();
        wordSelections.getClass();
        notes.getClass();
        this.source = source;
        this.target = target;
        this.words = words;
        this.selectedWords = selectedWords;
        this.screenshot = screenshot;
        this.sourceLangId = sourceLangId;
        this.targetWordAudioWords = targetWordAudioWords;
        this.sentenceSelection = sentenceSelection;
        this.wordSelections = wordSelections;
        this.readingOverride = readingOverride;
        this.notes = notes;
    }

    /**
     * sourceLangId is compared with == rather than tb1.a, so two distinct Category2 instances
     * count as different even if they hold equal values. selectedWords is compared by calling its
     * own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CardData)) return false;
        CardData other = (CardData) obj;
        return tb1.a(this.source, other.source) && tb1.a(this.target, other.target) && tb1.a(this.words, other.words) && this.selectedWords.equals(other.selectedWords) && tb1.a(this.screenshot, other.screenshot) && this.sourceLangId == other.sourceLangId && tb1.a(this.targetWordAudioWords, other.targetWordAudioWords) && tb1.a(this.sentenceSelection, other.sentenceSelection) && tb1.a(this.wordSelections, other.wordSelections) && tb1.a(this.readingOverride, other.readingOverride) && tb1.a(this.notes, other.notes);
    }

    /**
     * Builds the usual 31-multiplier chain in declaration order: each step multiplies the running
     * hash by 31 and adds the next field's hash. The SessionStateNames helpers fold in target and
     * words. A null screenshot or readingOverride contributes 0.
     */
    @Override
    public final int hashCode() {
        int i = (this.selectedWords.hashCode() + SessionStateNames.combineListHash(SessionStateNames.combineStringHash(this.source.hashCode() * 31, 31, this.target), 31, this.words)) * 31;
        ScreenshotCropSession screenshotValue = this.screenshot;
        int hashCode = (this.wordSelections.hashCode() + ((this.sentenceSelection.hashCode() + ((this.targetWordAudioWords.hashCode() + ((this.sourceLangId.hashCode() + ((i + (screenshotValue == null ? 0 : screenshotValue.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31;
        ReadingOverride readingOverride = this.readingOverride;
        return this.notes.hashCode() + ((hashCode + (readingOverride == null ? 0 : readingOverride.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String str = this.source;
        String str2 = this.target;
        List list = this.words;
        Set set = this.selectedWords;
        ScreenshotCropSession screenshotValue = this.screenshot;
        Category2 category2 = this.sourceLangId;
        Set set2 = this.targetWordAudioWords;
        Translation translation = this.sentenceSelection;
        Map map = this.wordSelections;
        ReadingOverride readingOverride = this.readingOverride;
        String str3 = this.notes;
        // The output follows declaration order, for example CardData(source=..., target=...,
        // words=..., ..., notes=...). buildConcatFive receives the first five pieces, and
        // appendTwoAndGet adds notes and the closing parenthesis.
        StringBuilder append = SessionStateNames.buildConcatFive("CardData(source=", str, ", target=", str2, ", words=");
        append.append(list);
        append.append(", selectedWords=");
        append.append(set);
        append.append(", screenshot=");
        append.append(screenshotValue);
        append.append(", sourceLangId=");
        append.append(category2);
        append.append(", targetWordAudioWords=");
        append.append(set2);
        append.append(", sentenceSelection=");
        append.append(translation);
        append.append(", wordSelections=");
        append.append(map);
        append.append(", readingOverride=");
        append.append(readingOverride);
        append.append(", notes=");
        return SessionStateNames.appendTwoAndGet(str3, ")", append);
    }
}
