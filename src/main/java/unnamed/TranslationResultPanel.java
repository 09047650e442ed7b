/*
 * Shows a sentence translation in a results view and exports the shown result as an Anki card.
 * createView must run first: it stores the host, opens a main-thread coroutine scope, inflates the
 * layout and wires a ResultsController, an exporter and a focus listener. It then starts two
 * region-dispatch jobs and, while the view model is loading, asks for a translation. destroy tears
 * all of this down, after which getItems, getContainer and exportToAnki fall back to empty, null
 * or no-op results.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvirix.R;
import com.lorvirix.model.TranslationResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Panel showing a sentence translation result, with export of the result to Anki.
 */
public final class TranslationResultPanel implements Panel {

    public final SceneViewModel viewModel;
    public final LensDetailArgs request;
    /** The request, under the name ActionDispatcher's kind 21 reads its settings key from. */
    public final LensDetailArgs state;
    /** The view model, as the word detail makes its card sentence through it. */
    public final TranslationCoordinator segmenter;

    public CoroutineScope scope;
    public ResultsController presenter;
    public TranslationCoordinator2 ankiExporter;
    public View view;
    public HostContextProvider host;
    public FocusChangeListener focusListener;

    public TranslationResultPanel(SceneViewModel viewModel, LensDetailArgs request) {
        this.viewModel = viewModel;
        this.request = request;
        this.state = request;
        // The view model is cast, so it must also be a TranslationCoordinator or construction
        // throws ClassCastException.
        this.segmenter = (TranslationCoordinator) viewModel;
    }

    @Override public List getItems() {
        // Popup items take priority; items are collected from the inflated view only when no popup
        // content yields a list.
        if (presenter != null) {
            PopupController anchorHost = presenter.anchorHost;
            if (anchorHost != null) {
                ItemCollection popupContent = anchorHost.popupContent;
                List items = popupContent != null ? popupContent.getDefaultItems() : null;
                if (items != null) return items;
            }
        }
        View v = view;
        Transformer matcher = new IdPlaceholderMapper(11);
        // Before createView or after destroy the view is null and the list is empty.
        if (v == null) return EmptyList.INSTANCE;
        ArrayList found = new ArrayList<>();
        LayoutUtils.collectInto(found, matcher, v);
        return found;
    }

    @Override
    public View createView(Context context, FrameLayout container,
                           HostContextProvider host) {
        this.host = host;
        // A SupervisorJob keeps one failed child from cancelling the panel's other jobs, and the
        // immediate main dispatcher runs them on the UI thread.
        scope = CoroutineUtils.createScope(CoroutineContexts.plus(SupervisorJobs.create(), MainDispatcherHolder.dispatcher.getImmediate()));

        view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_translation_result, container, false);

        AppSettings settings = new AppSettings(context);
        TranslationController openMapper = new TranslationController();
        openMapper.session = this;
        openMapper.context = context;
        openMapper.host = host;
        openMapper.lifecycleGroups = scope;
        openMapper.pendingQueue = new OverlayDescriptor(context, host.getController(),
                host.getWindowManager(), host.getOffset());

        presenter = new ResultsController(view, context, settings, viewModel, openMapper);
        presenter.cardsController.pinyinEnabled = false;
        presenter.cardsController.updateOverflowActions();

        presenter.anchorHost.listeners.add(
            (DetailViewListener) new DetailViewListener(this, presenter));

        // The exporter gets the panel's scope, so cancelling it in destroy also stops work the
        // exporter launched there.
        ankiExporter = new TranslationCoordinator2(
                context.getApplicationContext(),
                (TranslationCoordinator) viewModel, scope, new YomitanProvider(6)::create, null);

        // Two jobs on the same scope, kinds 0 and 1, both tied to the presenter; they end when
        // destroy cancels the scope.
        Coroutines.launch(scope, null, null, new RegionDispatchContinuation(this, presenter, null, 0), 3);
        Coroutines.launch(scope, null, null, new RegionDispatchContinuation(this, presenter, null, 1), 3);

        presenter.scrollRestorer.attach(scope);

        FocusChangeListener focusChangeListener = new FocusChangeListener(view, host);
        view.getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
        focusListener = focusChangeListener;

        // Request a translation while the view model is in the loading state.
        if (viewModel.stateHolder.flow.getValue() instanceof LoadingState) {
            String srcLang = request.sentenceContext.translation;
            // A null or blank cached translation sends no ReadyTranslation.
            ReadyTranslation lookup = (srcLang != null && !StringUtils2.isBlank(srcLang))
                    ? new ReadyTranslation(srcLang, request.cachedTranslationSource)
                    : null;
            if (ankiExporter != null) {
                ankiExporter.translate(request.sentence, request.screenshotPath, lookup);
            }
        }

        return view;
    }

    @Override public boolean hasPopup() { return presenter != null && presenter.anchorHost != null && presenter.anchorHost.isShowing(); }

    @Override
    public String getTitle(ContextThemeWrapper context) {
        return context.getString(R.string.anki_mode_sentence);
    }

    @Override
    public void dismissPopups() {
        if (presenter != null && presenter.anchorHost != null) presenter.anchorHost.dismiss();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed by the first thing that can close, in this order: an open popup, the
        // keyboard of a focused question input, then a shown magnifier in the detail sheet; false
        // lets the host handle it.
        ResultsController current = presenter;
        if (current == null) return false;
        AskSectionController searchBar = current.wordInputHelper;
        if (current.anchorHost.dismiss()) return true;
        if (searchBar.questionInput.isFocused()) {
            searchBar.hideKeyboard();
            return true;
        }
        OverlayPresenter detailSheet = current.sectionRenderer;
        if (detailSheet.magnifier != null) {
            detailSheet.hideView();
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        if (focusListener != null) {
            try {
                // Removal uses the listener's own view, and any throwable is ignored so teardown
                // still reaches the presenter and the scope.
                focusListener.view.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
            } catch (Throwable ignored) {}
        }
        focusListener = null;
        if (presenter != null) presenter.release();
        presenter = null;
        ankiExporter = null;
        // Cancelling the scope stops the region jobs and anything else launched in it.
        if (scope != null) CoroutineUtils.cancel(scope);
        scope = null;
        view = null;
        host = null;
    }

    @Override
    public ViewGroup getContainer() { return presenter == null ? null : presenter.scrollView; }

    public void exportToAnki() {
        HostContextProvider currentHost = host;
        // Each guard returns silently: no host or presenter means the panel is not shown, and no
        // current translation means there is nothing to export.
        if (currentHost == null) return;
        if (presenter == null) return;
        TranslationResult result = presenter.currentTranslation();
        if (result == null) return;
        presenter.finishPendingTranslation(true);
        Context ctx = currentHost.getContext();
        // Without the Anki app the user gets an install prompt and nothing is exported, though the
        // pending translation has already been finished.
        if (!new AnkiApiContext(ctx).isInstalled()) {
            AnkiSetup.showInstallPrompt(ctx, currentHost.getContainer());
            return;
        }
        AnkiEntry entry = buildAnkiEntry(result);
        if (entry == null) return;
        SingletonListKt.exportEntry(ctx, currentHost.getOffset(),
                new RecordAudioPermissionHelper((ViewHostDelegate) currentHost, 1), entry);
    }

    public AnkiEntry buildAnkiEntry(TranslationResult result) {
        View v = view;
        if (v == null) return null;
        Context ctx = v.getContext();
        if (ctx == null) return null;
        // Lookup rows come from the presenter's current entries value; anything other than a
        // settled state exports without a lookup plan.
        Object state = presenter != null
                ? presenter.coordinator.lookup.entries.getValue()
                : null;
        SettledState settled = state instanceof SettledState ? (SettledState) state : null;
        // The lookup plan takes the first three rows plus the annotation, and the label falls back
        // to an empty string when the presenter or its label is null.
        return new AnkiEntry(
                result.getOriginalText(),
                result.getTranslatedText(),
                result.getScreenshotPath(),
                new AppSettings(ctx).getLanguage(),
                result.getPendingTranslation(),
                request.audioAnchorMs,
                settled != null && settled.rows != null
                        ? new LookupPlan(
                            ListBuilder.firstOf(settled.rows),
                            ListBuilder.secondOf(settled.rows),
                            ListBuilder.thirdOf(settled.rows),
                            settled.annotation)
                        : null,
                Objects.toString(presenter != null ? presenter.getLabel() : null, ""));
    }

}
