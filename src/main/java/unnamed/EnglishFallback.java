/*
 * Pairs a dictionary response with an optional list of translated definitions as page data, with
 * value equality over both fields. The constructor rejects a null response, while the list may be
 * null and then counts as 0 in the hash.
 */
package unnamed;

import com.lorvirix.model.DictionaryResponse;

public final class EnglishFallback implements PageData {
    public final DictionaryResponse response;
    public final java.util.List translatedDefinitions;

    public EnglishFallback(DictionaryResponse response, java.util.List translatedDefinitions) {
        // getClass() throws NullPointerException for a null response before any field is set;
        // translatedDefinitions gets no such check.
        response.getClass();
        this.response = response;
        this.translatedDefinitions = translatedDefinitions;
    }

    @Override
    public final DictionaryResponse getResponse() {
        return this.response;
    }

    /** The translated definitions, as the lookup coordinator reads them (null when nothing was translated). */
    public final java.util.List getEntry() {
        return this.translatedDefinitions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnglishFallback)) {
            return false;
        }
        EnglishFallback other = (EnglishFallback) o;
        if (!Intrinsics.areEqual(this.response, other.response)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translatedDefinitions, other.translatedDefinitions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the response hash plus the list hash; for example, a response hash
        // of 2 with a null list gives 62.
        int i = this.response.hashCode() * 31;
        java.util.List translatedDefinitions = this.translatedDefinitions;
        return i + (translatedDefinitions == null ? 0 : translatedDefinitions.hashCode());
    }

    @Override
    public final String toString() {
        return "EnglishFallback(response=" + this.response + ", translatedDefinitions=" + this.translatedDefinitions + ")";
    }
}
