/*
 * Holds one dictionary sense as six lists: English definitions, parts of speech and misc come from
 * the constructor, while tags, restrictions and info are always EmptyList. equals compares all six
 * in declaration order, and hashCode folds them in that same order with the multiplier 31.
 */
package app.dictionary2;

import androidx.lifecycle.w_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class JishoSense {
    public final List englishDefinitions;
    public final List partsOfSpeech;
    public final List tags;
    public final List restrictions;
    public final List info;
    public final List misc;

    /**
     * All three empty fields share the single EmptyList.INSTANCE; the three argument lists are
     * stored as passed, not copied.
     */
    public JishoSense(ArrayList englishDefinitions, ArrayList partsOfSpeech, ArrayList misc) {
        EmptyList emptyList = EmptyList.INSTANCE;
        this.englishDefinitions = englishDefinitions;
        this.partsOfSpeech = partsOfSpeech;
        this.tags = emptyList;
        this.restrictions = emptyList;
        this.info = emptyList;
        this.misc = misc;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JishoSense)) {
            return false;
        } else {
            JishoSense sense = (JishoSense)other;
            List otherDefinitions = sense.englishDefinitions;
            // Stops at the first field that fails cf.d, so later lists are not examined once one
            // differs.
            if (!cf.d(this.englishDefinitions, otherDefinitions)) {
                return false;
            } else if (!cf.d(this.partsOfSpeech, sense.partsOfSpeech)) {
                return false;
            } else if (!cf.d(this.tags, sense.tags)) {
                return false;
            } else if (!cf.d(this.restrictions, sense.restrictions)) {
                return false;
            } else if (!cf.d(this.info, sense.info)) {
                return false;
            } else if (!cf.d(this.misc, sense.misc)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // englishDefinitions and misc are dereferenced directly, so a null in either throws
        // NullPointerException here; the middle four lists go through w_2.d with the running hash
        // and 31.
        int hash = this.englishDefinitions.hashCode();
        hash *= 31;
        hash = w_2.d(this.partsOfSpeech, hash, 31);
        hash = w_2.d(this.tags, hash, 31);
        hash = w_2.d(this.restrictions, hash, 31);
        hash = w_2.d(this.info, hash, 31);
        // misc is added last with no further multiplication.
        return hash + this.misc.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("JishoSense(englishDefinitions=");
        builder.append(this.englishDefinitions);
        builder.append(", partsOfSpeech=");
        builder.append(this.partsOfSpeech);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", restrictions=");
        builder.append(this.restrictions);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(", misc=");
        builder.append(this.misc);
        builder.append(")");
        return builder.toString();
    }
}
