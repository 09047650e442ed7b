package unnamed

/** The batch prompts of [TranslationPrompts] under the names the Gemini backend calls. */
object BatchPrompts {
    fun systemPrompt(source: String, target: String): String = TranslationPrompts.buildSystemPrompt(source, target)

    fun userPrompt(source: String, target: String, texts: List<String>): String =
        TranslationPrompts.buildBatchPrompt(source, target, texts)
}
