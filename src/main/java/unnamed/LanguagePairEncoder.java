/*
 * Singleton encoder that writes a LanguagePair into an AcceptorTarget as two fields,
 * sourceLanguage first and then targetLanguage. It uses descriptors built once when the class
 * loads. value must be a LanguagePair and context an AcceptorTarget, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LanguagePairEncoder implements Visitor2 {
    public static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();
    public static final bs0 sourceLanguageDescriptor;
    public static final bs0 targetLanguageDescriptor;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LanguagePair languagePair = (LanguagePair) value;
        AcceptorTarget acceptorTarget = (AcceptorTarget) context;
        acceptorTarget.add(sourceLanguageDescriptor, languagePair.sourceLanguage);
        acceptorTarget.add(targetLanguageDescriptor, languagePair.targetLanguage);
    }

    static {
        // Each descriptor gets a ProtoTag map built from its own ArgumentHolder: 1 for the source
        // language, 2 for the target.
        HashMap sourceFieldRef = AdapterRegistry.tagMap(ProtoTag.class, new ArgumentHolder(1));
        sourceLanguageDescriptor = new bs0("sourceLanguage", AdapterRegistry.toPropertyMap(sourceFieldRef));
        HashMap targetFieldRef = AdapterRegistry.tagMap(ProtoTag.class, new ArgumentHolder(2));
        targetLanguageDescriptor = new bs0("targetLanguage", AdapterRegistry.toPropertyMap(targetFieldRef));
    }
}
