/*
 * Holds a sentence's text and its list of translations as a value type with field-by-field
 * equality, hashing and printing. The companion and the lazily built child serializers let a
 * serialization layer decode it, and that layer passes a presence mask to the constructor.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ApiSentence {
    public static final ApiSentenceCompanion Companion = new ApiSentenceCompanion();
    public final String text;
    public final List translations;

    /**
     * One slot per property in declaration order. Text needs no child serializer, while
     * translations gets one built on first use; PUBLICATION mode lets racing threads each run the
     * factory, but only one result is kept.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(18))};

    // Each bit of the mask marks a property that was present in the decoded input.
    public ApiSentence(String text, int seen, List translations) {
        // With seen = 2, text stays null while translations is kept, so a missing property becomes
        // null rather than an error.
        if ((seen & 1) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seen & 2) == 0) {
            this.translations = null;
            return;
        }
        this.translations = translations;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ApiSentence)) {
            return false;
        }
        ApiSentence apiSentence = (ApiSentence) object;
        if (!Intrinsics.areEqual(this.text, apiSentence.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.translations, apiSentence.translations);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.text;
        // Standard 31-based combination with null counting as 0, for example 31 * hash(text) + 0
        // when translations is null.
        int i = (str == null ? 0 : str.hashCode()) * 31;
        List list = this.translations;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ApiSentence(text=" + this.text + ", translations=" + this.translations + ")";
    }
}
