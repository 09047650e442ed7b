/*
 * Object encoder with one shared INSTANCE for a language pair; its static setup tags
 * sourceLanguage as 1 and targetLanguage as 2, both with the default encoding, and encode checks
 * for null first.
 */
package app.text;

import androidx.lifecycle.ProtoFields;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import support.FieldBuilder;

public final class LanguagePairEncoder implements ObjectEncoder {
    public static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    // Builds the tagged field descriptors.
    static {
        FieldBuilder builder = FieldDescriptor.of("sourceLanguage");
        TagEncoding encoding = TagEncoding.DEFAULT;
        ProtoFields.tag(2, encoding, ProtoFields.tagThen(1, encoding, builder, "targetLanguage"));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoFields.requireNonNull(value);
        throw null;
    }
}
