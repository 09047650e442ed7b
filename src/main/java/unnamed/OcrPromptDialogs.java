package unnamed;

import android.content.Context;

import com.lorvirix.R;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * The OCR engine prompt of a language: one row per compatible OCR pack, the one in use (currentId,
 * its ModelKeys key) on the accent colour, and a cancel button. Picking another pack hands it to
 * onSwitch and then runs onReread, so the text is read again with it; without onSwitch (bit 64 of
 * defaults) the pack goes to onOpen, which opens the OCR settings for it.
 */
public final class OcrPromptDialogs {

    public static void fill(OverlayAlertBuilder builder, Context context, Category2 language, String currentId,
            ey0 onReread, Transformer onOpen, Transformer onSwitch, int defaults) {
        if ((defaults & 64) != 0) {
            onSwitch = null;
        }
        String title = context.getString(R.string.settings_header_ocr);
        title.getClass();
        builder.title = title;
        int cardColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptCard);
        int accentColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
        int textColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptText);
        ArrayList packs = OcrModelManager.compatiblePacks(context, language);
        for (Object item : packs) {
            Collapsible pack = (Collapsible) item;
            String key = ModelKeys.key(pack);
            boolean current = key.equals(currentId);
            Transformer switchTo = onSwitch;
            builder.addItem(key, current ? accentColor : cardColor, textColor, null, () -> {
                if (!current) {
                    if (switchTo != null) {
                        switchTo.transform(pack);
                        onReread.invoke();
                    } else {
                        onOpen.transform(pack);
                    }
                }
                return Unit.INSTANCE;
            });
        }
        OverlayAlertBuilder.addButtonWithDefaults(builder, null, null, 3);
    }
}
