/*
 * Holds, as an immutable value, what is shown for one looked-up word: its forms and readings,
 * inflected forms, senses, frequency score and flags, matched dictionary entries, pitch, frequency
 * and imported data, and the definition language. equals, hashCode and toString each cover the
 * same sixteen fields in the same order, so instances built from equal values compare and hash
 * equal. The constructor stores the lists it is given as they are, so a caller that later changes
 * one of them also changes this value's equality and hash.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;

import java.util.List;

public final class PopupData {
    public final List frequencies;
    public final int freqScore;
    public final List importedGroups;
    public final List inflectedForms;
    public final boolean isCommon;
    public final List pitch;
    public final String reading;
    public final List senses;
    public final String surface;
    public final String word;

    @Override
    public final boolean equals(Object other) {
        // Returns true at once for the same instance; a null or non-PopupData argument returns
        // false.
        if (this != other) {
            if (other instanceof PopupData) {
                PopupData popupData = (PopupData) other;
                // inflectedForms, senses, entries and definitionLang call equals directly, so they
                // must be non-null in this instance.
                if (Checks.areEqual(this.word, popupData.word) && Checks.areEqual(this.reading, popupData.reading) && Checks.areEqual(this.surface, popupData.surface) && Checks.areEqual(this.lookupForm, popupData.lookupForm) && Checks.areEqual(this.lookupReading, popupData.lookupReading) && this.inflectedForms.equals(popupData.inflectedForms) && this.senses.equals(popupData.senses) && this.freqScore == popupData.freqScore && this.isCommon == popupData.isCommon && Checks.areEqual(this.entry, popupData.entry) && this.entries.equals(popupData.entries) && this.machineTranslated == popupData.machineTranslated && Checks.areEqual(this.pitch, popupData.pitch) && Checks.areEqual(this.frequencies, popupData.frequencies) && Checks.areEqual(this.importedGroups, popupData.importedGroups) && this.definitionLang.equals(popupData.definitionLang)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in order as (h + fieldHash) * 31, with a null reading, surface,
        // lookupReading or entry adding 0; word itself is dereferenced and must be non-null. For
        // example, a word hash of 1 and a null reading give (31 + 0) * 31 = 961 before surface is
        // added.
        int iHashCode = this.word.hashCode() * 31;
        String str = this.reading;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.surface;
        int iHashCode3 = HashSupport.hashString((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.lookupForm);
        String str3 = this.lookupReading;
        int iHashCode4 = HashSupport.hashObject(HashSupport.hashObject((iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.inflectedForms), 31, this.senses);
        int iHashCode5 = DataClassSupport.hashBoolean(DataClassSupport.hashInt(this.freqScore, iHashCode4, 31), 31, this.isCommon);
        DictionaryEntry dictionaryEntry = this.entry;
        int iHashCode6 = HashSupport.hashObject(HashSupport.hashObject(HashSupport.hashObject(DataClassSupport.hashBoolean(HashSupport.hashObject((iHashCode5 + (dictionaryEntry != null ? dictionaryEntry.hashCode() : 0)) * 31, 31, this.entries), 31, this.machineTranslated), 31, this.pitch), 31, this.frequencies), 31, this.importedGroups);
        // definitionLang is added last without a further multiplication, and it must be non-null
        // here.
        return this.definitionLang.hashCode() + iHashCode6;
    }

    @Override
    public final String toString() {
        // Produces text of the form PopupData(word=…, reading=…, …, definitionLang=…), with null
        // fields printed as "null".
        StringBuilder sb = new StringBuilder("PopupData(word=");
        sb.append(this.word);
        sb.append(", reading=");
        sb.append(this.reading);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append(", lookupForm=");
        sb.append(this.lookupForm);
        sb.append(", lookupReading=");
        sb.append(this.lookupReading);
        sb.append(", inflectedForms=");
        sb.append(this.inflectedForms);
        sb.append(", senses=");
        sb.append(this.senses);
        sb.append(", freqScore=");
        sb.append(this.freqScore);
        sb.append(", isCommon=");
        sb.append(this.isCommon);
        sb.append(", entry=");
        sb.append(this.entry);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(", machineTranslated=");
        sb.append(this.machineTranslated);
        sb.append(", pitch=");
        sb.append(this.pitch);
        sb.append(", frequencies=");
        sb.append(this.frequencies);
        sb.append(", importedGroups=");
        sb.append(this.importedGroups);
        sb.append(", definitionLang=");
        sb.append(this.definitionLang);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Takes the arguments in field order: word, reading, surface, lookupForm, lookupReading,
     * inflectedForms, senses, freqScore, isCommon, entry, entries, machineTranslated, pitch,
     * frequencies, importedGroups, definitionLang.
     */
    public PopupData(String word, String str, String str2, String lookupForm, String str3, List inflectedForms, List senses, int i, boolean z, DictionaryEntry dictionaryEntry, List entries, boolean z2, List pitch, List frequencies, List importedGroups, String str4) {
        this.word = word;
        this.reading = str;
        this.surface = str2;
        this.lookupForm = lookupForm;
        this.lookupReading = str3;
        this.inflectedForms = inflectedForms;
        this.senses = senses;
        this.freqScore = i;
        this.isCommon = z;
        this.entry = dictionaryEntry;
        this.entries = entries;
        this.machineTranslated = z2;
        this.pitch = pitch;
        this.frequencies = frequencies;
        this.importedGroups = importedGroups;
        this.definitionLang = str4;
    }

    /**
     * These six fields belong to the same value set as those above and are compared, hashed and
     * printed along with them.
     */
    public final String lookupForm;
    public final String lookupReading;
    public final DictionaryEntry entry;
    public final List entries;
    public final boolean machineTranslated;
    public final String definitionLang;
}
