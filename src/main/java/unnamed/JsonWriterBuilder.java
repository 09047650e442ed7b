/*
 * Derives a JsonWriter from an existing JsonFormat. It copies the configuration and serializers
 * module into a mutable builder and lets the transformer change them. It then validates the indent
 * and freezes the result into a new JsonConfig.
 */
package unnamed;

import java.util.Objects;

public abstract class JsonWriterBuilder {
    public static final JsonWriter createWriter(JsonFormat json, Transformer transformer) {
        JsonConfigBuilder builder = new JsonConfigBuilder();
        JsonConfig config = json.configuration;

        builder.encodeDefaults = config.encodeDefaults;
        builder.ignoreUnknownKeys = config.ignoreUnknownKeys;
        builder.isLenient = config.isLenient;
        builder.allowStructuredMapKeys = config.allowStructuredMapKeys;
        builder.prettyPrint = config.prettyPrint;
        String indent = config.prettyPrintIndent;
        builder.prettyPrintIndent = indent;
        builder.coerceInputValues = config.coerceInputValues;
        builder.useArrayPolymorphism = config.useArrayPolymorphism;
        builder.useAlternativeNames = config.useAlternativeNames;
        builder.allowTrailingComma = config.allowTrailingComma;
        builder.serializersModule = json.serializersModule;

        transformer.transform(builder);
        // The indent is re-read because the transformer may have replaced it.
        indent = builder.prettyPrintIndent;

        // Without pretty printing, the indent must still equal the four-space value; e.g. a
        // transformer that sets a two-space indent but leaves prettyPrint false is rejected.
        if (!builder.prettyPrint) {
            if (!tb1.a(indent, "    ")) {
                OperationHelper.throwIllegalArgument("Indent should not be specified when default printing mode is used");
                return null;
            }
        } else if (!tb1.a(indent, "    ")) {
            // With pretty printing, a custom indent may contain only space, tab, CR and LF: "\t\t"
            // passes, while "--" fails on its first character.
            for (int i = 0; i < indent.length(); i++) {
                char sb = indent.charAt(i);
                if (sb != ' ' && sb != '\t' && sb != '\r' && sb != '\n') {
                    OperationHelper.throwWithValue("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ".concat(indent));
                    return null;
                }
            }
        }

        // These arguments follow JsonConfig's constructor order, not the copy order above, so keep
        // them aligned when adding an option.
        JsonConfig jsonConfig = new JsonConfig(builder.encodeDefaults, builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.ignoreUnknownKeys, builder.prettyPrintIndent, builder.coerceInputValues, builder.useArrayPolymorphism, builder.allowTrailingComma, builder.useAlternativeNames);

        // requireNonNull throws if the transformer cleared the serializers module.
        return new JsonWriter(jsonConfig, Objects.requireNonNull(builder.serializersModule));
    }
}
