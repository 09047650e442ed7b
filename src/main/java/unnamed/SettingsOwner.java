/*
 * Drives a detached translation-result panel. The constructor builds everything around one
 * coroutine scope: preferences, a TranslationCoordinator for status text, an inflated result view
 * with its ResultsController, two language menu buttons and a TranslationCaptureController. It
 * then shows the idle status and launches three LanguageSyncJob coroutines. onTranslateClicked
 * turns the current translation into an AnkiExportResult through buildResultState and hands it to
 * CardExporter, or starts AnkiSetup when AnkiApiContext reports it unavailable. release cancels
 * the jobs and the scope, and started guards it so that a repeat call does nothing.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvirix.CaptureService;
import com.lorvirix.R;
import com.lorvirix.model.PendingTranslation;
import com.lorvirix.model.TranslationResult;

import java.util.List;
import java.util.Objects;

public class SettingsOwner {
    public final CoroutineScope scope;
    public final Context appContext;
    public final OverlayHost3 callbacks;
    /**
     * Set from outside this class; release clears it, and getState passes whatever value is
     * current, possibly null, to SyncFlows.
     */
    public CaptureService captureService;
    public final int requestCode;
    public boolean active;
    /**
     * True from construction until release, which checks the flag and clears it.
     */
    public boolean started;
    public final TaggedHolder actionHandler;
    public final WindowManagerWrapper windowManager;
    public final TranslationCaptureController stateStore;
    public final TranslationCoordinator statusController;
    public final ResultsController resultPresenter;
    public FunctionReference2 tracker;
    public ViewCallback stateHolder;
    public DetachedWindow panel;
    public final AnkiDeckApi prefs;
    public final View rootView;
    public final ContextThemeWrapper themedContext;
    public final ActionButton fromLanguageItem;
    public final ActionButton toLanguageItem;

    public SettingsOwner(int requestCode, OverlayHost3 callbacks, WindowManagerWrapper windowManager, Context context) {
        // Throws NullPointerException right away when callbacks is null.
        callbacks.getClass();
        this.windowManager = windowManager;
        this.requestCode = requestCode;
        this.callbacks = callbacks;
        // All views, strings and preferences below use this themed wrapper; appContext is its
        // application context, which the capture controller receives.
        this.themedContext = ThemeUtilsKt.wrapContextWithTheme(context);
        Context applicationContext = this.themedContext.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.prefs = new AnkiDeckApi(this.themedContext);
        CompletableJob parentJob = DispatcherHolder.newJob();
        CoroutineDispatcher dispatcherRef = DispatcherProvider.defaultDispatcher;
        // The scope combines a fresh job with the shared ScopeConfig context, and release cancels
        // this scope.
        this.scope = ScopeFactory.create(ContextUtils.plus(parentJob, ScopeConfig.instance.context));
        this.started = true;
        this.statusController = new TranslationCoordinator(this.scope);
        // Inflated against a throwaway FrameLayout so the root's layout params are resolved, but
        // the view is not attached to it.
        View view2 = LayoutInflater.from(this.themedContext).inflate(R.layout.fragment_translation_result, new FrameLayout(this.themedContext), false);
        view2.getClass();
        this.rootView = view2;
        // The cast requires this object to be a DetachedResultController at runtime; a plain
        // SettingsOwner throws ClassCastException here.
        this.actionHandler = new TaggedHolder((DetachedResultController) this);
        this.resultPresenter = new ResultsController(this.rootView, this.themedContext, this.prefs, this.statusController, this.actionHandler);
        String fromLabel = this.themedContext.getString(R.string.lang_translate_from);
        ActionButton fromItem = new ActionButton(Objects.requireNonNull(fromLabel), R.id.detachedMenuGameLanguage, null, R.drawable.ic_translate, 56);
        // Each ViewActionHandler gets this object and its own index: 0 and 1 for the from and to
        // language buttons, 2 and 3 for the capture controller.
        fromItem.listener = new ViewActionHandler(this, 0);
        this.fromLanguageItem = fromItem;
        String toLabel = this.themedContext.getString(R.string.lang_translate_to);
        ActionButton toItem = new ActionButton(Objects.requireNonNull(toLabel), R.id.detachedMenuYourLanguage, null, R.drawable.ic_translate, 56);
        toItem.listener = new ViewActionHandler(this, 1);
        this.toLanguageItem = toItem;

        // The MultiActionHandler refers back to this object's putBack method, which takes a
        // ResultState.
        this.stateStore = new TranslationCaptureController(this.statusController, this.appContext, this.scope, new ValueProvider5(13), new ViewActionHandler(this, 2), null, null, null, new ViewActionHandler(this, 3), new MultiActionHandler(1, this, SettingsOwner.class, "putBack", "putBack(Lcom/lorvirix/ui/ResultState;)V", 0, 0, 15), 736);
        // The idle status is set before any sync job starts.
        showIdleStatus();
        // Sync variants 0, 1 and 2 all run on this scope; the scroll restorer is bound between
        // them to the same scope that release cancels.
        CoroutineLauncher.launch(this.scope, null, null, new LanguageSyncJob(this, null, 0), 3);
        CoroutineLauncher.launch(this.scope, null, null, new LanguageSyncJob(this, null, 1), 3);
        this.resultPresenter.scrollRestorer.bind(this.scope);
        CoroutineLauncher.launch(this.scope, null, null, new LanguageSyncJob(this, null, 2), 3);
    }

    /**
     * Does nothing when there is no current translation. Otherwise the pending translation is
     * finished first. The export then goes to CardExporter if AnkiApiContext is available; if not,
     * AnkiSetup is started with the same callbacks, window manager and request code.
     */
    public final void onTranslateClicked() {
        ContextThemeWrapper view;
        TranslationResult result;

        result = this.resultPresenter.currentTranslation();
        if (result == null) return;
        this.resultPresenter.finishPendingTranslation(true);
        view = this.themedContext;
        boolean hasAnki = new AnkiApiContext(view).isAvailable();
        if (!hasAnki) {
            AnkiSetup.start(this.themedContext, this.callbacks, this.windowManager, this.requestCode);
            return;
        }
        CardExporter.export(this.themedContext, this.requestCode, new RequestCallback(this.requestCode), this.buildResultState(result));
    }

    /**
     * Runs at most once per start, because started is cleared first. The capture controller's jobs
     * and the presenter are released before the scope itself is cancelled.
     */
    public final void release() {
        if (!this.started) return;
        this.started = false;
        this.captureService = null;
        this.stateStore.cancelJobs();
        this.resultPresenter.release();
        ScopeFactory.cancel(this.scope);
    }

    /**
     * Packs the result and the current category into an AnkiExportResult. A LookupPlan is added
     * only when the view model's current state is a SettledState with non-null rows, built from
     * those rows and its annotation; any other state leaves the plan null.
     */
    public final AnkiExportResult buildResultState(TranslationResult result) {
        ResultsController resultsController = this.resultPresenter;
        Object bubbleData = resultsController.viewModel.state.flow.getValue();
        SettledState settledState;
        if (bubbleData instanceof SettledState) {
            settledState = (SettledState) bubbleData;
        } else {
            settledState = null;
        }
        String original = result.getOriginalText();
        String translated = result.getTranslatedText();
        String screenshot = result.getScreenshotPath();

        Category2 dir = this.prefs.getCategory();

        PendingTranslation pending = result.getPendingTranslation();
        long contextMs = result.getCreatedAtMs();
        LookupPlan singleSelectionPlan = null;
        Long contextAt;
        Long boxedMs = contextMs;
        // A creation time of 0 or less counts as none; for example, 1500 stays 1500, while 0
        // becomes null.
        if (contextMs > 0L) {
            contextAt = boxedMs;
        } else {
            contextAt = null;
        }
        if (settledState != null) {
            List bubbles = settledState.rows;
            if (bubbles != null) {
                singleSelectionPlan = new LookupPlan(ListBuilder.extractPrimary(bubbles), ListBuilder.extractSecondary(bubbles), ListBuilder.extractTertiary(bubbles), settledState.annotation);
            }
        }

        String label = resultsController.getLabel();
        return new AnkiExportResult(original, translated, screenshot, dir, pending, contextAt, singleSelectionPlan, label);
    }

    /** The flows the sync jobs collect: the capture service's translation and the scene's dictionary lookups. */
    public final SyncFlows getState() {
        return new SyncFlows(this.statusController, this.captureService);
    }

    /** The settings whose language keys the sync job watches. */
    public final AnkiDeckApi getFilter() {
        return this.prefs;
    }

    /**
     * Shows the idle title and hint through the status controller; a null title fails at getClass.
     */
    public final void showIdleStatus() {
        Context thin = this.themedContext;

        String title = thin.getString(R.string.detached_status_idle);
        title.getClass();
        String subtitle = thin.getString(R.string.detached_status_idle_hint);
        TranslationCoordinator.showStatus(this.statusController, title, false, null, null, subtitle, 14);
    }
}
