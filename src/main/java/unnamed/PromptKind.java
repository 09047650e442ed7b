package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The three prompts a user may override for the LLM backends. The ordinals match the preference
 * keys llm_system_prompt, llm_translation_prompt and llm_batch_prompt; the editor receives the
 * enum name.
 */
public enum PromptKind {
    SYSTEM("You are a professional {source} ({source_code}) to {target} ({target_code}) translator. Your goal is to accurately convey the meaning and nuances of the original {source} text while adhering to {target} grammar, vocabulary, and cultural sensitivities."),
    TRANSLATION("Translate the following {source} text into {target}. Reply with the translation only.\n{context}\n{text}"),
    BATCH("Translate each of these {N} {source} strings into {target}.\n{context}\n{strings}");

    public static final List allKinds = Collections.unmodifiableList(Arrays.asList(values()));
    /** Used when the user has not stored an override. */
    public final String defaultText;
    /** The placeholders offered in the editor for this kind, with their descriptions. */
    public final List keywords;

    PromptKind(String defaultText) {
        this.defaultText = defaultText;
        this.keywords = PromptTemplates.keywordDescriptions;
    }
}
