package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Display;

import com.lorvirix.CaptureService;

/**
 * As a HomeAction (INSTANCE): the ready home screen keeps the tab it shows and reveals the bottom
 * bar.
 */
public final class CaptureLifecycleHelper implements HomeAction, ConfigComponent {

    /**
     * The crop session of the screenshot a sheet was opened with: the path under "screenshot_path",
     * its crop under "screenshot_crop" when one was set; null without a readable screenshot or once removed.
     * The session works on its own copy (ScreenshotStore), which its release deletes.
     */
    public static ScreenshotCropSession restoreScreenshotState(Context context, android.os.Bundle extras) {
        String path = extras.getString("screenshot_path");
        if (path == null || extras.getBoolean("screenshot_removed", false)) {
            return null;
        }
        path = ScreenshotStore.attachScreenshot(context, path);
        if (path == null) {
            return null;
        }
        float[] crop = extras.getFloatArray("screenshot_crop");
        CropRect rect = crop != null && crop.length == 4 ? new CropRect(crop[0], crop[1], crop[2], crop[3]) : null;
        ScreenshotCropSession session = new ScreenshotCropSession(extras, path, new CropState(path, rect, true));
        // The screenshot is restored from its file as it stands, with nothing left to finish: the session is
        // complete at once (ActionHandler2 case 7), as the review sheet's send awaits it.
        new ActionHandler2(7, session).transform(null);
        return session;
    }
    public static final CaptureLifecycleHelper INSTANCE = new CaptureLifecycleHelper();
    public static final VoiceServiceState typeTagEight = ServiceLoading.INSTANCE;
    // ViewCoordinator keeps one built with kind 26 as its DISPATCH_POOL.
    public final int kind;

    public CaptureLifecycleHelper() {
        this(0);
    }

    public CaptureLifecycleHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The language with this tag (also accepts a code), as LanguageCompanion finds it.
     */
    /** Opens the OCR settings for a language, with the pack to download and the scope to set. */
    public static android.content.Intent createOverlaySettingsIntent(android.content.Context context, Category2 language, String autoDownloadKey, SettingsStore scope) {
        return new android.content.Intent(context, com.lorvirix.ui.CaptureOverlaySettingsActivity.class).putExtra("extra_ocr_lang", language.code).putExtra("extra_ocr_autodownload", autoDownloadKey).putExtra("extra_ocr_scope", scope.name());
    }

    public static Category2 findLanguageByTag(String tag) {
        return LanguageCompanion.findLanguageByTag(tag);
    }

    public static Category2 parseLanguage(String code) {
        return LanguageCompanion.fromCode(code);
    }

    /**
     * Capture runs through a screen-capture session the user starts and stops (the settings show
     * the capture button and power card), rather than through the accessibility service's
     * screenshots, which need API 30.
     */
    public static boolean isLifecycleModeEnabled(Context context) {
        return CaptureFlags.forceLegacy || Build.VERSION.SDK_INT < 30;
    }

    public static boolean isCaptureRunning(Context context) {
        CaptureService service = CaptureService.instance;
        return service != null && service.isActive();
    }

    /**
     * The environment of a display, read through a context on it.
     */
    public final DisplayEnv createForDisplay(Context context, Display display, boolean isOverlay) {
        return DisplayEnv.Companion.resolve(context, display, isOverlay);
    }

    /**
     * An ARGB color as a CSS value, through CssColorsKt.cssColor.
     */
    public static String toCssColor(int color) {
        return CssColorsKt.cssColor(color);
    }

    /** The dictionary part of a definitions-page row; see DictionaryHtmlBuilder.build. */
    public static String buildDictionaryHtml(WordDefinitionData data, java.util.Map structured, Transformer posFormat, Transformer miscFormat, java.util.List badges, String note, DetectionResult curation, DeleteSelection collapse, boolean clickable, boolean wordsMode, int mask) {
        return DictionaryHtmlBuilder.build(data, structured, posFormat, miscFormat, badges, note, curation, collapse, clickable, wordsMode, mask);
    }

    /** A dictionary's title line that opens and shuts it; see DictionaryHtmlBuilder.appendDictTab. */
    public static void appendDictTab(StringBuilder sb, String act, boolean shut, String title, String chevronSvg, String attrs) {
        DictionaryHtmlBuilder.appendDictTab(sb, act, shut, title, chevronSvg, attrs);
    }

    public final String toString() {
        return "KeepTab";
    }
}
