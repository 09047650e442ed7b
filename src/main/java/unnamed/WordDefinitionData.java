/*
 * Holds a dictionary entry for one word: twelve primary fields, plus alias fields that the
 * constructor points at the same values, so each alias always matches its source. A second
 * constructor swaps selected arguments for defaults by bit mask. copy builds a new entry that
 * replaces senses, ankiDecks and importedGroups unless mask bits keep the originals. equals and
 * hashCode read only the twelve primary fields.
 */
package unnamed;

import java.util.List;

/**
 * Dictionary data for a single word.
 */
public final class WordDefinitionData {
    public final String word;
    public final String reading;
    public final List senses;
    public final int freqScore;
    public final boolean isCommon;
    public final List ankiDecks;
    public final List pitch;
    public final List frequencies;
    public final List readingRows;
    public final List importedGroups;
    public final String definitionLang;
    public final List inflectedForms;
    public final int starCount;
    public final boolean common;
    public final List ankiDeckNames;
    public final List frequencyTags;
    public final List inflections;
    // pitch, under the name the lookup header reads it (the accent positions shown beside the word).
    public final List groups;
    // definitionLang, under the name the lookup view hands it to the definitions list.
    public final String entryId;

    /** word, under the name the grouping of entries reads it. */
    public final String getForm() {
        return this.word;
    }

    public WordDefinitionData(
        String word,
        String reading,
        List senses,
        int freqScore,
        boolean isCommon,
        List ankiDecks,
        List pitch,
        List frequencies,
        List readingRows,
        List importedGroups,
        String definitionLang,
        List inflectedForms
    ) {
        this.word = word;
        this.reading = reading;
        this.senses = senses;
        this.freqScore = freqScore;
        this.isCommon = isCommon;
        this.ankiDecks = ankiDecks;
        this.pitch = pitch;
        this.frequencies = frequencies;
        this.readingRows = readingRows;
        this.importedGroups = importedGroups;
        this.definitionLang = definitionLang;
        this.inflectedForms = inflectedForms;
        // Each alias shares the reference or value of its source: starCount is freqScore, common
        // is isCommon, ankiDeckNames is ankiDecks, frequencyTags is frequencies, and inflections
        // is inflectedForms.
        this.starCount = freqScore;
        this.common = isCommon;
        this.ankiDeckNames = ankiDecks;
        this.frequencyTags = frequencies;
        this.inflections = inflectedForms;
        this.groups = pitch;
        this.entryId = definitionLang;
    }

    // ankiDecks always starts empty; the mask selects which other arguments fall back to defaults.
    public WordDefinitionData(String word, String reading, List senses, int freqScore, boolean isCommon, List pitch, List frequencies, List readingRows, List importedGroups, String definitionLang, List inflectedForms, int defaultMask) {
        // Mask bits 0x40, 0x80, 0x100, 0x200, 0x400 and 0x800 replace pitch, frequencies,
        // readingRows, importedGroups, definitionLang and inflectedForms. Lists are replaced with
        // lp0.a and definitionLang with the empty string; other bits have no effect. For example,
        // defaultMask 0x440 keeps frequencies but swaps pitch for lp0.a and definitionLang for the
        // empty string.
        this(word, reading, senses, freqScore, isCommon, lp0.a, (defaultMask & 0x40) != 0 ? lp0.a : pitch, (defaultMask & 0x80) != 0 ? lp0.a : frequencies, (defaultMask & 0x100) != 0 ? lp0.a : readingRows, (defaultMask & 0x200) != 0 ? lp0.a : importedGroups, (defaultMask & 0x400) != 0 ? "" : definitionLang, (defaultMask & 0x800) != 0 ? lp0.a : inflectedForms);
    }

    public static WordDefinitionData copy(WordDefinitionData original, List newSenses, List newImportedGroups, List newAnkiDecks, int defaultMask) {
        String word = original.word;
        String reading = original.reading;
        // Only three fields can change. senses take newSenses unless bit 0x4 is set. The ankiDecks
        // slot takes the third list argument unless bit 0x20 is set. The importedGroups slot takes
        // the fourth list argument unless bit 0x200 is set. Every other field is taken from
        // original.
        List copiedSenses = (defaultMask & 0x4) != 0 ? original.senses : newSenses;
        int freqScore = original.freqScore;
        boolean isCommon = original.isCommon;
        List copiedImportedGroups = (defaultMask & 0x20) != 0 ? original.ankiDecks : newImportedGroups;
        // By position in the constructor call, these three locals carry original.pitch,
        // original.frequencies and original.readingRows back into those same fields, whatever
        // their names say.
        List copiedAnkiDecks = original.pitch;
        List pitch = original.frequencies;
        List frequencies = original.readingRows;
        List readingRows = (defaultMask & 0x200) != 0 ? original.importedGroups : newAnkiDecks;
        String definitionLang = original.definitionLang;
        List inflectedForms = original.inflectedForms;
        // These getClass calls throw NullPointerException on any null value except reading, which
        // stays nullable. A null replacement list is therefore rejected before construction.
        word.getClass();
        copiedSenses.getClass();
        copiedImportedGroups.getClass();
        copiedAnkiDecks.getClass();
        pitch.getClass();
        frequencies.getClass();
        readingRows.getClass();
        definitionLang.getClass();
        inflectedForms.getClass();
        // For example, copy(e, s, g, d, 0x4) yields e's senses, ankiDecks g and importedGroups d,
        // with everything else taken from e.
        return new WordDefinitionData(word, reading, copiedSenses, freqScore, isCommon, copiedImportedGroups, copiedAnkiDecks, pitch, frequencies, readingRows, definitionLang, inflectedForms);
    }

    public static WordDefinitionData copyWith(WordDefinitionData original, List newSenses, List newImportedGroups, List newAnkiDecks, int defaultMask) {
        return copy(original, newSenses, newImportedGroups, newAnkiDecks, defaultMask);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordDefinitionData)) {
            return false;
        }
        WordDefinitionData that = (WordDefinitionData) other;
        // The seven alias fields are not compared, since they always hold the same values as the
        // primary fields.
        if (!tb1.a(this.word, that.word)) {
            return false;
        }
        if (!tb1.a(this.reading, that.reading)) {
            return false;
        }
        if (!tb1.a(this.senses, that.senses)) {
            return false;
        }
        if (this.freqScore != that.freqScore) {
            return false;
        }
        if (this.isCommon != that.isCommon) {
            return false;
        }
        if (!tb1.a(this.ankiDecks, that.ankiDecks)) {
            return false;
        }
        if (!tb1.a(this.pitch, that.pitch)) {
            return false;
        }
        if (!tb1.a(this.frequencies, that.frequencies)) {
            return false;
        }
        if (!tb1.a(this.readingRows, that.readingRows)) {
            return false;
        }
        if (!tb1.a(this.importedGroups, that.importedGroups)) {
            return false;
        }
        if (!tb1.a(this.definitionLang, that.definitionLang)) {
            return false;
        }
        return tb1.a(this.inflectedForms, that.inflectedForms);
    }

    @Override
    public final int hashCode() {
        // reading is the only field hashed null-safely. word, definitionLang and every list are
        // dereferenced and must be non-null.
        int result = this.word.hashCode();
        result = (result * 31) + (this.reading == null ? 0 : this.reading.hashCode());
        result = (result * 31) + this.senses.hashCode();
        result = (result * 31) + Integer.hashCode(this.freqScore);
        result = (result * 31) + Boolean.hashCode(this.isCommon);
        result = (result * 31) + this.ankiDecks.hashCode();
        result = (result * 31) + this.pitch.hashCode();
        result = (result * 31) + this.frequencies.hashCode();
        result = (result * 31) + this.readingRows.hashCode();
        result = (result * 31) + this.importedGroups.hashCode();
        result = (result * 31) + this.definitionLang.hashCode();
        result = (result * 31) + this.inflectedForms.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WordDefinitionData(word=" + this.word + ", reading=" + this.reading + ", senses=" + this.senses + ", freqScore=" + this.freqScore + ", isCommon=" + this.isCommon + ", ankiDecks=" + this.ankiDecks + ", pitch=" + this.pitch + ", frequencies=" + this.frequencies + ", readingRows=" + this.readingRows + ", importedGroups=" + this.importedGroups + ", definitionLang=" + this.definitionLang + ", inflectedForms=" + this.inflectedForms + ")";
    }
}
