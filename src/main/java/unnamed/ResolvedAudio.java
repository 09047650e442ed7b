/*
 * Value holding a resolved audio file, its optional attribution and two flags. Equality, hashing
 * and the text form all cover all four fields.
 */
package unnamed;

import java.io.File;

public final class ResolvedAudio {

    public final File file;
    public final Attribution attribution;
    public final boolean ephemeral;
    public final boolean fellBack;

    public ResolvedAudio(File file, Attribution attribution, boolean ephemeral, boolean fellBack) {
        this.file = file;
        this.attribution = attribution;
        this.ephemeral = ephemeral;
        this.fellBack = fellBack;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResolvedAudio)) {
            return false;
        }
        ResolvedAudio resolvedAudio = (ResolvedAudio) other;
        // Both reference fields go through areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(this.file, resolvedAudio.file) && Intrinsics.areEqual(this.attribution, resolvedAudio.attribution) && this.ephemeral == resolvedAudio.ephemeral && this.fellBack == resolvedAudio.fellBack;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. A null attribution counts as
        // 0, while a null file would throw here.
        int fileHash = this.file.hashCode() * 31;
        Attribution attribution = this.attribution;
        int partialHash = JvmHelpers.addBooleanHash((fileHash + (attribution == null ? 0 : attribution.hashCode())) * 31, 31, this.ephemeral);
        return Boolean.hashCode(this.fellBack) + partialHash;
    }

    @Override
    public final String toString() {
        return "ResolvedAudio(file=" + this.file + ", attribution=" + this.attribution + ", ephemeral=" + this.ephemeral + ", fellBack=" + this.fellBack + ")";
    }
}
