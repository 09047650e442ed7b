/*
 * One Supplier class whose kind decides what it yields for a TranslationResultActivity; invoke
 * just calls get. Kinds 0, 1 and 3 read activity state or intent extras, while kind 2 starts the
 * pending translation and yields Unit. Kind 4 builds a TranslationCaptureController wired to fresh
 * suppliers of kinds 0, 1 and 2 and to three ResultActivityCallbacks. Kind 5 builds a
 * TranslationCoordinator2 with a kind 6 supplier and an optional history row. Any other kind wraps
 * captureService in a WordLookup.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.TranslationResultActivity;

import java.util.Iterator;

public final class TranslationResultSupplier implements Supplier, ProviderLambda {
    public final int kind;
    public final TranslationResultActivity activity;

    public TranslationResultSupplier(TranslationResultActivity translationResultActivity, int i) {
        this.kind = i;
        this.activity = translationResultActivity;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        int i = this.kind;
        TranslationResultActivity translationResultActivity = this.activity;
        switch (i) {
            case 0:
                return translationResultActivity.captureService;
            case 1:
                ResultActivityCompanion companion = TranslationResultActivity.INSTANCE;
                return translationResultActivity.getIntent().getStringExtra("extra_screenshot_path");
            // This case runs for its effect: the coordinator held in deferredDisplay starts its
            // pending translation, and then Unit is returned.
            case 2:
                ResultActivityCompanion companion2 = TranslationResultActivity.INSTANCE;
                ((TranslationCoordinator2) translationResultActivity.deferredDisplay.getValue()).startPendingTranslation();
                return tp3.a;
            case 3:
                ResultActivityCompanion companion3 = TranslationResultActivity.INSTANCE;
                return Boolean.valueOf(translationResultActivity.getIntent().getBooleanExtra("extra_from_capture_overlay", false));
            case 4:
                ResultActivityCompanion companion4 = TranslationResultActivity.INSTANCE;
                TranslationCoordinator viewModel = translationResultActivity.getViewModel();
                Context applicationContext = translationResultActivity.getApplicationContext();
                TranslationResultActivity translationResultActivity2 = translationResultActivity;
                CoroutineScope lifecycleObserverBinding = LifecycleBindings.of(translationResultActivity2);
                // These are passed as suppliers rather than values. The controller therefore reads
                // captureService and the screenshot path, and triggers the pending translation,
                // each time it calls them.
                TranslationResultSupplier translationResultSupplier = new TranslationResultSupplier(translationResultActivity, 0);
                ResultActivityCallback resultActivityCallback = new ResultActivityCallback(translationResultActivity, 0);
                TranslationResultSupplier translationResultSupplier2 = new TranslationResultSupplier(translationResultActivity, 1);
                TranslationResultSupplier translationResultSupplier3 = new TranslationResultSupplier(translationResultActivity, 2);
                Object obj = null;
                // Without the extra, the mode stays null. With it, the first OverlayMode whose
                // name() matches through Equality.areEqual is used; a string that matches no name
                // also leaves null.
                String stringExtra = translationResultActivity.getIntent().getStringExtra("extra_overlay_mode_override");
                if (stringExtra != null) {
                    Iterator it = OverlayMode.entries.iterator();
                    while (true) {
                        EntryIterator entryIterator = (EntryIterator) it;
                        if (!entryIterator.hasNext()) {
                            break;
                        }
                        Object next = entryIterator.next();
                        if (Equality.areEqual(((OverlayMode) next).name(), stringExtra)) {
                            obj = next;
                            break;
                        }
                    }
                    obj = (OverlayMode) obj;
                }
                return new TranslationCaptureController(viewModel, applicationContext, lifecycleObserverBinding, translationResultSupplier, resultActivityCallback, translationResultSupplier2, translationResultSupplier3, (OverlayMode) obj, new ResultActivityCallback(translationResultActivity, 1), new ResultActivityCallback(translationResultActivity, 2), 512);
            case 5:
                ResultActivityCompanion companion5 = TranslationResultActivity.INSTANCE;
                Context applicationContext2 = translationResultActivity.getApplicationContext();
                TranslationCoordinator viewModel2 = translationResultActivity.getViewModel();
                TranslationResultActivity translationResultActivity3 = translationResultActivity;
                CoroutineScope lifecycleObserverBinding2 = LifecycleBindings.of(translationResultActivity3);
                // Kind 6 falls to the default branch at each call, giving a WordLookup, or null
                // while captureService is null.
                TranslationResultSupplier translationResultSupplier4 = new TranslationResultSupplier(translationResultActivity, 6);
                // The default -1 and any other negative id mean no history row, while 0 and above
                // are kept. A missing extra therefore yields a null HistoryRow.
                long longExtra = translationResultActivity.getIntent().getLongExtra("extra_history_entry_id", -1L);
                Long historyEntryId = Long.valueOf(longExtra);
                if (longExtra < 0) {
                    historyEntryId = null;
                }
                // The row takes the id, the source-language string, a language found by tag from
                // the source-language id extra, and the target-language string; these extras are
                // read without checks.
                HistoryRow historyRow = historyEntryId != null ? new HistoryRow(historyEntryId.longValue(), translationResultActivity.getIntent().getStringExtra("extra_history_source_lang"), Category2.Companion.findLanguageByTag(translationResultActivity.getIntent().getStringExtra("extra_history_source_lang_id")), translationResultActivity.getIntent().getStringExtra("extra_history_target_lang")) : null;
                return new TranslationCoordinator2(applicationContext2, viewModel2, lifecycleObserverBinding2, translationResultSupplier4, historyRow);
            default:
                // Reached by kind 6 and by any other unlisted kind.
                CaptureService captureService = translationResultActivity.captureService;
                return captureService != null ? new WordLookup(captureService) : null;
        }
    }
}
