/*
 * Builds a provider-specific reasoning JSON object from input JSON. Each constant picks a source
 * object and passes it to HtmlBuilder.wrapNestedObject under its own key. The result is null
 * whenever no source object is found.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public enum AiProvider {
    DEEPSEEK,
    OPENROUTER,
    CLAUDE;

    public static final HtmlBuilder HELPER = new HtmlBuilder(23);
    public static final Object Companion = new Object();

    /**
     * Dispatches on ordinal(), so reordering the constants changes which branch each provider
     * takes. Only the DEEPSEEK and OPENROUTER branches use inputStr, and CLAUDE ignores it.
     */
    public final JsonObject resolveReasoningParam(JsonElement input, String inputStr) {
        int i = ordinal();
        HtmlBuilder builder = HELPER;
        switch (i) {
            case 1: {
                JsonObject result0 = HtmlBuilder.findEntryById(builder, input, inputStr);
                if (result0 != null) {
                    return HtmlBuilder.wrapNestedObject(builder, result0, "reasoning");
                }
                return null;
            }
            case 0: {
                JsonObject result0 = HtmlBuilder.findEntryById(builder, input, inputStr);
                if (result0 != null) {
                    return HtmlBuilder.wrapNestedObject(builder, result0, "effort");
                }
                return null;
            }
            // For CLAUDE the source is input's "capabilities" member. It is used only when input
            // is a JsonObject and that member is itself a JsonObject; a missing member, an array
            // or a primitive all give null.
            case 2: {
                JsonObject result0 = null;
                if (input instanceof JsonObject) {
                    result0 = (JsonObject)input;
                }
                JsonElement result1 = null;
                if (result0 != null) {
                    result1 = (JsonElement)result0.get("capabilities");
                }
                JsonObject result2 = null;
                if (result1 instanceof JsonObject) {
                    result2 = (JsonObject)result1;
                }
                if (result2 != null) {
                    return HtmlBuilder.wrapNestedObject(builder, result2, "thinking");
                }
                return null;
            }
        }
        // Reached only for an ordinal outside 0..2, which the three constants never produce.
        ErrorReporter.throwAssertionError();
        return null;
    }
}
