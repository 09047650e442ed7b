/*
 * Immutable value of five flags carried by a successful Result, compared, hashed and printed field
 * by field.
 */
package unnamed;

public final class SuccessResult implements Result {
    public final boolean audioDropped;
    public final boolean wordAudioDropped;
    public final boolean imageDropped;


    public final boolean definitionsSimplified;

    public final boolean voiceFellBack;

    /**
     * Arguments map in order to audioDropped, wordAudioDropped, imageDropped,
     * definitionsSimplified and voiceFellBack; swapping two still compiles but changes the
     * meaning.
     */
    public SuccessResult(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        this.audioDropped = z;
        this.wordAudioDropped = z2;
        this.imageDropped = z3;
        this.definitionsSimplified = z4;
        this.voiceFellBack = z5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Only another SuccessResult can be equal, and only when all five flags match; null
            // fails the instanceof test and returns false.
            if (obj instanceof SuccessResult) {
                SuccessResult sr = (SuccessResult) obj;

                if (this.audioDropped == sr.audioDropped) {
                    if (this.wordAudioDropped == sr.wordAudioDropped) {
                        if (this.imageDropped == sr.imageDropped) {
                            if (this.definitionsSimplified == sr.definitionsSimplified) {
                                return this.voiceFellBack == sr.voiceFellBack;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {


        // Each helper call receives 31 and the next flag in declaration order; voiceFellBack's
        // hash is added last with no further multiplier.
        int hash = CommonHelpers.hashBoolean(CommonHelpers.hashBoolean(CommonHelpers.hashBoolean(Boolean.hashCode(this.audioDropped) * 31, 31, this.wordAudioDropped), 31, this.imageDropped), 31, this.definitionsSimplified);

        return Boolean.hashCode(this.voiceFellBack) + hash;
    }

    @Override
    public final String toString() {
        // The printed label is Success rather than the class name, for example
        // Success(audioDropped=false, ..., voiceFellBack=true).
        StringBuilder sb = new StringBuilder("Success(audioDropped=");

        sb.append(this.audioDropped);

        sb.append(", wordAudioDropped=");
        sb.append(this.wordAudioDropped);

        sb.append(", imageDropped=");
        sb.append(this.imageDropped);

        sb.append(", definitionsSimplified=");
        sb.append(this.definitionsSimplified);

        sb.append(", voiceFellBack=");

        return SessionStateNames.appendBooleanAndGet(")", sb, this.voiceFellBack);
    }
}
