package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The suspend block a settings section's "load" runs for the audio source chosen in it: the audio
 * of the chosen source is loaded through OnlineTtsLoader with the section's request.
 */
public final class TtsSourceLoadBlock implements Transformer {
    public final Translation config;
    public final SettingsSectionBuilder builder;
    public final Continuation completion;

    public TtsSourceLoadBlock(Translation config, SettingsSectionBuilder builder, Continuation completion) {
        this.config = config;
        this.builder = builder;
        this.completion = completion;
    }

    @Override
    public final Object transform(Object continuation) {
        return new OnlineTtsLoader().loadFromSettings(this.config, this.builder, (Continuation) continuation);
    }
}
