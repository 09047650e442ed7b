/*
 * Value holder pairing a DictionaryResponse with a translated headword and a list of translated
 * definitions, exposed as PageData through getResponse. equals, hashCode and toString all cover
 * the same three fields.
 */
package unnamed;

import com.lorvirix.model.DictionaryResponse;

import java.util.List;

public final class MachineTranslated implements PageData {
    public final List translatedDefinitions;
    public final String translatedHeadword;
    public final DictionaryResponse response;

    public MachineTranslated(DictionaryResponse response, String translatedHeadword, List translatedDefinitions) {
        this.response = response;
        this.translatedHeadword = translatedHeadword;
        this.translatedDefinitions = translatedDefinitions;
    }

    @Override
    public final DictionaryResponse getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MachineTranslated)) {
            return false;
        }
        MachineTranslated that = (MachineTranslated) other;
        // Compares response, then headword, then definitions with EqualityUtils.areEqual, stopping
        // at the first mismatch.
        if (!EqualityUtils.areEqual(this.response, that.response)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.translatedHeadword, that.translatedHeadword)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.translatedDefinitions, that.translatedDefinitions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls response.hashCode() directly, so response must be non-null here; the headword is
        // mixed in by SessionStateNames.hashWith together with 31.
        int result = SessionStateNames.hashWith(this.response.hashCode() * 31, 31, this.translatedHeadword);
        List translatedDefinitions = this.translatedDefinitions;
        // A null definitions list adds 0 instead of failing.
        return result + (translatedDefinitions == null ? 0 : translatedDefinitions.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = stringBuilder.append("MachineTranslated(response=");
        StringBuilder stringBuilder3 = stringBuilder2.append(this.response).append(", translatedHeadword=");
        StringBuilder stringBuilder4 = stringBuilder3.append(this.translatedHeadword).append(", translatedDefinitions=");
        // The prefix and the first two fields are chained onto one builder;
        // SessionStateNames.appendClosing receives it with the list and the closing parenthesis to
        // finish the text.
        return SessionStateNames.appendClosing(stringBuilder4, this.translatedDefinitions, ")");
    }
}
