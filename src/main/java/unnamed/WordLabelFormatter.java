package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument formatters of the word card builder, picked by kind. Kind 0 turns a word
 * entry into the sound tag of the audio file stored for its word in labels.
 */
public final class WordLabelFormatter implements Function1 {
    public final Map labels;
    public final int kind;

    public WordLabelFormatter(Map labels, int kind) {
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default: {
                WordEntry3 entry = (WordEntry3) obj;
                Object file = this.labels.get(entry.word);
                return HtmlUtils.soundTag(file != null ? file.toString() : null);
            }
        }
    }
}
