/*
 * Immutable record of one history entry: id, source language text, source category and target
 * language. equals, hashCode and toString are all built from these four fields.
 */
package unnamed;

public final class HistoryRow {
    public final long id;
    public final String sourceLang;
    public final Category2 sourceLangId;
    public final String targetLang;

    public HistoryRow(long id, String sourceLang, Category2 sourceLangId, String targetLang) {
        this.id = id;
        this.sourceLang = sourceLang;
        this.sourceLangId = sourceLangId;
        this.targetLang = targetLang;
    }

    /** The source language code, as the translation coordinator reads it. */
    public final String getSourceCode() {
        return this.sourceLang;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryRow historyRow)) {
            return false;
        }
        if (this.id != historyRow.id) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.sourceLang, historyRow.sourceLang)) {
            return false;
        }
        // sourceLangId is compared by reference, not with equals, so rows match only when they
        // hold the same Category2 instance or both hold null.
        if (this.sourceLangId != historyRow.sourceLangId) {
            return false;
        }
        return ObjectEquality.areEqual(this.targetLang, historyRow.targetLang);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in the order id, sourceLang, sourceLangId,
        // targetLang, using 0 for null. For example, id 1 with every other field null gives
        // ((1*31+0)*31+0)*31+0 = 29791.
        int hashCode = (Long.hashCode(this.id) * 31) + (this.sourceLang == null ? 0 : this.sourceLang.hashCode());
        return (((hashCode * 31) + (this.sourceLangId != null ? this.sourceLangId.hashCode() : 0)) * 31) + (this.targetLang != null ? this.targetLang.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HistoryRow(id=" + this.id + ", sourceLang=" + this.sourceLang + ", sourceLangId=" + this.sourceLangId + ", targetLang=" + this.targetLang + ")";
    }
}
