package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Several small roles read under one name: the geometry of the detached result window (clampIndex,
 * computeTextPadding, INSTANCE), the plain edge treatment of a shape (the no-argument instances
 * kept per corner; ArrowEdgeTreatment draws a pointed one), a map key, and the magnifier binding
 * OverlayPresenter keeps while a lookup shows (it sets the lens's word player and its onShown), and a component of
 * ViewCoordinator's default config.
 */
public class HyMt2ModelSupport implements ConfigComponent {
    public static final HyMt2ModelSupport INSTANCE = new HyMt2ModelSupport();
    /** The first of the two components ViewCoordinator's default ConfigBuilder is built from. */
    public static final HyMt2ModelSupport DEFAULT_COMPONENT = new HyMt2ModelSupport();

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
        // A lens row's speaker and, each time the lens shows, "Read words aloud" (TaskRunnable5 10) read a result's
        // word (onAction: the save request of a result index) through the overlay's player.
        magnifier.speakCallback = new MultiTaskSuspendLambda(new SuspendTask(onAction, dispatcher, null, 3), null, 14);
        magnifier.onShown = new TaskRunnable5(dispatcher, magnifier, onAction, 10);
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

    /**
     * The change gate's comparison of a frame with its reference bitmap: each text region, clipped
     * to rect and to both bitmaps, is binarized in both (a pixel is dark when its luminance is below
     * the region's mean) and the pixels whose value differs are counted.
     */
    public static SpanFrameStats binarizeRegion(Bitmap bitmap, Bitmap reference, Rect rect, ArrayList regions, Finishable finishable, FrameScratch scratch) {
        int compared = 0;
        int total = 0;
        int changed = 0;
        for (Object item : regions) {
            Rect area = new Rect(((TextRegion) item).bounds);
            if (!area.intersect(rect) || !area.intersect(0, 0, Math.min(bitmap.getWidth(), reference.getWidth()), Math.min(bitmap.getHeight(), reference.getHeight()))) {
                continue;
            }
            int width = area.width();
            int height = area.height();
            int size = width * height;
            scratch.ensure(size);
            int[] current = scratch.current;
            int[] previous = scratch.reference;
            bitmap.getPixels(current, 0, width, area.left, area.top, width, height);
            reference.getPixels(previous, 0, width, area.left, area.top, width, height);
            long currentSum = 0L;
            long previousSum = 0L;
            for (int i = 0; i < size; i++) {
                current[i] = luminance(current[i]);
                previous[i] = luminance(previous[i]);
                currentSum += current[i];
                previousSum += previous[i];
            }
            long currentMean = currentSum / size;
            long previousMean = previousSum / size;
            for (int i = 0; i < size; i++) {
                if ((current[i] < currentMean) != (previous[i] < previousMean)) {
                    changed++;
                }
            }
            total += size;
            compared++;
        }
        return new SpanFrameStats(compared, total, changed);
    }

    private static int luminance(int color) {
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }
}
