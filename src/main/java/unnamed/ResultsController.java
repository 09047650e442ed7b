/*
 * Drives the results panel of the overlay. The constructor looks up the panel's views under root,
 * builds the translation cards, words section, ask section, presenter and result coordinator, and
 * wires their callbacks back to this controller. render takes each OverlayEvent, stores it in
 * state and either shows a status message or fills the cards, hiding the scroll view and posting a
 * task that shows it again, with a scroll anchor when the original text is unchanged.
 * lastOriginalText, renderCount and hintVisible are shared between render, showStatus and the
 * layout helpers, and release stops the translation job, speech and listeners.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.lorvirix.R;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.ResultSectionsLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsController {
    /**
     * Last event given to render; render compares its normalized key with the next SceneRequest,
     * and updateAnkiPillVisibility reads its type.
     */
    public OverlayEvent state;
    public final Context context;
    /**
     * Incremented on each render that is not skipped; its value at that moment travels with the
     * posted ShowViewTask.
     */
    public int renderCount;
    public final AnkiDeckApi settings;
    public final OverlayController3 host;
    public final SceneViewModel viewModel;
    public final TranslationCoordinator coordinator;
    public final PopupController anchorHost;
    /** anchorHost under the name the result fragment and the detail listener read it. */
    public final PopupController panel;
    public final OverlayPresenter sectionRenderer;
    public final TranslationPanel cardsController;
    public final WordsSectionController scrollRestorer;
    public final AskSectionController wordInputHelper;
    public final ResultSectionsLayout sectionsLayout;
    public final GlobalLayoutDispatcher layoutListener;
    public final ResultCoordinator resultCoordinator;
    public final EngineRegistry engines = new EngineRegistry();
    public final View root;
    public final ScrollView scrollView;
    public final FrameLayout ankiPill;
    public final ScrollListener scrollListener;
    public final View actionButtons;
    public final TextView statusText;
    public final ValueSource gestureHelper;
    public final View statusContainer;
    public final TextView statusHint;
    public final TextView liveHint;
    /**
     * Set by showStatus; updateHintVisibility does nothing while it is false.
     */
    public boolean hintVisible;
    /**
     * Written by SceneRequest renders, successful translations and OriginalTextCard.show, and
     * cleared by showStatus.
     */
    public String lastOriginalText;
    public final StatusArea loadingIndicator = new StatusArea();
    /**
     * Same instance as loadingIndicator, reachable under both names.
     */
    public final StatusArea statusView = loadingIndicator;
    public final OriginalTextCard originalText = new OriginalTextCard();
    /**
     * Same instance as originalText, reachable under both names.
     */
    public final OriginalTextCard resultView = originalText;

    public ResultsController(View root, Context context, AnkiDeckApi settings, SceneViewModel viewModel, OverlayController3 host) {
        ValueSource gestureHelper = new GestureHelper(root, 1);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(viewModel, "overlayViewModel");
        
        this.root = root;
        this.context = context;
        this.settings = settings;
        this.viewModel = viewModel;
        // The view model doubles as the coordinator; the cast throws ClassCastException if it does
        // not implement TranslationCoordinator.
        this.coordinator = (TranslationCoordinator) viewModel;
        this.host = host;
        this.gestureHelper = gestureHelper;
        
        // Each lookup throws at once if root lacks the id, so root must carry the whole results
        // layout.
        View resultsContent = root.findViewById(R.id.resultsContent);
        Intrinsics.checkNotNullExpressionValue(resultsContent, "requireViewById(...)");
        this.scrollView = (ScrollView) resultsContent;
        
        View resultsScrollContent = root.findViewById(R.id.resultsScrollContent);
        Intrinsics.checkNotNullExpressionValue(resultsScrollContent, "requireViewById(...)");
        this.sectionsLayout = (ResultSectionsLayout) resultsScrollContent;
        
        View statusContainer = root.findViewById(R.id.statusContainer);
        Intrinsics.checkNotNullExpressionValue(statusContainer, "requireViewById(...)");
        this.statusContainer = statusContainer;
        
        View tvStatus = root.findViewById(R.id.tvStatus);
        Intrinsics.checkNotNullExpressionValue(tvStatus, "requireViewById(...)");
        this.statusText = (TextView) tvStatus;
        
        View tvStatusHint = root.findViewById(R.id.tvStatusHint);
        Intrinsics.checkNotNullExpressionValue(tvStatusHint, "requireViewById(...)");
        this.statusHint = (TextView) tvStatusHint;
        
        View tvLiveHint = root.findViewById(R.id.tvLiveHint);
        Intrinsics.checkNotNullExpressionValue(tvLiveHint, "requireViewById(...)");
        this.liveHint = (TextView) tvLiveHint;
        
        View resultActionButtons = root.findViewById(R.id.resultActionButtons);
        Intrinsics.checkNotNullExpressionValue(resultActionButtons, "requireViewById(...)");
        this.actionButtons = resultActionButtons;
        
        View btnAnkiPill = root.findViewById(R.id.btnAnkiPill);
        Intrinsics.checkNotNullExpressionValue(btnAnkiPill, "requireViewById(...)");
        this.ankiPill = (FrameLayout) btnAnkiPill;
        
        this.layoutListener = new GlobalLayoutDispatcher(5, this);
        // Created before the cards because TranslationPanel and later AskSectionController both
        // receive it.
        this.anchorHost = new PopupController((FrameLayout) root, null, 6);
        this.panel = this.anchorHost;
        this.cardsController = new TranslationPanel(
                root,
                context,
                settings,
                host.getLifecycleOwner(),
                host.getOverlayScope(),
                this.anchorHost);
        
        this.scrollListener = new ScrollListener(this);
        
        this.scrollRestorer = new WordsSectionController(
                root,
                context,
                settings,
                new TaggedDelegate(24, this),
                null);
        
        // Set after construction, so the words section is built without a collapse callback.
        this.scrollRestorer.collapseCallback = new ResultsCallback(this, 6);
        
        this.sectionRenderer = new OverlayPresenter(
                context,
                host.getWindowManager(),
                host.getOrientation(),
                host.getBinding(),
                host.getLifecycleOwner(),
                host.getOverlayScope(),
                new TaggedHolder(this.cardsController),
                new ResultsCallback(this, 7),
                host.isInteractive(),
                true,
                new ResultsCallback(this, 8),
                new LambdaDispatcher(14, this));
        // Built after the words section and presenter, which it receives, plus five callbacks into
        // this controller.
        this.resultCoordinator = new ResultCoordinator(
                this.scrollRestorer,
                this.sectionRenderer,
                new ResultsCallback(this, 9),
                new ResultsCallback(this, 10),
                new ResultsCallback(this, 11),
                new ResultsDispatcher(this, null, 2),
                new ValueProvider5(4));
        ResultsCallback2 onTapAtOffset = new ResultsCallback2(
                this,
                1);
        
        this.cardsController.originalText.setOnTapAtOffset(onTapAtOffset);
        // Visibility is copied from host before the first refresh of the original section.
        this.cardsController.visible = host.isVisible();
        this.cardsController.refreshOriginalSection();
        
        this.cardsController.bindActions(new ResultsCallback(
                this,
                14));
        
        new AnkiPillBinder(
                this.ankiPill,
                new ResultsCallback(
                        this,
                        15),
                new ResultsCallback(
                        this,
                        16));
        
        // The attach listener is always added; if root is already attached, the global layout
        // listener is also registered right away, and release removes it.
        this.root.addOnAttachStateChangeListener(new AttachStateListener(6, this));
        if (this.root.isAttachedToWindow()) {
            this.root.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
        
        ProvenanceTracker tracker = new ProvenanceTracker(
                context,
                settings);
        
        tracker.callback = new ResultsCallback(
                this,
                1);
        // The tracker reports back through a ResultsCallback and is handed to the cards' page
        // listener together with this controller.
        this.cardsController.pageListener = new SwitchCallback(9, this, tracker);
        
        this.cardsController.updateOverflowActions();
        this.cardsController.textCallbackOriginal = new ResultsCallback(
                this,
                2);
        this.cardsController.pendingTextCallback = new ResultsCallback(
                this,
                3);
        this.cardsController.updateTranslationServiceButton();
        
        // This coroutine, a second DualStepCoroutine2 with step 1 and a CollectJob are all
        // launched on host's lifecycle owner.
        CoroutineBuilders.launch(
                host.getLifecycleOwner(),
                null,
                null,
                new DualStepCoroutine2(this, null, 0),
                3);
        this.cardsController.furiganaData = new ResultsCallback2(
                this,
                0);
        
        ResultsCallback ll = new ResultsCallback(this, 4);
        // Each show-on-screen action gets its own ActionDispatcher around one shared
        // ResultsCallback, so both lead to the same handler.
        for (ActionButton b : (List<ActionButton>) ListBuilders.listOf(new ActionButton[]{this.cardsController.showOnScreenAction, this.cardsController.showOnScreenOriginalAction})) {
            b.listener = new ActionDispatcher(17, ll);
        }
        
        this.wordInputHelper = new AskSectionController(
                this.root,
                this.context,
                this.settings,
                this.viewModel.sentenceStore,
                this.anchorHost,
                new AskSectionListener(this));
        // The CollectJob is given the same sentence store and the ask section built just above.
        CoroutineBuilders.launch(this.host.getLifecycleOwner(), null, null,
                new CollectJob(this.viewModel.sentenceStore, this.wordInputHelper, null, 7), 3);
        
        CoroutineBuilders.launch(
                this.host.getLifecycleOwner(),
                null,
                null,
                new DualStepCoroutine2(this, null, 1),
                3);
        this.cardsController.textCallback = new ResultsCallback(
                this,
                5);
        
        this.scrollView.setOnScrollChangeListener(this.scrollListener);
        // Kind 0 watches the scroll view; kind 1 is added to the status container only in busy
        // mode below.
        this.scrollView.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        
        this.root.findViewById(R.id.btnResultClear).setOnClickListener(new ClearClickListener(3, this));
        boolean isBusy = this.host.isBusy();
        
        // A busy host gets a compact panel: compactMode on, headers hidden, card chrome removed,
        // tighter paddings and a smaller hint.
        if (isBusy) {
            TextView hintView = this.statusHint;
            ResultSectionsLayout sections = this.sectionsLayout;
            float density = context.getResources().getDisplayMetrics().density;
            
            TranslationPanel panel = this.cardsController;
            panel.compactMode = true;
            panel.refreshOriginalSection();
            panel.refreshTranslationSection();
            
            panel.sourceHeader.setVisibility(View.GONE);
            panel.targetHeader.setVisibility(View.GONE);
            
            Context pContext = panel.context;
            
            // 6 dp in pixels, truncated; at density 2.75 this is 16 px.
            int padPx = (int) (pContext.getResources().getDisplayMetrics().density * 6.0f);
            
            for (ValuePair pair : (List<ValuePair>) ListBuilders.listOf(new ValuePair[]{
                    new ValuePair(panel.originalCard, panel.originalContent),
                    new ValuePair(panel.translationCard, panel.translationContent)
            })) {
                MaterialCardView card = (MaterialCardView) pair.first;
                View content = (View) pair.second;
                
                // Color 0 is fully transparent, and with zero stroke and radius the card no longer
                // shows as a card.
                card.setCardBackgroundColor(0);
                card.setStrokeWidth(0);
                card.setRadius(0.0f);
                
                content.setPadding(0, padPx, 0, padPx);
            }
            
            sections.setFlushTop(true);
            sections.setSectionRules(true);
            sections.setPadding(
                    sections.getPaddingLeft(),
                    sections.getPaddingTop(),
                    sections.getPaddingRight(),
                    (int) (8 * density));
            
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the hint is 14 sp.
            hintView.setTextSize(2, 14.0f);
            ViewGroup.LayoutParams lp = hintView.getLayoutParams();
            // Throws if the hint's layout params are not margin params; the margin is then set to
            // 12 dp.
            Intrinsics.checkNotNull(lp, "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams");
            ((ViewGroup.MarginLayoutParams) lp).topMargin = (int) (12.0f * density);
            
            statusContainer = this.statusContainer;
            statusContainer.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
            
            for (int headerId : new int[]{R.id.askHeaderRow, R.id.wordsHeaderRow}) {
                View row = this.root.findViewById(headerId);
                // Header rows missing from the layout are skipped; only their vertical padding is
                // cleared.
                if (row != null) {
                    row.setPadding(
                            row.getPaddingLeft(),
                            0,
                            row.getPaddingRight(),
                            0);
                }
            }
        }
    }

    /**
     * Returns null unless the translation store currently holds a TranslationSuccess.
     */
    public final TranslationResult currentTranslation() {
        // Any other state, including null, yields null.
        Object it = this.viewModel.translationStore.stateFlow.getValue();
        
        TranslationSuccess loaded = (it instanceof TranslationSuccess) ? (TranslationSuccess) it : null;
        return loaded != null ? loaded.result : null;
    }

    /**
     * Shows the hint only when the status text, the hint's top margin and the hint together fit in
     * the container's content height; for content 200 px, status 120, margin 24 and hint 60 the
     * sum 204 hides it.
     */
    public final void updateHintVisibility() {
        if (!this.hintVisible) {
            return;
        }
        
        View container = this.statusContainer;
        // A zero width means the container has not been laid out yet, so no measurement is
        // attempted.
        if (container.getWidth() == 0) {
            return;
        }
        
        int contentW = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        int contentH = container.getHeight() - container.getPaddingTop() - container.getPaddingBottom();
        
        View hint = this.statusHint;
        ViewGroup.LayoutParams lp = hint.getLayoutParams();
        Intrinsics.checkNotNull(lp, "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams");
        int marginTop = ((ViewGroup.MarginLayoutParams) lp).topMargin;
        
        // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED: the width is fixed to the
        // content width (negative clamped to 0) and the height is left free, so each view reports
        // its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(contentW < 0 ? 0 : contentW, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        
        View status = this.statusText;
        status.measure(widthSpec, heightSpec);
        
        int totalNeeded = status.getMeasuredHeight() + marginTop;
        
        hint.measure(View.MeasureSpec.makeMeasureSpec(contentW < 0 ? 0 : contentW, 1073741824),
                View.MeasureSpec.makeMeasureSpec(0, 0));
        
        boolean fits = (totalNeeded + hint.getMeasuredHeight()) <= contentH;
        // 0 is View.VISIBLE and 8 is View.GONE; setVisibility is called only on a change.
        int targetVis = fits ? 0 : 8;
        if (hint.getVisibility() != targetVis) {
            hint.setVisibility(targetVis);
        }
    }

    /**
     * Derives the two sizes passed to applyTextSizes from the scroll view height; a height of 0 or
     * less returns without change.
     */
    public final void layoutSections() {
        int availableH = this.scrollView.getHeight();
        if (availableH <= 0) return;
        
        boolean isPaired = this.sectionsLayout.getArrangement() == StackPairMode.PAIRED;
        
        boolean isBusy = this.host.isBusy();
        TranslationPanel panels = this.cardsController;
        
        if (isBusy) {
            AnkiDeckApi appSet = panels.settings;
            boolean isAuto = appSet.isAutoTranslate();
            boolean hideOrig = appSet.preferences.getBoolean("hide_original_section", false);
            
            // Counts the original section unless hide_original_section is set and the translation
            // section unless auto-translate is on; with both hidden nothing is sized.
            int visibleCount = (isAuto ? 0 : 1) + (hideOrig ? 0 : 1);
            if (visibleCount == 0) return;
            
            // Paired in busy mode, each section gets the full height minus its own natural height,
            // at least 1.
            if (isPaired) {
                int natO = panels.measureOriginalHeight();
                int maxO = availableH - natO;
                int targetO = maxO < 1 ? 1 : maxO;
                
                int natT = panels.measureTranslationHeight();
                int maxT = availableH - natT;
                int targetT = maxT < 1 ? 1 : maxT;
                
                panels.applyTextSizes(targetO, targetT, true);
                return;
            }
            
            // Stacked in busy mode, the leftover height is split over the visible sections; for
            // 600 px with natural heights 100 and 140 each gets (600-240)/2 = 180, and a negative
            // leftover becomes 1.
            int natO = hideOrig ? 0 : panels.measureOriginalHeight();
            int natT = isAuto ? 0 : panels.measureTranslationHeight();
            int totalNat = natO + natT;
            
            int available = availableH - totalNat;
            int share = available / visibleCount;
            int finalShare = share < 1 ? 1 : share;
            
            panels.applyTextSizes(finalShare, finalShare, true);
            return;
        }
        
        // Paired outside busy mode, the original's value also subtracts the target header height
        // and the translation's subtracts the source header height.
        if (isPaired) {
            int headersH = panels.targetHeader.getHeight();
            int natO = panels.measureOriginalHeight();
            int maxO = availableH - headersH - natO;
            int targetO = maxO < 1 ? 1 : maxO;
            
            int headersOtherH = panels.sourceHeader.getHeight();
            int natT = panels.measureTranslationHeight();
            int maxT = availableH - headersOtherH - natT;
            int targetT = maxT < 1 ? 1 : maxT;
            
            panels.applyTextSizes(targetO, targetT, false);
            return;
        }
        
        // Stacked outside busy mode, each section gets half the height, 300 for 600 px, with the
        // compact flag false.
        int halfH = availableH / 2;
        panels.applyTextSizes(halfH, halfH, false);
    }

    /**
     * Order: hide the presenter, disable the popup, stop the translation job and speech, clear the
     * controller, quiet the words section, then drop the layout listener.
     */
    public final void release() {
        this.sectionRenderer.hideView();
        this.anchorHost.disable();
        
        TranslationPanel panel = this.cardsController;
        TranslationController controller = panel.translationController;
        if (controller != null) {
            // Speech is cancelled only when a controller exists, but the controller field is
            // cleared either way.
            Job job = (Job) controller.session;
            if (job != null) {
                job.cancel(null);
            }
            SpeechScope.cancel();
            SpeechEngineHelper.stopSpeech();
        }
        panel.translationController = null;
        
        WordsSectionController scrollRestorer = this.scrollRestorer;
        // The retry flag is cleared and the pending hide callback removed before the presenter is
        // reset.
        scrollRestorer.isRetryPending = false;
        scrollRestorer.handler.removeCallbacks(scrollRestorer.hideRunnable);
        scrollRestorer.wordsPresenter.reset();
        
        this.root.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    public final void render(final OverlayEvent x) {
        Intrinsics.checkNotNullParameter(x, "state");
        
        OverlayController3 host = this.host;
        // With the host detached nothing happens, and state keeps the previous event.
        if (!host.isAttached()) return;
        
        boolean changed = false;
        if (x instanceof SceneRequest) {
            OverlayEvent prevState = this.state;
            
            SceneRequest prevReq = null;
            if (prevState instanceof SceneRequest) {
                prevReq = (SceneRequest) prevState;
            }
            
            Object prevKey = (prevReq != null) ? SceneRequest.normalizedKey(prevReq, null) : null;
            Object nextKey = SceneRequest.normalizedKey((SceneRequest) x, null);
            
            // changed ends up true when the new SceneRequest's normalized key equals that of the
            // previous state (null if that was no SceneRequest); then only the host is notified,
            // and renderCount, the stores and the views stay as they are.
            changed = Intrinsics.areEqual(prevKey, nextKey);
        }
        
        this.state = x;
        
        if (changed) {
            host.onEvent(x);
            return;
        }
        
        this.renderCount++;
        // Captured after incrementing, so each full render posts its own id.
        final int renderId = this.renderCount;
        
        host.onEvent(x);
        
        SceneViewModel viewModel = this.viewModel;
        ResultCallback2 store = viewModel.sentenceStore;
        
        // Status events leave info null, so the sentence store receives null for them.
        SentenceInfo info = null;
        if (x instanceof SceneRequest) {
            SceneRequest req = (SceneRequest) x;
            info = TranslationServicesLauncher.buildDictionaryRequest(req.text, this.settings.getLangContext(null));
        } else if (x instanceof TranslationSuccess) {
            TranslationSuccess tl = (TranslationSuccess) x;
            info = TranslationServicesLauncher.buildDictionaryRequest(
                    tl.result.getOriginalText(),
                    tl.result.getLangContext());
        }
        store.accept(info);
        
        if (x instanceof IdleState || x instanceof NoneEvent) {
            String text = this.context.getString(R.string.status_idle);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            
            // The idle hint is shown while the host reports loading.
            showStatus(text, host.isLoading(), null, null);
        } else if (x instanceof StatusUpdate) {
            StatusUpdate status = (StatusUpdate) x;
            showStatus(
                    status.message,
                    status.showHint,
                    status.provenance,
                    status.hint);
        } else if (x instanceof SceneNavigation) {
            SceneNavigation nav = (SceneNavigation) x;
            // The error string is formatted with the navigation's message.
            String msg = this.context.getString(R.string.status_error, nav.message);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
            
            showStatus(msg, false, null, null);
        } else if (x instanceof SceneRequest) {
            SceneRequest req = (SceneRequest) x;
            // Stored so that a later TranslationSuccess can tell whether the original text changed.
            this.lastOriginalText = req.text;
            
            TranslationPanel panels = this.cardsController;
            List segments = req.segments;
            OcrProvenance provenance = req.ocrProvenance;
            
            panels.getClass();
            Intrinsics.checkNotNullParameter(segments, "segments");
            
            panels.setOriginalSegments(segments);
            panels.showOcrSource(provenance, false);
            panels.showTranslating();
            panels.updateLabels();
            
            panels.refreshOriginalSection();
            panels.refreshTranslationSection();
            
            this.scrollRestorer.refresh();
            
            this.statusContainer.setVisibility(View.GONE);
            // 0 is VISIBLE and 8 is GONE: action buttons appear only when the host is ready.
            this.actionButtons.setVisibility(host.isReady() ? 0 : 8);
            
            ResultsCallback scrollAnchor = new ResultsCallback(this, 0);
            // INVISIBLE, unlike GONE, keeps the view in layout, so it is sized while hidden until
            // the posted ShowViewTask runs with renderId and the callback.
            scrollView.setVisibility(View.INVISIBLE);
            
            this.scrollView.post(new ShowViewTask(
                    this,
                    renderId,
                    scrollAnchor,
                    1));
        } else if (x instanceof TranslationSuccess) {
            TranslationSuccess tl = (TranslationSuccess) x;
            TranslationResult result = tl.result;
            
            // Capture a scroll anchor only if the original text is unchanged.
            ScrollAnchor anchor = null;
            // An anchor records which content sits at the top of the viewport and how far from it,
            // so the same spot can be restored after new content is laid out.
            if (Intrinsics.areEqual(result.getOriginalText(), this.lastOriginalText)) {
                View firstChild = this.scrollView.getChildAt(0);
                ViewGroup linearLayout = (firstChild instanceof ViewGroup) ? (ViewGroup) firstChild : null;
                
                if (linearLayout != null) {
                    // bestView becomes the child spanning scrollY with the greatest top; otherwise
                    // fallbackView becomes the child starting at or below scrollY with the
                    // smallest top.
                    int scrollY = this.scrollView.getScrollY();
                    
                    View bestView = null;
                    int bestTop = Integer.MIN_VALUE;
                    View fallbackView = null;
                    int fallbackTop = Integer.MAX_VALUE;
                    
                    int childCount = linearLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = linearLayout.getChildAt(i);
                        Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
                        
                        // Children that are not visible or have no height can't anchor anything.
                        if (child.getVisibility() != 0 || child.getHeight() == 0) continue;
                        
                        int offset = ViewOffsets.offsetOf(this.scrollView, child);
                        
                        if (offset > scrollY || scrollY >= offset + child.getHeight()) {
                            if (offset >= scrollY && offset < fallbackTop) {
                                fallbackTop = offset;
                                fallbackView = child;
                            }
                        } else if (offset > bestTop) {
                            bestTop = offset;
                            bestView = child;
                        }
                    }
                    
                    DefinitionsController wc = this.scrollRestorer.wordsPresenter;
                    View webView = wc.renderer.webContainer;
                    // The web container of the definitions is used only when it is shown and has a
                    // height.
                    View win = (webView != null && webView.isShown() && webView.getHeight() > 0) ? webView : null;
                    
                    if (win != null) {
                        int winTop = ViewOffsets.offsetOf(this.scrollView, win);
                        // True when the viewport top lies inside the web container;
                        // scrollWithinWeb is then the offset into it.
                        if (winTop <= scrollY && scrollY < win.getHeight() + winTop) {
                            int scrollWithinWeb = scrollY - winTop;
                            
                            DefinitionsRenderer renderer = wc.renderer;
                            Iterable tokens = renderer.tokens;
                            
                            HashSet rows = new HashSet();
                            ArrayList uniqueTokens = new ArrayList();
                            
                            // Keeps the first token of each key in original order, dropping later
                            // duplicates.
                            for (Object e : tokens) {
                                String a = ((ElementRef) e).key;
                                if (rows.add(a)) {
                                    uniqueTokens.add(e);
                                }
                            }
                            
                            // Walks backwards to the last token whose top times density rounds to
                            // at most scrollWithinWeb; with density 2, tops 0, 50 and 90 and
                            // scrollWithinWeb 120, the token at 50 (100 px) is chosen.
                            ListIterator iterator = uniqueTokens.listIterator(uniqueTokens.size());
                            ElementRef topBound;
                            
                            while (true) {
                                if (iterator.hasPrevious()) {
                                    topBound = (ElementRef) iterator.previous();
                                    int cssY = FloatRounder.roundToInt(((ElementRef) topBound).top * renderer.density);
                                    if (cssY <= scrollWithinWeb) {
                                        break;
                                    }
                                } else {
                                    topBound = null;
                                    break;
                                }
                            }
                            
                            // If no token starts above the viewport top, the last unique token is
                            // used.
                            topBound = (topBound == null) ? (ElementRef) CollectionHelpers.lastOrNull(uniqueTokens) : topBound;
                            
                            String anchorKey = null;
                            if (topBound != null) {
                                // Looks up the first token with the same top; topBound itself
                                // comes from uniqueTokens, so a match is always found.
                                Iterator iter = uniqueTokens.iterator();
                                while (true) {
                                    if (!iter.hasNext()) {
                                        ThrowHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
                                        return;
                                    }
                                    ElementRef tk = (ElementRef) iter.next();
                                    if (tk.top == topBound.top) {
                                        anchorKey = tk.key;
                                        break;
                                    }
                                }
                            }
                            
                            // When offsetOf gives null for the key, no web anchor is built and the
                            // view anchor below is tried.
                            Integer keyPos = (anchorKey != null) ? wc.offsetOf(anchorKey) : null;
                            
                            if (anchorKey != null && keyPos != null) {
                                // The offset is the key's distance from the viewport top; for
                                // winTop 400, key position 150 and scrollY 520 it is 30.
                                anchor = new ScrollAnchor(
                                        win,
                                        (winTop + keyPos.intValue()) - scrollY,
                                        anchorKey,
                                        6);
                            }
                        }
                    }
                    
                    // A view anchor is built only when no web anchor was, preferring bestView over
                    // fallbackView.
                    if (anchor == null && (bestView != null || fallbackView != null)) {
                        View target = (bestView != null) ? bestView : fallbackView;
                        int targetOffset = ViewOffsets.offsetOf(this.scrollView, target);
                        
                        anchor = new ScrollAnchor(
                                target,
                                targetOffset - scrollY,
                                null,
                                6);
                    }
                }
            }
            
            // Updated only after the comparison above, so the anchor decision sees the previous
            // text.
            this.lastOriginalText = result.getOriginalText();
            
            boolean renderRomaji = host.isEnabled();
            
            TranslationBundle pending = (TranslationBundle) viewModel.pendingStore.stateFlow.getValue();
            
            // The pending bundle is hidden only when it belongs to this very result object and has
            // no source.
            boolean hidePending = pending != null && pending.result == result && pending.source == null;
            
            TranslationPanel panels = this.cardsController;
            List resSegments = result.getSegments();
            
            panels.getClass();
            
            panels.setOriginalSegments(resSegments);
            panels.showOcrSource(result.getOcrProvenance(), renderRomaji);
            panels.showTranslation(result, hidePending);
            panels.updateLabels();
            
            panels.refreshOriginalSection();
            panels.refreshTranslationSection();
            
            this.scrollRestorer.refresh();
            
            this.statusContainer.setVisibility(View.GONE);
            this.actionButtons.setVisibility(host.isReady() ? 0 : 8);
            
            // The restore task receives the anchor, which stays null when the original text
            // changed.
            ActionTask restoreTask = new ActionTask(22, anchor, this);
            this.scrollView.setVisibility(View.INVISIBLE);
            
            this.scrollView.post(new ShowViewTask(
                    this,
                    renderId,
                    restoreTask,
                    1));
            
            // finishPendingTranslation runs before dismissPending, which may clear the pending
            // state for this result.
            finishPendingTranslation(false);
            dismissPending();
        } else {
            // Every event type not handled above ends in an assertion error.
            ThrowHelper.throwAssertionError();
            return;
        }
        
        // Not reached when render returns early, so skipped renders leave the pill as it was.
        updateAnkiPillVisibility();
    }

    /**
     * Asks the host to refresh only when the current translation has a pending translation;
     * without force, auto-translate mode also requires the overlay stage to be TRANSLATION, with a
     * null stage counted as NONE.
     */
    public final void finishPendingTranslation(boolean force) {
        TranslationResult result = currentTranslation();
        Object pending = result != null ? result.getPendingTranslation() : null;
        if (pending != null) {
            OverlayController3 host = this.host;
            if (!force) {
                boolean isAuto = this.settings.isAutoTranslate();
                TranslationStage current = host.getOverlayInfo();
                if (current == null) {
                    current = TranslationStage.NONE;
                }
                if (isAuto && current != TranslationStage.TRANSLATION) {
                    return;
                }
            }
            host.refresh();
        }
    }

    /** The translation cards, as the result fragment names them. */
    public final TranslationPanel getHeader() {
        return this.cardsController;
    }

    /** The words section below the cards, as the result fragment names it. */
    public final WordsSectionController getTrailer() {
        return this.scrollRestorer;
    }

    /** release under the name the result fragment calls it when its view goes. */
    public final void restoreChildFragments() {
        release();
    }

    /**
     * Builds the Anki context from the sentence store's answer, or null when it holds none,
     * together with the word pairs of the words section.
     */
    public final String getLabel() {
        Object answered = this.viewModel.sentenceStore.holder.stateFlow.getValue();
        Answered wr = (answered instanceof Answered) ? (Answered) answered : null;
        
        return AnkiNotesUtils.buildContextText(wr, this.scrollRestorer.buildWordPairs());
    }

    public final void showStatus(String message, boolean showHint, OcrProvenance provenance, String hint) {
        boolean showMagicLens;
        String hintText;
        
        // Clearing this stops the next TranslationSuccess from restoring the old scroll anchor.
        this.lastOriginalText = null;
        Context context = this.context;
        OverlayController3 host = this.host;
        
        // Setup status text
        if (provenance != null && host.isEnabled() 
                && OcrModelManager.compatiblePacks(context, provenance.getSourceLangId()).size() > 1) {
            showMagicLens = true;
        } else {
            showMagicLens = false;
        }
        // Callback kind 13 and ActionTask kind 23 carrying the provenance are handed to
        // applyTextSpans for the status text.
        ResultsCallback ll = new ResultsCallback(this, 13);
        ActionTask mr = new ActionTask(23, provenance, this);
        
        TextFormatUtils.applyTextSpans(
                this.statusText,
                message,
                showMagicLens,
                ll,
                mr);
        
        // Setup status hint
        if (hint != null) {
            hintText = hint;
        } else {
            hintText = context.getString(R.string.status_hold_hint);
            Intrinsics.checkNotNullExpressionValue(hintText, "getString(...)");
        }
        
        TextView hView = this.statusHint;
        hView.setText(hintText);
        
        // The hint is shown when the caller asks for it or passes its own text; otherwise it is
        // GONE.
        boolean hasHint = showHint || hint != null;
        this.hintVisible = hasHint;
        hView.setVisibility(hasHint ? 0 : 8);
        
        // The status replaces the results: live hint GONE, status container VISIBLE, scroll view
        // GONE.
        this.liveHint.setVisibility(8);
        this.statusContainer.setVisibility(0);
        this.scrollView.setVisibility(8);
        
        // In busy mode the hint is then measured again against the container's height.
        if (host.isBusy()) {
            updateHintVisibility();
        }
    }

    public final void updateAnkiPillVisibility() {
        OverlayEvent x = this.state;
        
        boolean hasOutputContent = (x instanceof SceneRequest) || (x instanceof TranslationSuccess);
        
        AskSectionController input = this.wordInputHelper;
        ValueSource mr = this.gestureHelper;
        
        boolean isInputFocused = input.questionInput.isFocused();
        
        // The pill hides while the question input is focused and the gesture helper yields true.
        boolean blurDetected = isInputFocused && ((Boolean) mr.get()).booleanValue();
        // Shown only when the host is not busy and the last event put text in the cards.
        boolean shouldShowPill = !this.host.isBusy() && hasOutputContent && !blurDetected;
        
        this.ankiPill.setVisibility(shouldShowPill ? 0 : 8);
    }

    /**
     * Clears the pending state and hands its source to the host, only when the pending bundle has
     * a source and belongs to the current translation.
     */
    public final void dismissPending() {
        SceneViewModel viewModel = this.viewModel;
        TranslationBundle pending = (TranslationBundle) viewModel.pendingStore.stateFlow.getValue();
        
        if (pending == null) return;
        TranslationSource ctx = pending.source;
        if (ctx == null) return;
        
        TranslationResult cur = currentTranslation();
        if (cur != pending.result) return;
        
        MutableStateHolder state = viewModel.pendingState;
        // Cleared only if the state still holds this same bundle.
        if (state.getValue() == pending) {
            state.set(null);
        }
        
        SwitchCallback cm = new SwitchCallback(10, this, ctx);
        this.host.setListener(cm);
    }

    public final ProvenancePanel provenancePanel = new ProvenancePanel();

    /** The OCR source link of the status text: the host shows what it offers for the provenance. */
    public final class ProvenancePanel {
        public final void show(OcrProvenance provenance) {
            host.showProvenance(provenance);
        }
    }

    /** The status area as the main screen (hide) and the result activity (reset) reach it. */
    public final class StatusArea {
        /**
         * Shows the results again by hiding the status container and making the scroll view
         * VISIBLE.
         */
        public final void hide() {
            statusContainer.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        public final void reset() {
            hide();
        }
    }

    /** The original-text card as the main screen (show) and the result activity (showText) fill it. */
    public final class OriginalTextCard {
        /**
         * Setting lastOriginalText means a later TranslationSuccess with the same text keeps the
         * scroll position; furigana is refreshed for the new text.
         */
        public final void show(String text) {
            lastOriginalText = text;
            cardsController.originalText.setText(text);
            cardsController.refreshFurigana();
        }

        public final void showText(String text) {
            show(text);
        }
    }

    /**
     * While an Anki send is running the pill is disabled, so it cannot be sent twice.
     */
    public final void setBusy(boolean busy) {
        this.ankiPill.setEnabled(!busy);
        // Half transparent while busy, fully opaque otherwise.
        this.ankiPill.setAlpha(busy ? 0.5f : 1.0f);
    }
}
