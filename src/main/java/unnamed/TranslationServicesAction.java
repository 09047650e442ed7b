/*
 * Runs one action of the translation services sheet, chosen by actionId. Ids 0 and 1 turn an app
 * preference option off. Id 1 also rebuilds the service rows for the current language and selected
 * services and posts them to the sheet on the activity's lifecycle scope. Ids 2–5 and every other
 * id each start downloading one catalog model into its own slot of the sheet's ModelDownloads.
 * Every path returns UnitValue.INSTANCE.
 */
package unnamed;

import com.lorvirix.ui.TranslationServicesActivity;

import java.util.List;
import java.util.Map;

public final class TranslationServicesAction implements ValueSupplier {
    public final int actionId;
    public final TranslationServicesSheet sheet;

    public TranslationServicesAction(TranslationServicesSheet translationServicesSheet, int i) {
        this.actionId = i;
        this.sheet = translationServicesSheet;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        UnitValue unit = UnitValue.INSTANCE;
        TranslationServicesSheet sheet = this.sheet;
        switch (this.actionId) {
            case 0:
                new AppPreferences(sheet.activity).setOptionEnabled(false);
                return unit;
            case 1: {
                new AppPreferences(sheet.activity).setOptionEnabled(false);
                TranslationServicesActivity activity = sheet.activity;
                ServiceRowsBuilder builder = new ServiceRowsBuilder(activity);
                Map languages = LanguageCatalog.BY_CODE;
                // Rows are built from the current selection's language code and the selected
                // services, read from fresh AppPreferences instances after the option has been
                // disabled.
                List rows = builder.build(
                        LanguageCatalog.lookup(new AppPreferences(activity).getLanguageSelection()).languageCode,
                        new AppPreferences(activity).getSelectedServices());
                // The rebuilt rows are applied by a coroutine, so the sheet updates after this
                // method has already returned.
                Coroutines.launch(LifecycleScopes.of(activity), null, null, new ServiceRowsUpdate(rows, sheet, null), 3);
                return unit;
            }
            case 2: {
                ModelDownloads downloads = sheet.modelDownloads;
                // If the id is missing from the catalog, the action does nothing instead of
                // failing; each catalog id is paired with its own download slot.
                ModelSpec spec = ModelCatalog.findById("hymt2_mnn");
                if (spec != null) {
                    downloads.startDownload(downloads.hymt2Slot, spec);
                }
                return unit;
            }
            case 3: {
                ModelDownloads downloads = sheet.modelDownloads;
                ModelSpec spec = ModelCatalog.findById("qwen_mnn");
                if (spec != null) {
                    downloads.startDownload(downloads.qwenSlot, spec);
                }
                return unit;
            }
            case 4: {
                ModelDownloads downloads = sheet.modelDownloads;
                ModelSpec spec = ModelCatalog.findById("qwen35_mnn_2b");
                if (spec != null) {
                    downloads.startDownload(downloads.qwen35Slot, spec);
                }
                return unit;
            }
            case 5: {
                ModelDownloads downloads = sheet.modelDownloads;
                ModelSpec spec = ModelCatalog.findById("gemma_e2b_mnn");
                if (spec != null) {
                    downloads.startDownload(downloads.gemmaSlot, spec);
                }
                return unit;
            }
            default: {
                // Any id other than 0–5, including a negative one, downloads this model.
                ModelDownloads downloads = sheet.modelDownloads;
                ModelSpec spec = ModelCatalog.findById("hymt_mnn");
                if (spec != null) {
                    downloads.startDownload(downloads.hymtSlot, spec);
                }
                return unit;
            }
        }
    }
}
