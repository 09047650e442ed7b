package unnamed;

import com.lorvirix.ui.OnlineTtsServiceActivity;

import kotlin.Unit;

/**
 * The online TTS screen's alert actions. Kind 2 is "save anyway": the config is saved with its
 * taken voices confirmed.
 */
public final class TtsServiceCallback implements ey0 {
    public final OnlineTtsServiceActivity activity;
    public final int kind;

    public TtsServiceCallback(OnlineTtsServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.activity.saveConfig(true);
        return Unit.INSTANCE;
    }
}
