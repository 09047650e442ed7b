/*
 * Static helpers around the translation-services screen. They fill an alert for the case with no
 * LLM, build a SentenceInfo carrying the source and target language codes, and start
 * TranslationServicesActivity either from an activity or from an overlay context on a chosen
 * display.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.model.TranslationLangContext;
import com.lorvirix.ui.TranslationServicesActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class TranslationServicesLauncher {
    public static final void populateNoLlmDialog(OverlayAlertBuilder builder, Context context, ey0 onOpenServices) {
        Context themed = ThemeUtilsKt.wrapContextWithTheme(context);
        String title = themed.getString(R.string.ask_no_llm_title);
        builder.title = title;
        String message = themed.getString(R.string.ask_no_llm_message);
        builder.message = message;
        String openServices = themed.getString(R.string.ask_no_llm_open_services);
        int accent = ThemeUtilsKt.getThemeColor(themed, R.attr.ptAccent);
        int accentOn = ThemeUtilsKt.getThemeColor(themed, R.attr.ptAccentOn);
        // The styled button runs onOpenServices through a ConditionalTask, and the secondary
        // button only carries the cancel label.
        OverlayAlertBuilder.addStyledButton(builder, openServices, accent, accentOn, null, new ConditionalTask(1, onOpenServices), 8);
        String cancel = themed.getString(R.string.btn_cancel);
        OverlayAlertBuilder.addSecondaryButton(builder, cancel, null, 2);
    }

    /**
     * The source code comes from the language profile for the source id. A target of "zh" is
     * replaced by the code of the chosen Chinese variant, and any other target is passed through
     * unchanged.
     */
    public static final SentenceInfo buildDictionaryRequest(String sentence, TranslationLangContext lang) {
        Map profiles = LanguageProfiles.profiles;
        String sourceCode = LanguageProfiles.forId(lang.getSourceLangId()).langCode;
        LanguageCompanion companion = ChineseVariant.Companion;
        String targetLang = lang.getTargetLang();
        String targetCode = targetLang.equals("zh") ? lang.getChineseVariant().code : lang.getTargetLang();
        return new SentenceInfo(sentence, sourceCode, targetCode);
    }

    public static final void startActivityOnDisplay(Context context, Intent intent, int displayId) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from the application context as below. A display set in LaunchDisplayOverride
        // replaces the requested display.
        intent.addFlags(268435456);
        WeakReference instanceRef = LorviRixApplication.instance;
        Integer override = LaunchDisplayOverride.current();
        if (override != null) {
            displayId = override;
        }

        Bundle options = ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle();
        context.getApplicationContext().startActivity(intent, options);
    }

    /**
     * A LookupContext starts the screen from its own activity. An OverlayDescriptor starts it from
     * the application context on the descriptor's display. Any other type ends in
     * ThrowHelper.unreachable().
     */
    public static final void openTranslationServices(ContextProvider3 source) {
        if (source instanceof LookupContext) {
            Activity activity = ((LookupContext) source).activity;
            Intent intent = new Intent(activity, TranslationServicesActivity.class);
            activity.startActivity(intent);
            return;
        }
        if (source instanceof OverlayDescriptor) {
            OverlayDescriptor descriptor = (OverlayDescriptor) source;
            Context context = descriptor.context;
            Intent intent = new Intent(context.getApplicationContext(), TranslationServicesActivity.class);
            startActivityOnDisplay(context, intent, descriptor.displayId);
            return;
        }
        ThrowHelper.unreachable();
    }
}
