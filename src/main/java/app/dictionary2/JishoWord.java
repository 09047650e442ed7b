/*
 * Holds one dictionary entry: a required slug, an optional common flag, lists of Japanese forms
 * and senses, and a frequency score, with tags and jlpt always EmptyList. equals, hashCode and
 * toString all use the same seven fields in the same order.
 */
package app.dictionary2;

import androidx.lifecycle.w_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class JishoWord {
    public final String slug;
    public final Boolean isCommon;
    public final List tags;
    public final List jlpt;
    public final List japanese;
    public final List senses;
    public final int freqScore;
    /** The entry's id in the dictionary it was read from. */
    public String entryId;

    /**
     * slug is passed to cf.j before it is stored; isCommon may be null, and the japanese and
     * senses lists are stored as passed.
     */
    public JishoWord(String slug, Boolean isCommon, ArrayList japanese, ArrayList senses, int freqScore) {
        EmptyList emptyList = EmptyList.INSTANCE;
        cf.j("slug", slug);
        this.slug = slug;
        this.isCommon = isCommon;
        this.tags = emptyList;
        this.jlpt = emptyList;
        this.japanese = japanese;
        this.senses = senses;
        this.freqScore = freqScore;
    }

    /**
     * entryId is the only mutable field and is left out of equality, hashing and text, so words
     * differing only by entryId are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JishoWord)) {
            return false;
        } else {
            JishoWord word = (JishoWord)other;
            String otherSlug = word.slug;
            if (!cf.d(this.slug, otherSlug)) {
                return false;
            } else if (!cf.d(this.isCommon, word.isCommon)) {
                return false;
            } else if (!cf.d(this.tags, word.tags)) {
                return false;
            } else if (!cf.d(this.jlpt, word.jlpt)) {
                return false;
            } else if (!cf.d(this.japanese, word.japanese)) {
                return false;
            } else if (!cf.d(this.senses, word.senses)) {
                return false;
            } else if (this.freqScore != word.freqScore) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        String slug = this.slug;
        // slug is dereferenced directly, so a null slug throws NullPointerException here.
        int hash = slug.hashCode();
        hash *= 31;
        int commonHash;
        // A null isCommon hashes as 0; true gives 1231 and false 1237, so the first two steps with
        // isCommon true yield (slug.hashCode() * 31 + 1231) * 31.
        if (this.isCommon == null) {
            commonHash = 0;
        } else {
            commonHash = this.isCommon.hashCode();
        }

        hash += commonHash;
        hash *= 31;
        hash = w_2.d(this.tags, hash, 31);
        hash = w_2.d(this.jlpt, hash, 31);
        hash = w_2.d(this.japanese, hash, 31);
        hash = w_2.d(this.senses, hash, 31);
        // Integer.hashCode returns the int itself, so freqScore is added unchanged after the four
        // lists are folded through w_2.d.
        return hash + Integer.hashCode(this.freqScore);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("JishoWord(slug=");
        builder.append(this.slug);
        builder.append(", isCommon=");
        builder.append(this.isCommon);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", jlpt=");
        builder.append(this.jlpt);
        builder.append(", japanese=");
        builder.append(this.japanese);
        builder.append(", senses=");
        builder.append(this.senses);
        builder.append(", freqScore=");
        builder.append(this.freqScore);
        builder.append(")");
        return builder.toString();
    }
}
