/*
 * Builds translation prompts. The system prompt pairs a role sentence with a fixed JSON reply
 * format. The batch prompt fills a template with the language pair, input count, input strings and
 * context.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import java.util.Map;

public abstract class TranslationPrompts {
    public static String buildSystemPrompt(String sourceLang, String targetLang) {
        // Placeholders such as {source} and {target_code} in both texts are filled from values
        // built for the two language arguments.
        Map placeholders = PromptTemplates.buildPlaceholders(sourceLang, targetLang);
        // An override replaces only the role sentence; the JSON-format instruction after the blank
        // line is appended either way.
        String override = (String) PromptTemplates.promptResolver.invoke(PromptKind.SYSTEM);
        return JvmHelpers.concat(PromptTemplates.applyPlaceholders(override == null
                ? "You are a professional {source} ({source_code}) to {target} ({target_code}) translator. Your goal is to accurately convey the meaning and nuances of the original {source} text while adhering to {target} grammar, vocabulary, and cultural sensitivities."
                : override, placeholders), "\n\n",
                PromptTemplates.applyPlaceholders("You will be given a JSON array of {source} strings. Translate each string into {target}, preserving meaning and nuance. Respond only with a JSON object of the form {\"translations\": [...]} containing exactly one {target} string per input, in the same order. Do not add commentary, prefixes, or notes.",
                placeholders));
    }

    public static String buildBatchPrompt(String sourceLang, String targetLang, List<String> strings) {
        List templates = PromptTemplates.templates;
        String template = PromptTemplates.resolvePrompt(PromptKind.BATCH);
        Map placeholders = PromptTemplates.buildPlaceholders(sourceLang, targetLang);
        Pair2[] replacements = new Pair2[3];
        // {N} is the input count and {strings} the inputs encoded as a JSON array; two inputs a
        // and b give 2 and ["a","b"].
        String count = String.valueOf(strings.size());
        replacements[0] = new Pair2("{N}", count);
        Json json = JsonHolder.JSON;
        String encodedStrings = json.encodeToString(new ArrayListSerializer(StringSerializer.INSTANCE), strings);
        replacements[1] = new Pair2("{strings}", encodedStrings);
        // {context} comes from contextResolver for this language pair.
        String context = (String) PromptTemplates.contextResolver.invoke(sourceLang, targetLang);
        replacements[2] = new Pair2("{context}", context);
        // The per-call replacements are merged with the language placeholders before the template
        // is filled.
        return PromptTemplates.applyPlaceholders(template, MapUtils.merge(placeholders, MapUtils.fromPairs(replacements)));
    }

    /** The single-text system prompt (PromptTemplates.buildSystemPrompt) under the name the Gemini backend calls. */
    public static String systemPrompt(String sourceLang, String targetLang) {
        return PromptTemplates.buildSystemPrompt(sourceLang, targetLang);
    }

    /** The single-text user prompt (PromptTemplates.buildTranslationPrompt) under the name the Gemini backend calls. */
    public static String userPrompt(String text, String sourceLang, String targetLang, boolean withContext) {
        return PromptTemplates.buildTranslationPrompt(text, sourceLang, targetLang, withContext);
    }
}
