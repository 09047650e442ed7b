package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The online TTS services with a preset: their endpoint, request template, voices and speeds. */
public enum SerializerRegistry {
    OPENAI(new DependencyBuilder(
            "https://api.openai.com/v1/audio/speech",
            "Authorization: Bearer {key}\nContent-Type: application/json\n\n{\"model\": \"{model}\", \"input\": \"{text}\", \"voice\": \"{voice}\", \"speed\": {speed}, \"instructions\": \"{instructions}\"}",
            Arrays.asList("alloy", "ash", "ballad", "coral", "echo", "fable", "nova", "onyx", "sage", "shimmer", "verse"),
            Collections.singletonList(new Pair2("tts-1", Arrays.asList("alloy", "ash", "coral", "echo", "fable", "nova", "onyx", "sage", "shimmer"))),
            new FloatClosedRange(0.25f, 4.0f),
            new OnlineTtsListSpec("../models", "data", "id", null, null),
            new OnlineTtsListSpec("voices", "voices", "id", "name", null))),
    ELEVENLABS(new DependencyBuilder(
            "https://api.elevenlabs.io/v1/text-to-speech/{voice}",
            "xi-api-key: {key}\nContent-Type: application/json\nAccept: audio/mpeg\n\n{\"text\": \"{text}\", \"model_id\": \"{model}\", \"voice_settings\": {\"speed\": {speed}}}",
            Collections.emptyList(),
            Collections.emptyList(),
            new FloatClosedRange(0.7f, 1.2f),
            new OnlineTtsListSpec("../models", null, "model_id", "name", "can_do_text_to_speech"),
            new OnlineTtsListSpec("../voices", "voices", "voice_id", "name", null)));

    public static final SerializerRegistryCompanion Companion = new SerializerRegistryCompanion();
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueSupplier(19));
    /** Menu item ids are the ordinals. */
    public static final Map<Integer, SerializerRegistry> byMenuId = new LinkedHashMap<>();

    public final DependencyBuilder defaults;

    SerializerRegistry(DependencyBuilder defaults) {
        this.defaults = defaults;
    }

    static {
        for (SerializerRegistry preset : values()) {
            byMenuId.put(preset.ordinal(), preset);
        }
    }

    public static SerializerRegistryCompanion getCompanion() {
        return Companion;
    }

    public final DependencyBuilder getDefaults() {
        return this.defaults;
    }

    public final DependencyBuilder defaults() {
        return this.defaults;
    }

    public final DependencyBuilder builder() {
        return this.defaults;
    }

    public final DependencyBuilder getCatalog() {
        return this.defaults;
    }

    public final DependencyBuilder definition() {
        return this.defaults;
    }

    public final DependencyBuilder current() {
        return this.defaults;
    }
}
