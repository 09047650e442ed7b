package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** The reasoning and thinking parameters the LLM services add to a request. */
public final class LlmParams {
    /** The reasoning effort levels a request may name. */
    public static final List<String> options = Arrays.asList("low", "medium", "high");

    public static JsonPrimitive textValue(String value) {
        return JsonValues.ofString(value);
    }

    public static String effortOf(ModelProfile profile) {
        return profile.effort;
    }

    /** {"reasoning": {"effort": effort}} */
    public static Map<String, JsonElement> reasoningParams(String effort) {
        JsonObject reasoning = new JsonObject(Collections.singletonMap("effort", textValue(effort)));
        return Collections.singletonMap("reasoning", reasoning);
    }

    /** {"thinking": {"type": "enabled"}, "reasoning_effort": effort} */
    public static Map<String, JsonElement> thinkingParams(String effort) {
        LinkedHashMap<String, JsonElement> params = new LinkedHashMap<>();
        params.put("thinking", new JsonObject(Collections.singletonMap("type", textValue("enabled"))));
        params.put("reasoning_effort", textValue(effort));
        return params;
    }
}
