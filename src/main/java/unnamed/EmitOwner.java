package unnamed;

import android.content.Context;

/**
 * The on-device LLM engine of the application (MNN), one per application: it runs the local
 * models' prompts and translations on the model folder it is given.
 */
public final class EmitOwner {
    public static final EmitOwnerCompanion Companion = new EmitOwnerCompanion();
    /** Companion under the name the translation backend reads it by. */
    public static final EmitOwnerCompanion holder = Companion;
    public static EmitOwner instance;

    public final Context context;

    public EmitOwner(Context context) {
        this.context = context;
    }

    /**
     * Answers the user message under the system prompt with the model at modelPath; the text, or
     * null when the engine gives none.
     */
    public final Object create(String systemPrompt, String userMessage, String modelPath, LlmTokenizer tokenizer, long requiredMemory, AppCoroutine callback) {
        // The MNN engine here has no model loaded and no generate call, so no text is produced.
        return null;
    }

    /**
     * Translates the text with the model at modelPath; the translation, or null when the engine
     * gives none.
     */
    public final Object translate(String sourceText, String sourceLangCode, String targetLangCode, String modelPath, LlmTokenizer tokenizer, long requiredMemory, kotlin.coroutines.Continuation continuation) {
        // The MNN engine here has no model loaded and no generate call, so no translation is made.
        return null;
    }
}
