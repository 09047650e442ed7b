/*
 * Immutable set of values for one text-to-speech request, with equality over all eight fields. The
 * two short constructors fill defaults from a bit mask. copy builds variants that differ only in
 * speed and key. Every field except model must be non-null.
 */
package unnamed;

/** Values of one text-to-speech request. */
public final class TtsValues {
    public final String text;

    public final String voice;

    public final String model;

    public final String instructions;

    /**
     * Compared with Float.compare, so NaN equals NaN but 0.0 and -0.0 differ; Float.hashCode
     * agrees with this.
     */
    public final float speed;

    public final String language;

    public final String languageName;

    public final String key;

    public TtsValues(String text, String voice, String model, String instructions, float speed, String language, String languageName, String key) {
        // getClass throws NullPointerException for a null argument; model is not checked and may
        // be null.
        text.getClass();
        voice.getClass();
        instructions.getClass();
        language.getClass();
        languageName.getClass();
        key.getClass();
        this.text = text;
        this.voice = voice;
        this.model = model;
        this.instructions = instructions;
        this.speed = speed;
        this.language = language;
        this.languageName = languageName;
        this.key = key;
    }

    public TtsValues(String model, String key) {
        // Mask -1 sets every bit, so text, voice, language and languageName all become empty;
        // instructions is always empty and speed always 1.0 here.
        this(model, key, -1);
    }

    public TtsValues(String model, String key, int defaults) {
        // Each set bit blanks one field: 1 for text, 2 for voice, 0x20 for language and 0x40 for
        // languageName. Mask 0 gives text "a", voice "a", language "en" and languageName
        // "English". Mask 0x21 blanks text and language but keeps voice "a" and "English".
        this((defaults & 1) != 0 ? "" : "a", (defaults & 2) != 0 ? "" : "a", model, "", 1.0F,
                (defaults & 0x20) != 0 ? "" : "en", (defaults & 0x40) != 0 ? "" : "English", key);
    }

    /** The copy whose request keys the audio cache: mask 127 keeps the speed and drops the key. */
    public static TtsValues copyForKey(TtsValues values, float speed, int mask) {
        return copy(values, speed, mask);
    }

    /** Copies {@code values}; the mask bits select which fields keep their old value. */
    public static TtsValues copy(TtsValues values, float speed, int mask) {
        String text = values.text;
        String voice = values.voice;
        String model = values.model;
        String instructions = values.instructions;
        // Only bits 0x10 and 0x80 are read, and every other field is always copied as is. Bit 0x10
        // keeps the old speed and ignores the speed argument.
        float newSpeed = (mask & 0x10) != 0 ? values.speed : speed;
        String language = values.language;
        String languageName = values.languageName;
        // Bit 0x80 keeps the key; without it the key becomes empty. For example, copy(v, 1.5f, 0)
        // gives speed 1.5 and an empty key, while mask 0x90 returns a value equal to v.
        String newKey = (mask & 0x80) != 0 ? values.key : "";
        return new TtsValues(text, voice, model, instructions, newSpeed, language, languageName, newKey);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TtsValues)) {
            return false;
        } else {
            TtsValues that = (TtsValues)other;
            if (!tb1.a(this.text, that.text)) {
                return false;
            } else if (!tb1.a(this.voice, that.voice)) {
                return false;
            } else if (!tb1.a(this.model, that.model)) {
                return false;
            } else if (!tb1.a(this.instructions, that.instructions)) {
                return false;
            } else if (Float.compare(this.speed, that.speed) != 0) {
                return false;
            } else if (!tb1.a(this.language, that.language)) {
                return false;
            } else if (!tb1.a(this.languageName, that.languageName)) {
                return false;
            } else {
                return tb1.a(this.key, that.key);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        result = result * 31 + this.voice.hashCode();
        // A null model hashes to 0; every other field is non-null and hashed directly.
        result = result * 31 + (this.model == null ? 0 : this.model.hashCode());
        result = result * 31 + this.instructions.hashCode();
        result = result * 31 + Float.hashCode(this.speed);
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.languageName.hashCode();
        return result * 31 + this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Values(text=");
        builder.append(this.text);
        builder.append(", voice=");
        builder.append(this.voice);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", instructions=");
        builder.append(this.instructions);
        builder.append(", speed=");
        builder.append(this.speed);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", languageName=");
        builder.append(this.languageName);
        builder.append(", key=");
        builder.append(this.key);
        builder.append(")");
        return builder.toString();
    }
}
