/*
 * An immutable pair of a part-of-speech string and a definition, with equality over both fields
 * and a hash built from both.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class SenseDisplay {
    public final String pos;
    public final String definition;

    public SenseDisplay(String pos, String definition) {
        this.pos = pos;
        this.definition = definition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenseDisplay)) {
            return false;
        }
        SenseDisplay senseDisplay = (SenseDisplay) obj;
        return cf.d(this.pos, senseDisplay.pos) && cf.d(this.definition, senseDisplay.definition);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each; the result is
        // pos.hashCode() * 31 + definition.hashCode().
        return this.definition.hashCode() + (this.pos.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SenseDisplay(pos=" + this.pos + ", definition=" + this.definition + ")";
    }
}
