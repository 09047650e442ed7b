/*
 * Runs one controller operation chosen by the action code fixed at construction; perform simply
 * calls get. Most codes return Unit, while codes 7, 9, 10 and 11 return what the host or cards
 * controller reports.
 */
package unnamed;

import android.content.Context;
import android.widget.ScrollView;

import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationResult;
import kotlin.Unit;

public class ScreenAction implements ResultSupplier {
    public final int action;
    public final ResultsController controller;

    public ScreenAction(ResultsController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    public final Object perform() {
        return get();
    }

    @Override
    public final Object get() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ResultsController controller = this.controller;
        // Codes 0 to 15 are matched explicitly; any other value, negatives included, falls to
        // default and releases the host.
        switch (action) {
            case 0:
                {
                    ScrollView scrollView = controller.scrollView;
                    ScrollListener scrollListener = controller.scrollListener;
                    // Scroll to the top without notifying the listener.
                    scrollView.setOnScrollChangeListener(null);
                    scrollView.scrollTo(0, 0);
                    // Restoring the saved listener matters: skipping it would leave the view with
                    // no scroll listener at all.
                    scrollView.setOnScrollChangeListener(scrollListener);
                    return unit;
                }
            case 1:
                controller.layoutSections();
                return unit;
            case 2:
                {
                    TranslationResult result = controller.currentTranslation();
                    // Nothing happens unless both the current translation and its OCR provenance
                    // are non-null.
                    if (result != null) {
                        OcrProvenance provenance = result.getOcrProvenance();
                        if (provenance != null) {
                            controller.host.showProvenance(provenance);
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    TranslationResult result = controller.currentTranslation();
                    if (result != null) {
                        // The callback is posted through the host rather than run here; it carries
                        // the controller, this result and variant 0.
                        controller.host.postToUi(new TranslationResultCallback2(controller, result, 0));
                    }
                    return unit;
                }
            case 4:
                controller.host.clearTranslation();
                return unit;
            case 5:
                {
                    // The pending translation is finished first; the keyboard is hidden only when
                    // updateWarningVisibility returns true.
                    controller.finishPendingTranslation(false);
                    AskSectionController wordInputHelper = controller.wordInputHelper;
                    if (wordInputHelper.updateWarningVisibility()) {
                        wordInputHelper.callback.hideKeyboard();
                    }
                    return unit;
                }
            case 6:
                {
                    EngineRegistry engines = controller.engines;
                    // Loading uses the application context, not the controller's own context.
                    Context applicationContext = controller.context.getApplicationContext();
                    engines.manager.load(applicationContext);
                    return unit;
                }
            case 7:
                // Returns the host's value directly instead of Unit, as codes 9, 10 and 11 also
                // do.
                return controller.host.getPosition();
            case 8:
                controller.host.dismiss();
                return unit;
            case 9:
                return controller.cardsController.getCount();
            case 10:
                return controller.host.getStatus();
            case 11:
                return controller.host.getResult();
            case 12:
                controller.host.reset();
                return unit;
            case 13:
                controller.host.setLoading(true);
                return unit;
            case 14:
                controller.sectionRenderer.clear();
                controller.host.refreshLayout();
                return unit;
            case 15:
                controller.host.notifyDataChanged();
                return unit;
            default:
                controller.host.release();
                return unit;
        }
    }
}
