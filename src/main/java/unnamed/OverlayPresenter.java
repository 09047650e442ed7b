/*
 * Shows a lookup popup (a MagnifierController) over screen text, and sends taps on phrase groups
 * off as translation tasks. show replaces any open popup and records the result, source text and
 * sticky state in fields. submitResults and showLookup then turn that ResolvedLookup into
 * WordEntry2 rows for the controller. requestGroupTranslation finds the group under a text offset
 * and launches a GroupTranslationTask in scope, numbered from requestCounter. submitResults does
 * nothing until pendingResult has been set, as show does.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Shows the translation magnifier overlay and dispatches group translation requests.
 *
 * When [show] is called:
 *  1. Hides any previous overlay.
 *  2. Creates a new [MagnifierController] and wires its callbacks.
 *  3. Binds the overlay view via the [viewFactory] lambda.
 *  4. Creates a [HyMt2ModelSupport] for the new magnifier.
 *  5. Positions and shows the magnifier.
 */
public final class OverlayPresenter {
    public final Context context;
    public final WindowManager windowManager;
    /**
     * Passed unchanged to every MagnifierController that show builds.
     */
    public final int windowType;
    public final OverlayHost3 overlayHost;
    public final CoroutineScope scope;
    public final ContextProvider3 dispatcher;
    public final RegionHandler regionHandler;
    public final Supplier pointProvider;
    /**
     * When true, submitResults marks the main entry true even when the word has no dictionary
     * entry.
     */
    public final boolean showOverlay;
    public final boolean isDark;
    /**
     * Installed as each new controller's onCreateCallback.
     */
    public final Supplier gestureConfig;
    /**
     * Called with the new controller and the lookup result, to bind the popup's view before it is
     * positioned.
     */
    public final Function2 viewFactory;

    /** Gates group translation requests. */
    public boolean isEnabled = true;

    /** The popup's shown lookup state; set back to null when the popup closes. */
    public final kotlinx.coroutines.flow.MutableStateFlow textService = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public Job job;
    public MagnifierController magnifier;
    /**
     * Rebuilt on every show for the new controller, with the dispatcher and an action callback
     * back into this presenter.
     */
    public HyMt2ModelSupport ocrEngine;
    public SwitchRunnable switchTask;
    /** Run after switchTask when the popup closes (the highlight that shows it forgets its node). */
    public Supplier listener;

    /** Counter incremented for each group translation request; its value is handed to the request. */
    public int requestCounter = 0;

    /** Phrase groups currently drawn on screen. */
    public List groups = EmptyList2.INSTANCE;
    /**
     * The lookup from the latest show; submitResults reads it, and a null value makes
     * submitResults return early.
     */
    public ResolvedLookup pendingResult;
    /**
     * show always resets this to false. It reaches showLookup as firstLoad for the load-more row.
     */
    public boolean isSticky;
    public String sourceText;

    public OverlayPresenter(Context context, WindowManager windowManager,
                            int windowType, OverlayHost3 overlayHost,
                            CoroutineScope scope,
                            ContextProvider3 dispatcher,
                            RegionHandler regionHandler,
                            Supplier pointProvider,
                            boolean showOverlay,
                            boolean isDark,
                            Supplier gestureConfig,
                            Function2 viewFactory) {
        this.context = context;
        this.windowManager = windowManager;
        this.windowType = windowType;
        this.overlayHost = overlayHost;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.regionHandler = regionHandler;
        this.pointProvider = pointProvider;
        this.showOverlay = showOverlay;
        this.isDark = isDark;
        this.gestureConfig = gestureConfig;
        this.viewFactory = viewFactory;
    }

    public static final void show(OverlayPresenter presenter, TextRange targetRange, Rect rect, ResolvedLookup result, boolean sticky, String sourceText) {
        // Dismissing first matters because the magnifier field is overwritten below. Otherwise the
        // old controller would stay on screen with nothing pointing at it.
        presenter.hideView();
        presenter.pendingResult = result;
        presenter.isSticky = false;
        presenter.sourceText = sourceText;

        MagnifierController answer = new MagnifierController(presenter.context, presenter.windowManager, presenter.windowType, presenter.overlayHost, presenter.isDark, false, 32);
        // Both callbacks hold this presenter and the new controller; the variant numbers 0 and 1
        // pick the dismiss and close behaviours.
        answer.dismissAction = new SessionCleanupTask(presenter, answer, 0);
        answer.onCloseCallback = new SessionCleanupTask(presenter, answer, 1);
        answer.onCreateCallback = presenter.gestureConfig;
        presenter.magnifier = answer;
        presenter.ocrEngine = new HyMt2ModelSupport(answer, presenter.dispatcher, new ActionDispatcher(12, presenter));
        presenter.viewFactory.invoke(answer, result);
        presenter.regionHandler.bind(targetRange);
        // The supplied Point goes into the lens layout together with the target rect's center x,
        // top and height.
        Point rectResult = (Point) presenter.pointProvider.get();
        answer.updateLensLayout(rect.centerX(), rect.top, rectResult.x, rectResult.y, rect.height());
        // Content is filled before the controller is shown, with SentinelMarker.secondary as the
        // open reason.
        presenter.submitResults(answer, SentinelMarker.secondary);
        answer.show();
        // The sticky argument only opens the definition panel after showing, and only when the
        // controller has a lens view.
        if (sticky) {
            WordLookupView liveView = answer.lensView;
            if (liveView != null) {
                liveView.openDefinitionPanel();
            }
        }
    }

    /**
     * Builds one popup row from the word's definition data and label. The boolean goes through as
     * the entry's flag. Sentence context is attached only when sentenceInfo is given, carrying the
     * word, its reading and its surface forms as a list.
     */
    public static final WordEntry2 buildRequest(SentenceInfo sentenceInfo, ResolvedWord result, boolean data) {
        WordDefinitionData entry = result.data;
        String forReading = result.label;
        WordInSentence sentence = null;
        if (sentenceInfo != null) {
            SentenceInfo si = sentenceInfo;
            String surface = result.word;
            String r = result.reading;
            List<String> links = ArraysKt.toList(result.surface);
            sentence = new WordInSentence(si, surface, r, links);
        }
        return new WordEntry2(entry, forReading, data, sentence);
    }

    public final void submitResults(MagnifierController magnifier, OpenReason cause) {
        ResolvedLookup resolved = this.pendingResult;
        if (resolved == null) {
            return;
        }
        ResolvedWord entry = resolved.word;
        // True when the word has a dictionary entry or showOverlay is set; false only when both
        // are missing.
        boolean verdict = (entry.entry != null || this.showOverlay) ? true : false;
        String str = this.sourceText;
        SentenceInfo sentence = null;
        if (str != null) {
            // A sentence request is built only when sourceText is set and the region handler
            // reports clickable text. Otherwise sentence stays null and the rows carry no sentence
            // context.
            String text = this.regionHandler.isClickable() ? str : null;
            if (text != null) {
                String resolverScript = text;
                // A new AnkiDeckApi is made on each call just to read its settings, passing null.
                AnkiDeckApi adapter = new AnkiDeckApi(this.context);
                sentence = TranslationServicesLauncher.buildDictionaryRequest(resolverScript, adapter.getSettings(null));
            }
        }
        showLookup(magnifier, sentence, resolved, verdict, this.isSticky, cause);
    }

    /**
     * Shows a lookup in magnifier: its word, and its other results with a load-more row while some are pending; the
     * word alone when there are none (submitResults, and the frozen frame's lens).
     */
    public static void showLookup(MagnifierController magnifier, SentenceInfo sentence, ResolvedLookup resolved, boolean verdict, boolean firstLoad, OpenReason cause) {
        WordEntry2 wordResult = buildRequest(sentence, resolved.word, verdict);
        List mainDefinition = resolved.candidates();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        ArrayList<ResolvedWord> resultLookup = resolved.pending;
        LensLoadMoreState request = null;
        // An empty pending list is treated as no pending list. Example: 3 pending words give
        // LensLoadMoreState(3, firstLoad), while 0 give none.
        ArrayList maybeEmpty = resultLookup.isEmpty() ? null : resultLookup;
        if (maybeEmpty != null) {
            request = new LensLoadMoreState(maybeEmpty.size(), firstLoad);
        }
        Object finalResult = request;
        // With no candidates and nothing pending, the controller gets the single main entry and no
        // list.
        if (mainDefinition.isEmpty() && finalResult == null) {
            magnifier.setLensListener(wordResult);
            return;
        }

        Iterable entries = mainDefinition;
        // Presized to the candidate count when it is a collection, or to 10 otherwise.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Object allResult : entries) {
            // Every candidate row is built with the flag true, whatever verdict the main entry
            // got.
            destination.add(buildRequest(
                    sentence,
                    (ResolvedWord) allResult,
                    true
            ));
        }
        // The third argument tells the controller whether the lookup resolved a phrase.
        magnifier.updateCaptureConfig(wordResult, (List<WordEntry2>) destination, resolved.phrase != null, (LensLoadMoreState) finalResult, cause);
    }

    /**
     * Dismiss the magnifier window.
     */
    public final void hideView() {
        // Null until the first show. This method dismisses the controller but leaves the field
        // set.
        MagnifierController p = this.magnifier;
        if (p != null) {
            p.dismiss();
        }
    }

    /** hideView, under the name the definitions highlight calls. */
    public final void dismiss() {
        hideView();
    }

    /** hideView, under the name the results controller calls before it shows new content. */
    public final void clear() {
        hideView();
    }

    /** requestGroupTranslation, under the name the results controller's tap callback calls. */
    public final void select(int offset, boolean groups) {
        requestGroupTranslation(offset, groups);
    }

    public final void requestGroupTranslation(int ms, boolean groups) {
        // While disabled, taps are ignored and requestCounter does not advance.
        if (this.isEnabled) {
            Iterator it = this.groups.iterator();
            Object obj = null;
            while (it.hasNext()) {
                Object t = it.next();
                TapSpan p = (TapSpan) t;
                TextRange range = p.range;
                int first = range.first;
                int last = range.last;
                // Both ends are inclusive, and the first matching group in list order wins.
                // Example: groups 0..4 and 5..9 with offset 5 pick the second.
                if (ms <= last && first <= ms) {
                    obj = t;
                    break;
                }
            }

            TapSpan coroutine = (TapSpan) obj;
            // An offset outside every group returns without advancing the counter.
            if (coroutine == null) {
                return;
            }
            String result = this.regionHandler.getTitle();
            // The counter advances before the launch, so every launched task gets a number larger
            // than any earlier one.
            int switchRequest = this.requestCounter + 1;
            this.requestCounter = switchRequest;
            GroupTranslationTask listener = new GroupTranslationTask(this, result, coroutine, switchRequest, groups, null);
            CoroutineBuilders.launch(this.scope, null, null, listener, 3);
        }
    }
}
