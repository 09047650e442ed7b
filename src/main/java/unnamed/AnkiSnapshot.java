/*
 * Immutable value holder for one word lookup with its context: reading, part of speech,
 * definition, pitch and frequency lists, screenshot, sentence and translation, per-word results,
 * language code, audio anchor, notes and card target. The constructor sets every field once, and
 * equals, hashCode and toString each walk the fields in declaration order. equals and hashCode
 * dereference reading, pos, definition, pitch, frequencies, sourceLangCode and notes directly, and
 * hashCode also calls word.hashCode(), so those must be non-null. screenshotPath, sentence,
 * sentenceTranslation, sentenceWordResults, audioAnchorMs and target are handled as possibly null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class AnkiSnapshot {
    public final String word;
    public final String reading;
    public final String pos;
    public final String definition;
    public final int freqScore;
    /**
     * Raw lists compared with List.equals, so element order and each element's own equals decide
     * whether two snapshots match.
     */
    public final List pitch;
    public final List frequencies;
    public final String screenshotPath;
    public final String sentence;
    public final String sentenceTranslation;
    /**
     * May be null; compared through areEqual and hashed as 0 when null.
     */
    public final Map sentenceWordResults;
    public final String sourceLangCode;
    /**
     * Boxed so it can be null; hashed as 0 when absent.
     */
    public final Long audioAnchorMs;
    public final String notes;
    public final CardTarget target;

    /**
     * Stores the given references, so the lists and map are shared with the caller and later
     * changes to them show through this snapshot.
     */
    public AnkiSnapshot(String word, String reading, String pos, String definition, int freqScore, List pitch,
            List frequencies, String screenshotPath, String sentence, String sentenceTranslation,
            Map sentenceWordResults, String sourceLangCode, Long audioAnchorMs, String notes,
            CardTarget target) {
        this.word = word;
        this.reading = reading;
        this.pos = pos;
        this.definition = definition;
        this.freqScore = freqScore;
        this.pitch = pitch;
        this.frequencies = frequencies;
        this.screenshotPath = screenshotPath;
        this.sentence = sentence;
        this.sentenceTranslation = sentenceTranslation;
        this.sentenceWordResults = sentenceWordResults;
        this.sourceLangCode = sourceLangCode;
        this.audioAnchorMs = audioAnchorMs;
        this.notes = notes;
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnkiSnapshot)) {
            return false;
        }
        AnkiSnapshot that = (AnkiSnapshot) other;
        // Checks stop at the first differing field, in declaration order.
        if (!ProviderCallbackBridge70.areEqual(this.word, that.word)) return false;
        if (!this.reading.equals(that.reading)) return false;
        if (!this.pos.equals(that.pos)) return false;
        if (!this.definition.equals(that.definition)) return false;
        if (this.freqScore != that.freqScore) return false;
        if (!this.pitch.equals(that.pitch)) return false;
        if (!this.frequencies.equals(that.frequencies)) return false;
        if (!ProviderCallbackBridge70.areEqual(this.screenshotPath, that.screenshotPath)) return false;
        if (!ProviderCallbackBridge70.areEqual(this.sentence, that.sentence)) return false;
        if (!ProviderCallbackBridge70.areEqual(this.sentenceTranslation, that.sentenceTranslation)) return false;
        if (!ProviderCallbackBridge70.areEqual(this.sentenceWordResults, that.sentenceWordResults)) return false;
        if (!this.sourceLangCode.equals(that.sourceLangCode)) return false;
        if (!ProviderCallbackBridge70.areEqual(this.audioAnchorMs, that.audioAnchorMs)) return false;
        if (!this.notes.equals(that.notes)) return false;
        return ProviderCallbackBridge70.areEqual(this.target, that.target);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 through the AppServer and
        // DataClassHelpers helpers; a field added to the class must be added to equals, hashCode
        // and toString together.
        int result = AppServer.addStringHash(AppServer.addStringHash(
                AppServer.addStringHash(this.word.hashCode() * 31, 31, this.reading), 31, this.pos), 31,
                this.definition);
        result = AppServer.addObjectHash(AppServer.addObjectHash(
                DataClassHelpers.addIntHash(this.freqScore, result, 31), 31, this.pitch), 31, this.frequencies);
        String sp = this.screenshotPath;
        // Each nullable field adds 0 when null, then the running value is multiplied by 31 before
        // the next field, as in (result + hash) * 31.
        result = (result + (sp == null ? 0 : sp.hashCode())) * 31;
        String sent = this.sentence;
        result = (result + (sent == null ? 0 : sent.hashCode())) * 31;
        String st = this.sentenceTranslation;
        result = (result + (st == null ? 0 : st.hashCode())) * 31;
        Map m = this.sentenceWordResults;
        result = AppServer.addStringHash((result + (m == null ? 0 : m.hashCode())) * 31, 31, this.sourceLangCode);
        Long a = this.audioAnchorMs;
        result = AppServer.addStringHash((result + (a == null ? 0 : a.hashCode())) * 31, 31, this.notes);
        CardTarget t = this.target;
        // The last field, target, is added without a trailing multiply.
        return result + (t == null ? 0 : t.hashCode());
    }

    @Override
    public final String toString() {
        // Output reads LensAnkiSnapshot(word=..., reading=..., ..., target=...);
        // StringBuilder.append prints null fields as the text null.
        StringBuilder sb = new StringBuilder("LensAnkiSnapshot(word=");
        sb.append(this.word);
        sb.append(", reading=");
        sb.append(this.reading);
        sb.append(", pos=");
        sb.append(this.pos);
        sb.append(", definition=");
        sb.append(this.definition);
        sb.append(", freqScore=");
        sb.append(this.freqScore);
        sb.append(", pitch=");
        sb.append(this.pitch);
        sb.append(", frequencies=");
        sb.append(this.frequencies);
        sb.append(", screenshotPath=");
        sb.append(this.screenshotPath);
        sb.append(", sentence=");
        sb.append(this.sentence);
        sb.append(", sentenceTranslation=");
        sb.append(this.sentenceTranslation);
        sb.append(", sentenceWordResults=");
        sb.append(this.sentenceWordResults);
        sb.append(", sourceLangCode=");
        sb.append(this.sourceLangCode);
        sb.append(", audioAnchorMs=");
        sb.append(this.audioAnchorMs);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(")");
        return sb.toString();
    }
}
