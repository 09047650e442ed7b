/*
 * Value pair of a word and its reading, with equality, hashing and text form built from both
 * fields; either field may be null.
 */
package app.dictionary2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class JapaneseForm {
    public final String word;
    public final String reading;

    public JapaneseForm(String word, String reading) {
        this.word = word;
        this.reading = reading;
    }

    /**
     * Equal only to another JapaneseForm whose word and then reading both pass cf.d; the identity
     * check returns true before any field is read.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JapaneseForm)) {
            return false;
        } else {
            JapaneseForm form = (JapaneseForm)other;
            String otherWord = form.word;
            if (!cf.d(this.word, otherWord)) {
                return false;
            } else if (!cf.d(this.reading, form.reading)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Null fields hash as 0, so word "a" with a null reading gives 97 * 31 + 0 = 3007.
     */
    public final int hashCode() {
        String value = this.word;
        int readingHash = 0;
        int hash;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }

        hash *= 31;
        value = this.reading;
        if (value != null) {
            readingHash = value.hashCode();
        }

        return hash + readingHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("JapaneseForm(word=");
        builder.append(this.word);
        builder.append(", reading=");
        builder.append(this.reading);
        builder.append(")");
        return builder.toString();
    }
}
