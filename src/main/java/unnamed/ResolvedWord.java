/*
 * Immutable record of a resolved word: its text, reading and surface form, the form and reading
 * used for lookup, a label, definition data, the chosen dictionary entry and all entries. equals
 * and hashCode cover all nine fields, and toString prints them under the name Resolved.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;

import java.util.List;

public final class ResolvedWord {
    public final WordDefinitionData data;
    public final DictionaryEntry entry;
    public final List<DictionaryEntry> entries;
    public final String label;
    public final String lookupForm;
    public final String lookupReading;
    public final String reading;
    public final String surface;
    public final String word;

    /**
     * Arguments run word, reading, surface, lookupForm, lookupReading, label, data, entry,
     * entries. Only lookupForm is null-checked here, yet equals and hashCode also dereference
     * word, data and entries, so those must be non-null; reading, surface, lookupReading, label
     * and entry may be null.
     */
    public ResolvedWord(String str, String str2, String str3, String lookupForm, String str4, String str5, WordDefinitionData data, DictionaryEntry dictionaryEntry, List list) {
        lookupForm.getClass();
        this.word = str;
        this.reading = str2;
        this.surface = str3;
        this.lookupForm = lookupForm;
        this.lookupReading = str4;
        this.label = str5;
        this.data = data;
        this.entry = dictionaryEntry;
        this.entries = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Non-identical objects match only when every field does: word, data and entries
            // through their own equals, the rest through Intrinsics.areEqual, which accepts two
            // nulls.
            return (obj instanceof ResolvedWord) && this.word.equals(((ResolvedWord) obj).word) && Intrinsics.areEqual(this.reading, ((ResolvedWord) obj).reading) && Intrinsics.areEqual(this.surface, ((ResolvedWord) obj).surface) && Intrinsics.areEqual(this.lookupForm, ((ResolvedWord) obj).lookupForm) && Intrinsics.areEqual(this.lookupReading, ((ResolvedWord) obj).lookupReading) && Intrinsics.areEqual(this.label, ((ResolvedWord) obj).label) && this.data.equals(((ResolvedWord) obj).data) && Intrinsics.areEqual(this.entry, ((ResolvedWord) obj).entry) && this.entries.equals(((ResolvedWord) obj).entries);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, a null nullable field adding
        // 0; lookupForm is mixed in by combineStringHash.
        int iHashCode = this.word.hashCode() * 31;
        String str = this.reading;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.surface;
        int iPlus = (SessionStateNames.combineStringHash((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.lookupForm) + (this.lookupReading == null ? 0 : this.lookupReading.hashCode())) * 31;
        String str3 = this.label;
        int iHashCode3 = (this.data.hashCode() + ((iPlus + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
        DictionaryEntry dictionaryEntry = this.entry;
        return this.entries.hashCode() + ((iHashCode3 + (dictionaryEntry != null ? dictionaryEntry.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed prefix is Resolved(, not the class name.
        StringBuilder sbBuildConcatFive = SessionStateNames.buildConcatFive("Resolved(word=", this.word, ", reading=", this.reading, ", surface=");
        CommonHelpers.appendStrings(sbBuildConcatFive, this.surface, ", lookupForm=", this.lookupForm, ", lookupReading=");
        CommonHelpers.appendStrings(sbBuildConcatFive, this.lookupReading, ", label=", this.label, ", data=");
        return SessionStateNames.appendListAndGet((sbBuildConcatFive.append(this.data).append(", entry=")).append(this.entry).append(", entries="), this.entries, ")");
    }

    /** The word, as the lookup coordinator reads it. */
    public final String getDisplayWord() {
        return this.word;
    }
}
