/*
 * Immutable value holding a Japanese text, its English text, a word list, a set of selected words
 * and an optional screenshot path, with field-by-field equality, hashing and a readable toString.
 */
package app.lookup;

import androidx.lifecycle.w_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.List;
import java.util.Set;

public final class CardData {
    public final String japanese;
    public final String english;
    public final List words;
    public final Set selectedWords;
    /**
     * May be null: hashCode counts a null path as 0, while it calls hashCode directly on japanese,
     * english and selectedWords.
     */
    public final String screenshotPath;

    public CardData(String japanese, String english, String screenshotPath, List words, Set selectedWords) {
        cf.j("japanese", japanese);
        cf.j("english", english);
        this.japanese = japanese;
        this.english = english;
        this.words = words;
        this.selectedWords = selectedWords;
        this.screenshotPath = screenshotPath;
    }

    /**
     * Compares japanese, english, words, selectedWords and screenshotPath in that order and
     * returns false at the first field that differs.
     */
    @Override
    public final boolean equals(Object object) {
        boolean areEqual;
        if (this == object) {
            areEqual = true;
        } else if (!(object instanceof CardData)) {
            areEqual = false;
        } else if (!cf.d(this.japanese, ((CardData) object).japanese)) {
            areEqual = false;
        } else if (!cf.d(this.english, ((CardData) object).english)) {
            areEqual = false;
        } else if (!cf.d(this.words, ((CardData) object).words)) {
            areEqual = false;
        } else if (!cf.d(this.selectedWords, ((CardData) object).selectedWords)) {
            areEqual = false;
        } else {
            areEqual = cf.d(this.screenshotPath, ((CardData) object).screenshotPath);
        }
        return areEqual;
    }

    /**
     * Mixes the fields in the same order as equals, multiplying the running value by 31 before
     * adding each next field; a null japanese, english or selectedWords throws
     * NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.japanese.hashCode();
        return (this.screenshotPath == null ? 0 : this.screenshotPath.hashCode()) + ((this.selectedWords.hashCode() + w_2.d(this.words, (this.english.hashCode() + (hashCode * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CardData(japanese=" + this.japanese + ", english=" + this.english + ", words=" + this.words + ", selectedWords=" + this.selectedWords + ", screenshotPath=" + this.screenshotPath + ")";
    }
}
