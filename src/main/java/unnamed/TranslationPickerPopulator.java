/*
 * Fills an OverlayAlertBuilder as a picker of translation services. populateTranslationSettings
 * sets the title and message, keeps the inputs from JsonConfig.getAll() that match the source
 * language code and the target language, and splits them into online and offline lists.
 * addLanguageSection adds a header and one item per input for each non-empty list. After the
 * sections come a settings entry that runs onSettings and a cancel button.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.lorvirix.R;
import com.lorvirix.model.TranslationLangContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TranslationPickerPopulator {

    public static void populateTranslationSettings(
            OverlayAlertBuilder receiver,
            Context context,
            TranslationLangContext langCtx,
            String selectedId,
            Transformer onSelected,
            Supplier onSettings) {

        ArrayList items = receiver.items;
        ContextThemeWrapper ctx = ThemeUtilsKt.wrapContextWithTheme(context);
        String title = ctx.getString(R.string.translation_picker_title);
        receiver.title = title;
        String subtitle = ctx.getString(R.string.translation_picker_message);
        receiver.message = subtitle;
        // The source id is turned into its profile's language code before matching, while the
        // target language is passed as given.
        String sourceLang = LanguageProfiles.getProfile(langCtx.getSourceLangId()).languageCode;
        String targetLang = langCtx.getTargetLang();
        Iterable inputs = JsonConfig.getAll();
        List filtered = new ArrayList();
        for (Object element : inputs) {
            TranslationInput input = (TranslationInput) element;
            if (input.matchesLanguages(sourceLang, targetLang)) {
                filtered.add(element);
            }
        }
        List online = new ArrayList();
        List offline = new ArrayList();
        Iterator iterator = filtered.iterator();

        while (iterator.hasNext()) {
            // Each filtered input goes to exactly one list, keeping its order from
            // JsonConfig.getAll().
            Object element = iterator.next();
            TranslationInput input = (TranslationInput) element;
            if (input.isOnline()) {
                online.add(element);
            } else {
                offline.add(element);
            }
        }

        addLanguageSection(receiver, ctx, selectedId, onSelected, R.string.settings_header_online_translations, online);
        addLanguageSection(receiver, ctx, selectedId, onSelected, R.string.settings_header_offline_translations, offline);

        // count is taken after the language sections and before the settings entry and cancel
        // button are added, so it covers only the items present up to this point.
        receiver.count = items.size();
        String settingsLabel = ctx.getString(R.string.settings_cell_translation_services);
        Integer icon = R.drawable.ic_settings;
        ConditionalTask openSettings = new ConditionalTask(7, onSettings);
        ContextThemeWrapper alertContext = receiver.context;
        items.add(new ActionEntry(new ButtonConfig(
                settingsLabel,
                0,
                ThemeUtilsKt.getThemeColor(alertContext, R.attr.ptText),
                icon,
                Integer.valueOf(ThemeUtilsKt.getThemeColor(alertContext, R.attr.ptTextMuted)),
                true,
                openSettings
        )));
        String cancel = ctx.getString(R.string.btn_cancel);
        OverlayAlertBuilder.addButton(receiver, cancel, null, 2);
    }

    public static final void addLanguageSection(OverlayAlertBuilder alert, ContextThemeWrapper ctx, String selectedId, Transformer onSelected, int headerRes, List inputs) {
        // An empty group adds nothing, not even its header.
        if (inputs.isEmpty()) {
            return;
        }
        String header = ctx.getString(headerRes);
        alert.items.add(new StringWrapper(header));
        Iterator iterator = inputs.iterator();

        while (iterator.hasNext()) {
            TranslationInput input = (TranslationInput) iterator.next();
            // Intrinsics.areEqual compares null-safely, so a null selectedId leaves every item
            // unselected unless an input's key is also null.
            boolean selected = Intrinsics.areEqual(input.getKey(), selectedId);
            // The selected input gets the accent background with on-accent text; all others get
            // the divider and normal text colours.
            int bg = ThemeUtilsKt.getThemeColor(ctx, selected ? R.attr.ptAccent : R.attr.ptDivider);
            int fg = ThemeUtilsKt.getThemeColor(ctx, selected ? R.attr.ptAccentOn : R.attr.ptText);
            String key = input.getKey();
            // Each item shows the input's key and carries an ActionTask holding onSelected and
            // that input.
            OverlayAlertBuilder.addItem(alert, key, bg, fg, null, new ActionTask(21, onSelected, input), 8);
        }
    }
}
