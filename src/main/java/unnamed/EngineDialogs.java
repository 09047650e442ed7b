package unnamed;

import android.content.Context;

/** OcrPromptDialogs.fill under the name the capture pill calls it by. */
public final class EngineDialogs {

    public static void showEngineChoice(OverlayAlertBuilder builder, Context context, Category2 language, String currentId,
            ey0 onReread, Transformer onOpen, Transformer onSwitch, int defaults) {
        OcrPromptDialogs.fill(builder, context, language, currentId, onReread, onOpen, onSwitch, defaults);
    }
}
