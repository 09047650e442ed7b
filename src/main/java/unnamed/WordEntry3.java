/*
 * Immutable value holding one dictionary word with its reading, meaning, frequency score, surface
 * form, pitch, frequency and sense lists and a common flag, with equality, hashing and text form
 * over all nine fields.
 */
package unnamed;

import java.util.List;

public final class WordEntry3 {
    public final String word;
    public final String reading;
    public final String meaning;
    public final int freqScore;
    public final String surfaceForm;
    public final List pitch;
    public final List frequencies;
    public final boolean isCommon;
    public final List senses;

    public WordEntry3(String str, String str2, String str3, int i, String str4, List list, List list2, boolean z, List list3) {
        // Only the four strings are null-checked here, each getClass throwing NullPointerException
        // on null; the three lists are stored unchecked.
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        this.word = str;
        this.reading = str2;
        this.meaning = str3;
        this.freqScore = i;
        this.surfaceForm = str4;
        this.pitch = list;
        this.frequencies = list2;
        this.isCommon = z;
        this.senses = list3;
    }

    public WordEntry3(String str, String str2, String str3, int i, String str4, int i2) {
        // Bits of the mask pick defaults: 8 sets freqScore to 0 and 16 sets surfaceForm to an
        // empty string, e.g. mask 24 drops both given values; the lists always start empty and
        // isCommon false.
        this(str, str2, str3, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? "" : str4, EmptyList2.INSTANCE, EmptyList2.INSTANCE, false, EmptyList2.INSTANCE);
    }

    public final String getReading() {
        return this.reading;
    }

    public final String getWord() {
        return this.word;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordEntry3)) {
            return false;
        }
        WordEntry3 wordEntry3 = (WordEntry3) other;
        // Strings and lists compare by equals through areEqual, freqScore and isCommon by value.
        return Intrinsics.areEqual(this.word, wordEntry3.word) && Intrinsics.areEqual(this.reading, wordEntry3.reading) && Intrinsics.areEqual(this.meaning, wordEntry3.meaning) && this.freqScore == wordEntry3.freqScore && Intrinsics.areEqual(this.surfaceForm, wordEntry3.surfaceForm) && Intrinsics.areEqual(this.pitch, wordEntry3.pitch) && Intrinsics.areEqual(this.frequencies, wordEntry3.frequencies) && this.isCommon == wordEntry3.isCommon && Intrinsics.areEqual(this.senses, wordEntry3.senses);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31 and adds senses.hashCode at the
        // end; word and senses are dereferenced directly, so a null senses list throws here.
        return CommonHelpers.hashBoolean(SessionStateNames.combineListHash(SessionStateNames.combineListHash(SessionStateNames.combineStringHash(CommonHelpers.hashInt(this.freqScore, SessionStateNames.combineStringHash(SessionStateNames.combineStringHash(this.word.hashCode() * 31, 31, this.reading), 31, this.meaning), 31), 31, this.surfaceForm), 31, this.pitch), 31, this.frequencies), 31, this.isCommon) + this.senses.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.word;
        String str2 = this.reading;
        String str3 = this.meaning;
        int i = this.freqScore;
        String str4 = this.surfaceForm;
        List list = this.pitch;
        List list2 = this.frequencies;
        boolean z = this.isCommon;
        List list3 = this.senses;
        // The text starts with WordEntry( rather than the class name, and the lists print through
        // their own toString.
        StringBuilder sbBuildConcatFive = SessionStateNames.buildConcatFive("WordEntry(word=", str, ", reading=", str2, ", meaning=");
        sbBuildConcatFive.append(str3);
        sbBuildConcatFive.append(", freqScore=");
        sbBuildConcatFive.append(i);
        sbBuildConcatFive.append(", surfaceForm=");
        sbBuildConcatFive.append(str4);
        sbBuildConcatFive.append(", pitch=");
        sbBuildConcatFive.append(list);
        sbBuildConcatFive.append(", frequencies=");
        sbBuildConcatFive.append(list2);
        sbBuildConcatFive.append(", isCommon=");
        sbBuildConcatFive.append(z);
        sbBuildConcatFive.append(", senses=");
        return SessionStateNames.appendListAndGet(sbBuildConcatFive, list3, ")");
    }
}
