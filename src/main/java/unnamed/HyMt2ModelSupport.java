package unnamed;

import android.content.Context;
import android.speech.tts.Voice;

import java.util.List;
import java.util.Locale;

/**
 * Several small roles read under one name: the geometry of the detached result window (clampIndex,
 * computeTextPadding, INSTANCE), the plain edge treatment of a shape (the no-argument instances
 * kept per corner; ArrowEdgeTreatment draws a pointed one), a map key, and the magnifier binding
 * OverlayPresenter keeps while a lookup shows.
 */
public class HyMt2ModelSupport {
    public static final HyMt2ModelSupport INSTANCE = new HyMt2ModelSupport();

    public final MagnifierController magnifier;
    public final Object dispatcher;
    public final ActionDispatcher onAction;

    public HyMt2ModelSupport() {
        this.magnifier = null;
        this.dispatcher = null;
        this.onAction = null;
    }

    public HyMt2ModelSupport(MagnifierController magnifier, Object dispatcher, ActionDispatcher onAction) {
        this.magnifier = magnifier;
        this.dispatcher = dispatcher;
        this.onAction = onAction;
    }

    /**
     * value held within [min, max]; a max below min gives min.
     */
    public static int clampIndex(int value, int min, int max) {
        if (max < min) {
            return min;
        }
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * The least height of the detached window for a width: 96 dp, or half the width when that is
     * more, so a wide window keeps room for its text below the bar.
     */
    public static int computeTextPadding(int width, float density) {
        return Math.max(FloatRounder.round(96f * density), width / 2);
    }

    /**
     * The row text of voices[index] (android.speech.tts.Voice): its locale's name, numbered when
     * several voices of the list share that locale, over the voice's own name.
     */
    public static VoiceLabel voiceDescription(Context context, List voices, int index) {
        Voice voice = (Voice) voices.get(index);
        Locale locale = voice.getLocale();
        String title = locale.getDisplayName(context.getResources().getConfiguration().getLocales().get(0));
        int same = 0;
        int number = 0;
        for (int i = 0; i < voices.size(); i++) {
            if (locale.equals(((Voice) voices.get(i)).getLocale())) {
                same++;
                if (i <= index) {
                    number = same;
                }
            }
        }
        if (same > 1) {
            title = title + " " + number;
        }
        return new VoiceLabel(title, voice.getName());
    }

    /** The row title of the voice named {@code key} among {@code voices}; the key itself when none has that name. */
    public static String voiceDisplayName(Context context, List voices, String key) {
        for (int i = 0; i < voices.size(); i++) {
            if (((Voice) voices.get(i)).getName().equals(key)) {
                return voiceDescription(context, voices, i).title;
            }
        }
        return key;
    }
}
