/*
 * Drives a bottom-sheet overlay that shows the outcome of a screen capture: the constructor builds
 * the whole view tree once, layoutForScreen sizes it for a screen and creates the result cards,
 * the presenters and the window, and the remaining methods react to captures, results, messages,
 * mode changes, touch interaction and back presses. Height requests flow from targetHeight and
 * preferredHeight through recalcHeight into updateSheetHeight. That method either animates or
 * calls setSheetHeight, which fades the content, the anchor pill and the sliver hint and restacks
 * the box overlay. Page content goes to a PagePanel when one is set, otherwise to the
 * BoxOverlayView. The destroyed and dismissed flags gate most entry points: hide animates the
 * sheet away, while release cancels jobs, listeners and bitmaps, removes the window and reports
 * dismissReason to closeListener.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixApplication;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.PendingTranslation;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.ClickableTextView;
import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.ResultSectionsLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CapturePillController {
    /** What a tap on a row of the results list does. */
    public ResultItemActions itemActions;
    /**
     * Compared by identity with the incoming result in showResult. A matching holder marks that
     * result as retranslated for the cards; a different one is dropped through clearCurrent
     * together with resultJob.
     */
    public HeldTranslation resultHolder;
    /**
     * Cancelled and nulled by clearCurrent, which runs before a message or an unrelated result
     * replaces the current content.
     */
    public Job resultJob;
    public Job translationJob;
    /** The translation of each group of the shown result, as the translations so far gave it. */
    public List segments;
    /**
     * When set, openSourceOrTarget passes the source flag here instead of dismissing the overlay
     * and opening language setup.
     */
    public ClickAction2 languageSetupOverride;
    public kotlin.jvm.functions.Function1<String, GroupTranslation> translationOverride;
    public kotlin.jvm.functions.Function1<PendingTranslation, List<GroupTranslation>> translateOverride;
    public SentenceLookup sentenceLookup;
    public Bitmap shadowBitmap;
    public PreDrawListener preDrawListener;
    public Bitmap blurredBitmap;
    /**
     * When true, the OverlayPresenter built in layoutForScreen receives a null OverlayHost instead
     * of overlayHost.
     */
    public boolean hostless;
    /**
     * Run by exportToAnki instead of AnkiSetupLauncher when AnkiAccess reports that export is not
     * available.
     */
    public ValueSupplier ankiSetupOverride;
    public TranslationPanel resultCards;
    /**
     * Read only in layoutForScreen, and only honoured when InputDevices reports a gamepad; then
     * the root takes focus and a GamepadNavigator is created over focusHost.
     */
    public boolean gamepadEnabled;
    public GamepadNavigator gamepadNavigator;
    public ValueAnimator heightAnimator;
    /**
     * Read in layoutForScreen: it raises the pill background alpha from 205 to 247 and the card
     * surface alpha from 0.8 to 0.96.
     */
    public boolean opaqueBackground;
    /**
     * Reapplied by setMode when the mode changes; showMessage clears it, and updateOverlayState
     * offers no modes while it is null and nothing is working.
     */
    public OneShotOverlayData lastCapture;
    /**
     * Height that updateSheetHeight aims for when the sheet is not collapsed; recalcHeight derives
     * it from content, expandToPeek sets it to the 20 percent peek.
     */
    public int targetHeight;
    /**
     * Together with scrolling this makes isInteracting true, which defers sheet relayouts until
     * onInteractionChanged replays them.
     */
    public boolean dragging;
    public boolean modeSelectorHidden;
    /**
     * Set when a relayout was skipped or an animation was cut short by touch interaction;
     * onInteractionChanged clears it and relays the sheet out with animation.
     */
    public boolean pendingLayout;
    public OverlayPresenter translationPanel;
    public TranslationResult currentResult;
    public boolean keepOpen;
    /**
     * True once PagePanel.show accepted the current capture; later captures then go to
     * PagePanel.update, and mode NONE or resetCapture clears the panel again.
     */
    public boolean pageHandled;
    public WordsSectionController chipsController;
    /**
     * True when setSheetHeight faded the content fully out, which happens at or below the
     * collapsed height.
     */
    public boolean sheetHidden;
    public boolean collapsed;
    public AskSectionController askPanel;
    /**
     * Last sliverExpanded value applied by updateHint; it starts null so the first call always
     * sets the hint text.
     */
    public Boolean lastHintState;
    public int activePointerId;
    public ValueAnimator expandAnimator;
    public boolean working;
    public boolean manuallyExpanded;
    public boolean touchTracking;
    /**
     * Whether the user expanded the sheet while a capture was still working; saveSheetFraction
     * then stores -1 instead of a height fraction.
     */
    public boolean expandedWhileWorking;
    public float lastTouchY;
    /**
     * Target of the last started height animation, letting updateSheetHeight leave a running
     * animation alone when the target has not changed.
     */
    public int lastTargetHeight;
    public int dragStartHeight;
    /**
     * Start height of an animation that shrinks the sheet to the collapsed height, or null;
     * setSheetHeight uses it to fade the anchor pill along that shrink.
     */
    public Integer expandedMax;
    public boolean scrolling;
    public Job sessionJob;
    public boolean dragMoved;
    public OcrHandle session;
    public int touchStartY;
    public boolean destroyed;
    public boolean dismissed;
    public ClickAction2 closeListener;
    public int screenWidth;
    public int screenHeight;
    /**
     * Edges given as fractions of the screen; layoutForScreen scales them to pixels for the region
     * view, and a null spec turns the display stroke on.
     */
    public LiveRegion liveRegion;
    /**
     * Applied sheet height in pixels; only setSheetHeight and layoutForScreen write it, and height
     * animations start from it.
     */
    public int sheetHeight;
    public ResultCallback resultAction;
    public int bottomInset;
    public PagePanel panel;
    /**
     * Set to dp(1) in layoutForScreen; it is added to the pill frame's top padding, to the
     * collapsed height and to every content-height computation, as is bottomInset.
     */
    public int topInset;
    public OverlayMode pendingMode;
    /**
     * Snapshot of pendingMode taken in layoutForScreen; while true, getSavedFraction reports -1
     * and saveSheetFraction stores nothing.
     */
    public boolean hasPendingMode;
    public ResultCallback secondaryResultAction;
    public PendingEdit pendingEdit;
    /**
     * Incremented for every translation launched by requestTranslation and passed to TranslateJob
     * as its request id, so ids only grow.
     */
    public int translationCounter;
    /**
     * Last pending translation that was launched; requestTranslation skips an equal one so the
     * same work is not started twice.
     */
    public PendingTranslation lastPendingTranslation;
    public Function2 retranslateHandler;
    public final WindowManagerWrapper windowManager;
    public final int displayId;
    public final OverlayHost3 overlayHost;
    public final WindowHost windowHost;
    public final ContextThemeWrapper context;
    /**
     * Invoked in layoutForScreen with the context; the returned EdgeInsets' left and right are
     * removed from the screen width before choosing the paired layout.
     */
    public final CaptureCallback insetsProvider;
    public final float density;
    /**
     * 1.5 times the pt_radius dimension, shared by the pill background, the shadow shape, the
     * outline and the capture highlight.
     */
    public final float cornerRadius;
    /**
     * The 11 dp blur radius times 2.5 plus the corner radius, so the blurred top edge fits: at
     * density 2 with a 24 px radius it is 55 + 24 = 79 px.
     */
    public final int shadowHeight;
    public final AppSettings settings;
    /**
     * Supervisor job on the immediate main dispatcher; every coroutine here launches in it, and
     * release cancels it last.
     */
    public final CoroutineScope scope;
    public final int touchSlop;
    /**
     * Starts as SYSTEM; hide switches it to USER and dismissForPage to PAGE before release hands
     * it to closeListener.
     */
    public DismissReason dismissReason;
    public ModeStore modeStore;
    public boolean blurEnabled;
    public final FunctionRef translateFunction;
    public boolean interactive;
    public boolean closeOnAction;
    public boolean editable;
    public final BoxOverlayView pageBoxes;
    public final CollapsiblePillView modeSelector;
    public boolean sessionFeedback;
    public final FrameLayout scrimFrame;
    public final TextView sliverHintView;
    public boolean sliverExpanded;
    /**
     * Reused buffer that receives the root view's screen position in updateHintPosition.
     */
    public final int[] screenLocation;
    public final SheetLayout rootView;
    public final SheetView sheetView;
    public final ContentFrame pillFrame;
    public final TextView emptyHintView;
    public final NoFadeScrollView resultScroll;
    public final ResultSectionsLayout sectionsLayout;
    public final FrameLayout anchorPill;
    /**
     * Alpha of the inflated pill as loaded; setSheetHeight multiplies this base value instead of
     * compounding earlier changes.
     */
    public final float anchorAlpha;
    public final DragHandleView handleView;
    public final CaptureHighlight highlight;
    public final ShadowView shadowView;
    public final PopupLayer popupLayer;
    public final GradientDrawable pillBackground;
    public final Paint shadowPaint;
    public final Rect dirtyRect;
    public int lastLayoutHeight;
    public final PopupStack popupStack;
    /**
     * Full height needed to show every section, floored at the peek height by recalcHeight. It
     * stays at MAX_VALUE until the first measurement, so expandToContent sees the content as not
     * fully shown until then.
     */
    public int contentHeight;
    /**
     * Upper bound for recalcHeight's target, taken from the saved fraction or half the screen in
     * layoutForScreen; MAX_VALUE before that.
     */
    public int preferredHeight;
    public final FocusNavigator shareHelper;
    public final ResultStateHolder resultLiveData;
    /**
     * Creates the TtsPlayer through ControllerAction 15 on the first getTtsPlayer call; the panel
     * and the presenter both get that same instance.
     */
    public final LazyValue ttsPlayerLazy;
    public final TaskQueue taskQueue;
    public final LinearLayout sourceEditPanel;
    public final EditText sourceEditText;
    public Callback sessionEndListener;
    public final FocusHost focusHost;

    /**
     * Builds the view tree without any screen size; sizes, result cards, presenters, the window
     * and the enter animation come later from layoutForScreen.
     */
    public CapturePillController(Context baseContext, WindowManagerWrapper windowManager, int displayId,
            OverlayHost3 overlayHost, WindowHost windowHost) {
        // Throws a NullPointerException right away when overlayHost is null.
        overlayHost.getClass();
        this.windowManager = windowManager;
        this.displayId = displayId;
        this.overlayHost = overlayHost;
        this.windowHost = windowHost;
        // Every view and resource lookup below uses this themed wrapper rather than baseContext;
        // only pageBoxes also receives the raw baseContext.
        this.context = ThemeUtilsKt.wrapContextWithTheme(baseContext);
        insetsProvider = new CaptureCallback(this, 0);
        this.density = this.context.getResources().getDisplayMetrics().density;
        cornerRadius = this.context.getResources().getDimension(com.lorvirix.R.dimen.pt_radius) * 1.5F;
        this.shadowHeight = (int) (this.density * 11.0F * 2.5F + cornerRadius);
        settings = new AppSettings(this.context);
        CompletableJob parentJob = Jobs.supervisor();
        CoroutineDispatcher defaultDispatcher = DispatcherHolder.instance;
        // Main immediate dispatcher: launches from the UI thread start running at once instead of
        // waiting for a later loop turn.
        scope = Scopes.create(ContextElements.combine(parentJob, MainDispatcherHolder.instance.getImmediate()));
        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        dismissReason = DismissReason.SYSTEM;
        modeStore = new DefaultModeStore(this);
        blurEnabled = true;
        ResultRetranslator runner = ResultRetranslator.instance;
        translateFunction = new FunctionRef(4, runner, ResultRetranslator.class, "run",
                "run(Landroid/content/Context;Lcom/lorvirix/translation/TranslationBackend;Lcom/lorvirix/model/TranslationResult;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0, 0, 0);
        interactive = true;
        closeOnAction = true;
        editable = true;
        // The box overlay gets the display, host, window manager and raw context, so it can reach
        // the display without going through this controller.
        pageBoxes = new BoxOverlayView(this.context, scope, settings,
                new LookupHost(displayId, overlayHost, windowManager, baseContext));
        modeSelector = new CollapsiblePillView(this.context);
        sessionFeedback = true;
        scrimFrame = new FrameLayout(this.context);
        sliverHintView = new TextView(this.context);
        sliverExpanded = true;
        screenLocation = new int[2];
        // These three views take the controller itself, so their layout and drawing can read its
        // fields while it is still being constructed.
        this.rootView = new SheetLayout(this, this.context);
        this.sheetView = new SheetView(this, this.context);
        pillFrame = new ContentFrame(this, this.context);
        this.emptyHintView = new TextView(this.context);
        resultScroll = new NoFadeScrollView(this.context);
        CollapsiblePillView selector = modeSelector;
        sectionsLayout = new ResultSectionsLayout(this.context, null, 2, null);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int shadowHeightPx = this.shadowHeight;
        View pillView = inflater.inflate(com.lorvirix.R.layout.anki_pill, pillFrame, false);
        pillView.getClass();
        anchorPill = (FrameLayout) pillView;
        // Captured before setSheetHeight changes the pill's alpha, so later fades always scale
        // from the inflated value.
        anchorAlpha = anchorPill.getAlpha();
        this.handleView = new DragHandleView(this, this.context);
        BoxOverlayView boxes = pageBoxes;
        highlight = new CaptureHighlight(this.context,
                ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptAccent), cornerRadius);
        shadowView = new ShadowView(this, this.context);
        ShadowView shadow = shadowView;
        popupLayer = new PopupLayer(this.context);
        FrameLayout scrim = scrimFrame;
        pillBackground = new GradientDrawable();
        CaptureHighlight captureHighlight = highlight;
        DragHandleView handle = this.handleView;
        shadowPaint = new Paint(2);
        dirtyRect = new Rect();
        // Integer.MIN_VALUE differs from any real layout height.
        lastLayoutHeight = Integer.MIN_VALUE;
        // The popup stack is anchored to the root and draws into popupLayer, which is added above
        // the sheet further down.
        popupStack = new PopupStack(this.rootView, popupLayer, 4);
        contentHeight = Integer.MAX_VALUE;
        preferredHeight = Integer.MAX_VALUE;
        shareHelper = new FocusNavigator(scope);
        StoreConfig storeConfig = ResultStateHolder.defaultConfig;
        resultLiveData = new ResultStateHolder(scope, storeConfig);
        ControllerAction ttsFactory = new ControllerAction(this, 15);
        // Deferred: nothing creates the player until getTtsPlayer is first called in
        // layoutForScreen.
        ttsPlayerLazy = new LazyValue(ttsFactory);
        taskQueue = new TaskQueue();
        this.sourceEditPanel = new LinearLayout(this.context);
        this.sourceEditText = new EditText(this.context);
        this.emptyHintView.setGravity(17);
        PopupLayer layer = popupLayer;
        this.emptyHintView.setTextColor(ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptTextHint));
        this.emptyHintView.setTextSize(18.0F);
        ViewGroup root = this.rootView;
        int hintPadding = dp(24);
        this.emptyHintView.setPadding(hintPadding, hintPadding, hintPadding, hintPadding);
        int hintColor = ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptTextHint);
        Drawable icon = this.context.getDrawable(com.lorvirix.R.drawable.ic_touch_app);
        Drawable tintedIcon;
        TextView emptyHint;
        SheetView sheet;
        // mutate gives this drawable its own state, so tinting it does not change other uses of
        // the same resource; a missing drawable just leaves the sliver hint without an icon.
        if (icon != null && (tintedIcon = icon.mutate()) != null) {
            tintedIcon.setTint(hintColor);
            sheet = this.sheetView;
            int iconWidth = dp(16);
            int iconHeight = dp(16);
            emptyHint = this.emptyHintView;
            // 16 dp by 16 dp bounds, the same icon size that updateHintPosition reserves when it
            // measures the hint width.
            tintedIcon.setBounds(0, 0, iconWidth, iconHeight);
        } else {
            emptyHint = this.emptyHintView;
            sheet = this.sheetView;
            tintedIcon = null;
        }
        // The sliver hint starts gone and fully transparent; setSheetHeight reveals it in inverse
        // proportion to the content alpha as the sheet shrinks.
        sliverHintView.setTextColor(hintColor);
        sliverHintView.setTextSize(11.0F);
        sliverHintView.setSingleLine(true);
        sliverHintView.setEllipsize(TextUtils.TruncateAt.END);
        sliverHintView.setCompoundDrawablesRelative(tintedIcon, null, null, null);
        sliverHintView.setVisibility(8);
        sliverHintView.setAlpha(0.0F);
        // lastHintState is still null and sliverExpanded is true here, so this first call sets the
        // full expand text and a 4 dp icon gap.
        updateHint();
        resultScroll.setFillViewport(true);
        resultScroll.setVisibility(8);
        resultScroll.setVerticalFadingEdgeEnabled(true);
        resultScroll.setFadingEdgeLength(dp(24));
        // The sections fill the width and wrap their height inside the scroll view; fillViewport
        // stretches them when they are shorter than the viewport.
        resultScroll.addView(sectionsLayout, new FrameLayout.LayoutParams(-1, -2));
        this.sourceEditText.setTextColor(ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptText));
        this.sourceEditText.setTextSize(18.0F);
        this.sourceEditText.setGravity(8388659);
        this.sourceEditText.setInputType(131073);
        this.sourceEditText.setImeOptions(301989888);
        int editPadding = dp(12);
        this.sourceEditText.setPadding(editPadding, editPadding, editPadding, editPadding);
        Button doneButton = new Button(this.context);
        doneButton.setText("\u2713");
        // The done button's action is ClickAction 10; back press also closes the edit panel
        // through onBackPressed.
        doneButton.setOnClickListener(new ClickActionListener2(10, this));
        this.sourceEditPanel.setOrientation(1);
        this.sourceEditPanel.setBackgroundColor(ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptBg));
        this.sourceEditPanel.setVisibility(8);
        // A weight of 1 with zero height lets the text field take all space the done button
        // leaves.
        this.sourceEditPanel.addView(this.sourceEditText, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.gravity = 8388613;
        buttonParams.setMarginEnd(dp(12));
        buttonParams.bottomMargin = dp(8);
        this.sourceEditPanel.addView(doneButton, buttonParams);
        int backgroundColor = ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptBg);
        // The theme background at alpha 205 of 255, so captured content shows faintly through the
        // pill unless opaqueBackground raises it later.
        pillBackground.setColor(Color.argb(205, Color.red(backgroundColor), Color.green(backgroundColor),
                Color.blue(backgroundColor)));
        pillBackground.setCornerRadius(cornerRadius);
        pillBackground.setStroke(dp(1), ThemeUtilsKt.getThemeColor(this.context, com.lorvirix.R.attr.ptDivider));
        // The negative bottom inset extends the rounded shape one corner radius below the frame,
        // so only the top corners appear rounded and the bottom sits flush with the screen edge.
        pillFrame.setBackground(new InsetDrawable(pillBackground, 0, 0, 0, -(int) cornerRadius));
        pillFrame.setPadding(0, 0, 0, 0);
        pillFrame.setOutlineProvider(new RoundedOutlineProvider(0, this));
        // Clipping to the outline keeps the scroll content and the pill inside the rounded top
        // corners.
        pillFrame.setClipToOutline(true);
        // Children stack in add order: scroll content, anchor pill, empty hint, source edit panel
        // and sliver hint last, so the hint draws over everything else.
        pillFrame.addView(resultScroll, new FrameLayout.LayoutParams(-1, -1));
        pillFrame.addView(anchorPill);
        pillFrame.addView(emptyHint, new FrameLayout.LayoutParams(-1, -2, 17));
        pillFrame.addView(this.sourceEditPanel, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(-2, -2, 49);
        hintParams.topMargin = dp(3);
        pillFrame.addView(sliverHintView, hintParams);
        sheet.setOrientation(1);
        int handleHeight = dp(20);
        // The 20 dp handle row is the same dp(20) that computeAvailable, computeContentHeight and
        // the empty-hint sizing subtract or add.
        sheet.addView(handle, new LinearLayout.LayoutParams(-1, handleHeight));
        // The pill frame takes every pixel of the sheet height below the handle.
        sheet.addView(pillFrame, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        FrameLayout.LayoutParams regionParams = new FrameLayout.LayoutParams(-1, -1);
        // Root stacking from the bottom: region view, scrim, boxes, shadow, status strip, sheet,
        // popup layer, mode selector. setSheetHeight later moves the boxes directly above the
        // scrim or above the sheet.
        root.addView(captureHighlight.regionView, regionParams);
        root.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
        // The box overlay holds the scrim frame, so it can drive the scrim that lies just below
        // it.
        boxes.setScrimHolder(scrim);
        root.addView(boxes, new FrameLayout.LayoutParams(-1, -1));
        boxes.setOnBoxesLaidOut(new ControllerAction(this, 20));
        boxes.setOnBoxesSettled(new CaptureCallback(this, 4));
        boxes.setOnSessionEnded(new ControllerAction(this, 24));
        // Kept in a field rather than installed on a view.
        sessionEndListener = new ControllerFunction(this, 5);
        root.addView(shadow, new FrameLayout.LayoutParams(-1, shadowHeightPx, 48));
        GlowView2 statusStrip = captureHighlight.statusStrip;
        int heightPx = statusStrip.getHeightPx();
        root.addView(statusStrip, new FrameLayout.LayoutParams(-1, heightPx, 48));
        // Zero height at first; layoutForScreen and setSheetHeight give the sheet its real height
        // through these same layout params.
        root.addView(sheet, new FrameLayout.LayoutParams(-1, 0, 80));
        root.addView(layer, new FrameLayout.LayoutParams(-1, -1));
        float screenDensity = this.context.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams selectorParams = new FrameLayout.LayoutParams(-2, -2, 8388661);
        // The selector margins use a freshly read density, equal to the density field.
        selectorParams.topMargin = (int) (12.0F * screenDensity);
        selectorParams.setMarginEnd((int) (16.0F * screenDensity));
        root.addView(selector, selectorParams);
        selector.setOnSelect(new CaptureCallback(this, 6));
        selector.setOnCollapsedChanged(new CaptureCallback(this, 7));
        // FocusHost gets scratch arrays and rects up front, so gamepad focus searches reuse them
        // instead of allocating per move.
        FocusHost host = new FocusHost();
        host.owner = this;
        host.rootLocation = new int[2];
        host.viewLocation = new int[2];
        host.targetLocation = new int[2];
        host.candidateLocation = new int[2];
        host.viewBounds = new Rect();
        host.candidateBounds = new Rect();
        host.anchorLocation = new int[2];
        focusHost = host;
    }

    // Bits of mask: 2 drops the provenance, 4 drops the source text, 8 clears the working state.
    public static void showMessage(CapturePillController controller, String message, OcrProvenance provenance,
            String sourceText, int mask) {
        if ((mask & 2) != 0) {
            provenance = null;
        }
        if ((mask & 4) != 0) {
            sourceText = null;
        }
        // Retry is offered only when both provenance and source text survive the mask and more
        // than one OCR pack is compatible with the source language; with zero or one pack there is
        // no other engine to choose.
        boolean offerRetry = true;
        boolean isWorking;
        if ((mask & 8) != 0) {
            isWorking = false;
        } else {
            isWorking = true;
        }
        TextView emptyHint = controller.emptyHintView;
        // Any auto-translate view, shared text, reading query and pending result job are dropped
        // first, so nothing from an earlier result can show up after the message.
        controller.cancelAutoTranslate();
        controller.shareHelper.reset();
        controller.resultLiveData.setQuery(null);
        controller.clearCurrent();
        if (provenance != null && sourceText != null) {
            OcrModelManager manager = OcrModelManager.INSTANCE;
            if (OcrModelManager.compatiblePacks(controller.context, provenance.getSourceLangId()).size() <= 1) {
                offerRetry = false;
            }
        } else {
            offerRetry = false;
        }
        // The retry callbacks are attached even when offerRetry is false; the span helper receives
        // the flag together with them.
        TextFormatUtils.applyTextSpans(emptyHint, message, offerRetry, new ControllerAction(controller, 18),
                new OcrProvenanceTask(provenance, sourceText, controller));
        emptyHint.setVisibility(0);
        controller.resultScroll.setVisibility(8);
        // Runs after the scroll view is hidden, which hides the anchor pill, because
        // updateAnchorVisibility requires a visible result.
        controller.updateAnchorVisibility();
        // Clearing lastCapture means updateOverlayState offers modes only while the working state
        // is still on.
        controller.lastCapture = null;
        // Without bit 8 the overlay stays working: mask 2 shows a message while the status strip
        // keeps spinning, mask 10 drops the provenance and stops it.
        controller.working = isWorking;
        controller.highlight.statusStrip.setWorking(isWorking);
        controller.updateOverlayState();
        // Mask 2: jump without animation unless one is already running, and do not refit text
        // sizes.
        updateSheetHeight(controller, 2);
    }

    // Bit 1 of mask allows animating the change, bit 2 skips refitting the text sizes.
    public static void updateSheetHeight(CapturePillController controller, int mask) {
        int morphText = 0;
        // instant is 1 when bit 1 is clear. Mask 3 animates and skips the refit, mask 1 animates
        // and refits, mask 2 jumps and skips the refit.
        int instant = (mask & 1) != 0 ? 0 : 1;
        int refitText;
        if ((mask & 2) != 0) {
            refitText = 0;
        } else {
            refitText = 1;
        }
        // Destroyed or dismissed controllers never resize; a later resize needs a new controller.
        if (!controller.destroyed && !controller.dismissed) {
            if (controller.isInteracting()) {
                // During a drag or scroll only a pending relayout is recorded. The text is
                // refitted in place when a result is shown at or above the 20 percent peek, so the
                // fonts keep up with the finger.
                controller.pendingLayout = true;
                if (refitText != 0 && controller.isResultVisible()
                        && controller.sheetHeight >= (int) (controller.screenHeight * 0.2F)) {
                    controller.updateTextSize();
                    return;
                }
            } else {
                View emptyHint = controller.emptyHintView;
                int target;
                if (controller.collapsed) {
                    // A collapsed sheet ignores targetHeight and always goes to dp(44) plus both
                    // insets.
                    target = controller.getCollapsedHeight();
                } else {
                    int visibility = emptyHint.getVisibility();
                    target = controller.targetHeight;
                    if (visibility == 0) {
                        emptyHint.measure(View.MeasureSpec.makeMeasureSpec(controller.screenWidth, 1073741824),
                                View.MeasureSpec.makeMeasureSpec(0, 0));
                        int measuredHeight = emptyHint.getMeasuredHeight();
                        // A visible empty hint forces the sheet tall enough for it: a 300 px hint
                        // with dp(20)=40, a top inset of 2 and a bottom inset of 0 needs at least
                        // 342 px.
                        target = Math.max(target, controller.dp(20) + measuredHeight + controller.topInset
                                + controller.bottomInset);
                    }
                }
                ValueAnimator runningAnimator = controller.heightAnimator;
                int animating;
                if (runningAnimator != null && runningAnimator.isRunning()) {
                    animating = 1;
                } else {
                    animating = 0;
                }
                // Returns early only when an animation is already running toward this same target
                // and no refit is asked for or cards would not be shown at that target.
                if (animating == 0 || target != controller.lastTargetHeight
                        || refitText != 0 && controller.shouldShowCards(target)) {
                    ValueAnimator previousAnimator = controller.heightAnimator;
                    if (previousAnimator != null) {
                        // Starting a new animation always cancels the old one first, so two
                        // animators never write the height at once.
                        previousAnimator.cancel();
                    }
                    int startHeight = controller.sheetHeight;
                    // Animates when the target differs and animation is allowed, or when an
                    // animation was already running, so a running move is replaced smoothly
                    // instead of snapping.
                    if (target != startHeight && (instant == 0 || animating != 0)) {
                        TranslationPanel cards = controller.resultCards;
                        int cardsShown;
                        if (cards != null && controller.shouldShowCards(target)) {
                            cardsShown = 1;
                        } else {
                            cardsShown = 0;
                        }
                        // Font sizes are morphed only when cards are shown at the target and the
                        // start height is at least the peek; below the peek the content is faded
                        // out, so morphing would not be visible.
                        if (cardsShown != 0 && startHeight >= (int) (controller.screenHeight * 0.2F)) {
                            morphText = 1;
                        }
                        // Holds the optional TextSizeAnimation for HeightUpdateListener; it stays
                        // unset when the text jumps or no cards exist.
                        BoxedValue textAnimation = new BoxedValue();
                        if (cards != null) {
                            TextView translationView = cards.translationText;
                            TextView originalView = cards.originalText;
                            if (cardsShown != 0) {
                                ValuePair endSizes = controller.computeTextSizes(cards,
                                        controller.computeAvailable(target));
                                float endOriginal = ((Number) endSizes.first).floatValue();
                                float endTranslation = ((Number) endSizes.second).floatValue();
                                if (morphText != 0) {
                                    ValuePair startSizes = controller.computeTextSizes(cards,
                                            controller.computeAvailable(startHeight));
                                    float startOriginal = ((Number) startSizes.first).floatValue();
                                    float startTranslation = ((Number) startSizes.second).floatValue();
                                    // The minimum heights and sizes of the start height are
                                    // applied first, so the first frame matches what is on screen
                                    // before the animation moves toward the end sizes.
                                    controller.applyMinHeights(cards, controller.computeAvailable(startHeight));
                                    originalView.setTextSize(2, startOriginal);
                                    translationView.setTextSize(2, startTranslation);
                                    textAnimation.value = new TextSizeAnimation(controller, cards, startOriginal,
                                            endOriginal, startTranslation, endTranslation);
                                } else {
                                    // Without morphing the cards take their end minimum heights
                                    // and sizes at once, before the height animation starts.
                                    controller.applyMinHeights(cards, controller.computeAvailable(target));
                                    originalView.setTextSize(2, endOriginal);
                                    translationView.setTextSize(2, endTranslation);
                                }
                            }
                        }
                        controller.lastTargetHeight = target;
                        Integer startValue = startHeight;
                        // Set only when shrinking to the collapsed height: animating from 800 down
                        // to 90 stores 800 so setSheetHeight can fade the pill over that range.
                        // Any other move clears it.
                        controller.expandedMax = target != controller.getCollapsedHeight() || startHeight <= target
                                ? null : startValue;
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                        // The morphing case runs slightly longer with a decelerating curve, while
                        // plain height changes ease in and out.
                        animator.setDuration(morphText != 0 ? 240L : 220L);
                        animator.setInterpolator(morphText != 0 ? new DecelerateInterpolator()
                                : new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener(new AnimatedSizeListener(controller, startHeight, target,
                                textAnimation));
                        animator.addListener(new AnimatorEndListener(1, controller));
                        animator.start();
                        controller.heightAnimator = animator;
                        return;
                    }
                    // Instant path: apply the target directly and refit the text when a result is
                    // visible at or above the peek.
                    if (target != startHeight) {
                        controller.setSheetHeight(target);
                    }
                    if (controller.isResultVisible()
                            && controller.sheetHeight >= (int) (controller.screenHeight * 0.2F)) {
                        controller.updateTextSize();
                    }
                }
            }
        }
    }

    /**
     * Collapses only a live, expanded sheet whose edit panel is hidden and whose question field
     * has no focus, so typing is never cut off.
     */
    public static final void collapseIfIdle(CapturePillController controller) {
        if (!controller.destroyed && !controller.dismissed && !controller.collapsed
                && controller.getFocusTarget() == SheetState.NOTHING) {
            controller.collapse();
        }
    }

    public static final void onCaptureUpdated(CapturePillController controller, OneShotOverlayData capture) {
        PagePanel pagePanel = controller.panel;
        if (pagePanel != null) {
            // With a panel, only a capture the panel already accepted is updated; an unaccepted
            // one is ignored until applyCapture shows it.
            if (controller.pageHandled) {
                pagePanel.update(capture);
                return;
            }
        } else {
            CaptureService service = CaptureService.instance;
            CaptureService liveService = CaptureService.instance;
            // While the capture service runs live, the boxes are left untouched.
            if (liveService == null || !liveService.isLive()) {
                BoxOverlayView boxes = controller.pageBoxes;
                boxes.getClass();
                capture.getClass();
                // The capture is always stored, but the boxes are redrawn only in TRANSLATION
                // mode.
                boxes.data = capture;
                if (boxes.mode == OverlayMode.TRANSLATION) {
                    boxes.updateForMode();
                }
            }
        }
    }

    /**
     * Back is handled in priority order: open popups, the visible source editor, a focused
     * question field, an auto-translate view, and finally the page boxes or the sheet itself.
     */
    public static final void onBackPressed(CapturePillController controller) {
        BoxOverlayView boxes = controller.pageBoxes;
        PopupStack popups = controller.popupStack;
        if (popups.isShowing()) {
            popups.dismiss();
            return;
        }
        if (controller.getFocusTarget() == SheetState.SOURCE_EDIT) {
            View editPanel = controller.sourceEditPanel;
            // Closing the editor hides the keyboard first, then returns focus to the root when a
            // gamepad navigator exists, so directional input keeps working.
            if (editPanel.getVisibility() == 0) {
                InputMethodManager inputMethodManager =
                        controller.context.getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(controller.sourceEditText.getWindowToken(), 0);
                }
                editPanel.setVisibility(8);
                if (controller.gamepadNavigator != null) {
                    controller.rootView.requestFocus();
                }
                // Refreshes the window flags and the anchor pill now that nothing is being edited.
                controller.updateInputState();
                return;
            }
        } else if (controller.getFocusTarget() == SheetState.ASK_QUESTION) {
            AskSectionController ask = controller.askPanel;
            if (ask != null) {
                // The question field only loses focus; the sheet stays open.
                ask.hideKeyboard();
                return;
            }
        } else {
            OverlayPresenter presenter = controller.translationPanel;
            if (presenter != null && presenter.magnifier != null) {
                // An open auto-translate view is closed before anything else on the page.
                controller.cancelAutoTranslate();
                return;
            }
            if (!boxes.getHasCard()) {
                // Without an open card, a collapsed sheet also clears its page content before
                // hiding, while an expanded one just hides.
                if (controller.collapsed) {
                    controller.resetCapture();
                    controller.hide();
                    return;
                }
                controller.hide();
                return;
            }
            DefinitionBoxesController card = boxes.highlightController;
            // With a card open, back closes only that card.
            if (card != null) {
                card.closeCard();
            }
        }
    }

    /**
     * True in mode NONE, when the panel accepted the page, or, with no panel, when the boxes
     * already exist or are still pending.
     */
    public static final boolean hasPageContent(CapturePillController controller) {
        BoxOverlayView boxes = controller.pageBoxes;
        return controller.modeStore.currentMode() == OverlayMode.NONE
                || (controller.panel != null ? controller.pageHandled : boxes.getHasBoxes())
                || controller.panel == null && boxes.getPending();
    }

    /**
     * Height of the original-text card: its vertical padding plus the panel's fixed part plus the
     * text height at the configured size. A card that is gone counts as 0.
     */
    public static int measureOriginalSection(TranslationPanel km) {
        if (km.originalCard.getVisibility() != 8) {
            View card = km.originalCard;
            int paddingTop = card.getPaddingTop();
            int padding = card.getPaddingBottom() + paddingTop;
            int fixedHeight = km.measureOriginalHeight() + padding;
            ClickableTextView originalView = km.originalText;
            float textSize = km.settings.textSize();
            CharSequence text = originalView.getText();
            text.getClass();
            return km.measureTextHeight(originalView, textSize, text) + fixedHeight;
        }
        return 0;
    }

    /**
     * Records whether a capture was still working when the user expanded. A visible empty hint
     * opens only to the peek, while a result restores the normal target.
     */
    public static final void expandFromSliver(CapturePillController controller) {
        if (!controller.destroyed && !controller.dismissed) {
            controller.manuallyExpanded = true;
            controller.expandedWhileWorking = controller.working;
            if (controller.emptyHintView.getVisibility() == 0) {
                controller.expandToPeek();
                return;
            }
            controller.expandFromCollapsed();
        }
    }

    /**
     * Mirrors measureOriginalSection for the translation card: padding plus fixed part plus
     * measured text height, or 0 when the card is gone.
     */
    public static int measureTranslationSection(TranslationPanel km) {
        if (km.translationCard.getVisibility() != 8) {
            View card = km.translationCard;
            int paddingTop = card.getPaddingTop();
            int padding = card.getPaddingBottom() + paddingTop;
            int fixedHeight = km.measureTranslationHeight() + padding;
            TextView translationView = km.translationText;
            float textSize = km.settings.textSize();
            CharSequence text = translationView.getText();
            text.getClass();
            return km.measureTextHeight(translationView, textSize, text) + fixedHeight;
        }
        return 0;
    }

    /**
     * Only without a PagePanel; this mode also makes the window focusable in layoutForScreen and
     * updateInputState.
     */
    public final boolean isDefinitionsMode() {
        return panel == null && modeStore.currentMode() == OverlayMode.DEFINITIONS;
    }

    public final boolean isPairedLayout() {
        return sectionsLayout.getFixedArrangement() == StackPairMode.PAIRED;
    }

    /**
     * Needs both a current result and a visible scroll view, so a message shown after a result
     * reports false.
     */
    public final boolean isResultVisible() {
        return currentResult != null && resultScroll.getVisibility() == 0;
    }

    /**
     * A visible edit panel wins over a focused question field, and NOTHING means neither is
     * active.
     */
    public final SheetState getFocusTarget() {
        if (sourceEditPanel.getVisibility() == 0) {
            return SheetState.SOURCE_EDIT;
        }
        AskSectionController ask = askPanel;
        if (ask != null && ask.questionInput.isFocused()) {
            return SheetState.ASK_QUESTION;
        }
        return SheetState.NOTHING;
    }

    /**
     * Paired headers sit side by side, so the taller one counts; stacked headers add up, e.g. 40
     * and 36 give 40 paired and 76 stacked.
     */
    public final int getHeaderHeight(TranslationPanel km) {
        if (isPairedLayout()) {
            return Math.max(km.sourceHeader.getHeight(), km.targetHeader.getHeight());
        }
        int height = km.sourceHeader.getHeight();
        return km.targetHeader.getHeight() + height;
    }

    /**
     * Clears page content without touching the result cards. The box path cancels any pending box
     * job before fading the boxes out, so a late job cannot bring them back.
     */
    // The page decode (SessionCoroutine case 2) drives the pill under these names.
    public final void resetView() {
        this.resetCapture();
    }

    /** A collapsed pill comes back up by itself on a new page. */
    public final boolean getAutoShow() {
        return this.collapsed;
    }

    public final void show() {
        this.expandFromCollapsed();
    }

    public final void attachOcrTask(OcrHandle task) {
        this.bindSession(task);
    }

    public final void resetCapture() {
        PagePanel pagePanel = this.panel;
        if (pagePanel != null) {
            pageHandled = false;
            pagePanel.clear();
        } else {
            BoxOverlayView boxes = pageBoxes;
            boxes.data = null;
            Job job = boxes.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            boxes.pendingJob = null;
            boxes.clearSession();
            boxes.fadeOutBoxes(true);
        }
        // Boxes just left the page, so the sliver hint can move back toward the center.
        updateHintPosition();
    }

    /**
     * When the current flags report interaction and the argument differs, a running height
     * animation is cancelled and a relayout marked pending. When they report none and a relayout
     * is pending, it runs now with animation and no refit.
     */
    public final void onInteractionChanged(boolean interacting) {
        boolean wasInteracting = isInteracting();
        if (wasInteracting != interacting) {
            if (wasInteracting) {
                ValueAnimator animator = heightAnimator;
                if (animator != null) {
                    if (!animator.isRunning()) {
                        animator = null;
                    }
                    if (animator != null) {
                        animator.cancel();
                        pendingLayout = true;
                        return;
                    }
                }
            } else if (pendingLayout) {
                pendingLayout = false;
                updateSheetHeight(this, 3);
                return;
            }
        }
    }

    /**
     * Leaving the collapsed state may allow a translation that requestTranslation held back while
     * collapsed.
     */
    public final void exitCollapsed() {
        if (!collapsed) {
            return;
        }
        collapsed = false;
        GamepadNavigator navigator = gamepadNavigator;
        if (navigator != null) {
            navigator.clearHighlight();
        }
        requestTranslation();
    }

    /**
     * Only results that carry a pending translation start work here; everything else returns
     * without effect.
     */
    public final void requestTranslation() {
        TranslationResult result = currentResult;
        if (result != null) {
            PendingTranslation pendingTranslation = result.getPendingTranslation();
            if (pendingTranslation != null) {
                boolean deferred = settings.deferTranslation();
                boolean isCollapsed = collapsed;
                OverlayMode mode = modeStore.currentMode();
                mode.getClass();
                // Runs when translation is not deferred and the sheet is not collapsed, or always
                // in TRANSLATION mode, where the translation is the visible content.
                if (!deferred && !isCollapsed || mode == OverlayMode.TRANSLATION) {
                    if (Equality.areEqual(lastPendingTranslation, pendingTranslation)) {
                        return;
                    }
                    int requestId = ++translationCounter;
                    lastPendingTranslation = pendingTranslation;
                    TranslateJob job = new TranslateJob(this, pendingTranslation, requestId, null, 1);
                    translationJob = Coroutines.launch(scope, null, null, job, 3);
                }
                return;
            }
        }
    }

    /**
     * Height the sheet needs to show everything: headers, card bodies, layout top padding, visible
     * ask and words sections, the 3 or 5 dp gap, the 20 dp handle and both insets.
     */
    public final int computeContentHeight(TranslationPanel km) {
        int paddingTop = sectionsLayout.getPaddingTop();
        int headerHeight = getHeaderHeight(km);
        int bodyHeight;
        if (isPairedLayout()) {
            bodyHeight = Math.max(measureOriginalSection(km), measureTranslationSection(km));
        } else {
            int originalHeight = measureOriginalSection(km);
            bodyHeight = measureTranslationSection(km) + originalHeight;
        }
        int cardsHeight = headerHeight + bodyHeight + paddingTop;
        int sectionsHeight = 0;
        int pendingHeaderHeight = 0;
        // A section header counts only once a visible card follows it. A visible header with a
        // hidden card adds nothing; with header 30, card 200 and another header 30 plus card 100,
        // this sums 360.
        for (ValuePair row : (List<ValuePair>) getSectionRows()) {
            View header = (View) row.first;
            View card = (View) row.second;
            if (header != null && header.getVisibility() != 8) {
                pendingHeaderHeight += header.getHeight();
                if (card != null && card.getVisibility() != 8) {
                    sectionsHeight += card.getHeight() + pendingHeaderHeight;
                    pendingHeaderHeight = 0;
                }
            }
        }
        // Example at density 2, stacked: cards 500 and sections 360 give 866 with the 6 px gap,
        // and 866 + 40 + 2 + 0 = 908.
        int total = dp(isPairedLayout() ? 5 : 3) + (cardsHeight + sectionsHeight);
        return dp(20) + total + topInset + bottomInset;
    }

    /**
     * Replaces any bound session: the old collector is cancelled and the old session closed before
     * the new one is stored and collected.
     */
    public final void bindSession(OcrHandle newSession) {
        newSession.getClass();
        Job previousJob = this.sessionJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        OcrHandle previousSession = this.session;
        if (previousSession != null) {
            previousSession.finish();
        }
        this.session = newSession;
        boolean showFeedback = sessionFeedback;
        CoroutineScope taskScope = this.scope;
        if (showFeedback) {
            // Feedback is attached only while sessionFeedback is on; collection always starts.
            ControllerAction onFeedback = new ControllerAction(this, 0);
            CoroutineLauncher.launchInScope(taskScope, context, newSession, onFeedback);
        }
        this.sessionJob = Coroutines.launch(taskScope, null, null, new CollectJob(newSession, this, null, 4), 3);
    }

    /**
     * The first action hands the current result and answer to resultAction when both exist,
     * otherwise it may close the page. The second action only closes, and only when closeOnAction
     * is set.
     */
    public final void handleAction(CardAction action) {
        int ordinal = action.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenBranches.unmatched();
                return;
            }
            if (closeOnAction) {
                dismissForPage();
                return;
            }
        } else {
            TranslationResult result = currentResult;
            ResultCallback callback = this.resultAction;
            if (result != null && callback != null) {
                callback.invoke(result, getCurrentAnswer());
                return;
            }
            if (closeOnAction) {
                dismissForPage();
            }
        }
    }

    /**
     * Needs a result with non-blank original text. When export is not available the setup path
     * runs and the overlay stays open.
     */
    public final void exportToAnki() {
        TranslationResult result = currentResult;
        if (result != null && !TextChecks.isBlank(result.getOriginalText())) {
            Context ctx = this.context;
            Context applicationContext = ctx.getApplicationContext();
            boolean available = new AnkiApiContext(Objects.requireNonNull(applicationContext)).isAvailable();
            int display = this.displayId;
            if (!available) {
                ValueSupplier override = ankiSetupOverride;
                if (override != null) {
                    override.get();
                    return;
                }
                AnkiSetup.start(ctx, overlayHost, windowManager, display);
                return;
            }
            // A successful export goes to resultAction with the current answer when set, else may
            // close. A failed export still closes the page when closeOnAction is set.
            if (CardExporter.export(ctx, display, new RequestCallback(display), buildNote(result))) {
                ResultCallback callback = this.resultAction;
                if (callback != null) {
                    callback.invoke(result, getCurrentAnswer());
                    return;
                }
                if (closeOnAction) {
                    dismissForPage();
                    return;
                }
            } else if (closeOnAction) {
                dismissForPage();
            }
        }
    }

    /**
     * Routes a capture either to the PagePanel or to the box overlay, depending on whether a panel
     * is set.
     */
    public final void applyCapture(OneShotOverlayData capture) {
        OverlayMode mode = modeStore.currentMode();
        PagePanel pagePanel = this.panel;
        if (pagePanel != null) {
            OverlayMode none = OverlayMode.NONE;
            boolean handled = pageHandled;
            // Mode NONE clears an accepted panel page and shows nothing.
            if (mode == none) {
                if (handled) {
                    pageHandled = false;
                    pagePanel.clear();
                }
                return;
            }
            if (handled) {
                pagePanel.update(capture);
                return;
            }
            // The panel decides whether it accepted the capture; later captures are updated only
            // after it did.
            pageHandled = pagePanel.show(capture);
            return;
        }
        CaptureService service = CaptureService.instance;
        CaptureService liveService = CaptureService.instance;
        String noPath = null;
        // While the capture service runs live, existing boxes are cancelled, cleared and faded
        // instead of redrawn.
        if (liveService != null && liveService.isLive()) {
            BoxOverlayView boxes = pageBoxes;
            boxes.data = null;
            Job job = boxes.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            boxes.pendingJob = null;
            boxes.clearSession();
            boxes.fadeOutBoxes(true);
            return;
        }
        TranslationResult result = currentResult;
        OcrProvenance ocrProvenance;
        Category2 sourceLangId;
        // The source language comes from the result's OCR provenance and falls back to the
        // configured source language when any link is missing.
        if (result == null || (ocrProvenance = result.getOcrProvenance()) == null
                || (sourceLangId = ocrProvenance.getSourceLangId()) == null) {
            sourceLangId = settings.sourceLanguage();
        }
        BoxOverlayView boxes = pageBoxes;
        TranslationResult pathSource = currentResult;
        String screenshotPath = pathSource != null ? pathSource.getScreenshotPath() : noPath;
        TranslationResult timeSource = currentResult;
        // Without a current result the screenshot path is null and the capture time is 0.
        long capturedAtMs = timeSource != null ? timeSource.getCreatedAtMs() : 0L;
        boxes.getClass();
        mode.getClass();
        boxes.data = capture;
        boxes.language = sourceLangId;
        boxes.sourceId = screenshotPath;
        boxes.timestamp = capturedAtMs;
        boxes.mode = mode;
        // All box inputs are set before one redraw, so the boxes never render with a mix of old
        // and new settings.
        boxes.updateForMode();
    }

    /**
     * Entering the collapsed state closes popups, the auto-translate view and the gamepad
     * highlight. The flags are reset and the height is animated even when the sheet was already
     * collapsed.
     */
    public final void collapse() {
        if (!collapsed) {
            collapsed = true;
            cancelAutoTranslate();
            popupStack.dismiss();
            GamepadNavigator navigator = gamepadNavigator;
            if (navigator != null) {
                navigator.clearHighlight();
            }
        }
        manuallyExpanded = false;
        expandedWhileWorking = false;
        updateSheetHeight(this, 3);
    }

    // Places the sliver hint in the widest horizontal gap that no visible box covers.
    public final void updateHintPosition() {
        // Without a screen width yet only the hint text is refreshed; its position waits for
        // layoutForScreen.
        if (this.screenWidth <= 0) {
            updateHint();
            return;
        }
        PagePanel pagePanel = this.panel;
        Collection spans;
        if (pagePanel == null) {
            BoxOverlayView boxes = pageBoxes;
            if (pagePanel != null ? pageHandled : boxes.getHasBoxes()) {
                // Only boxes in the band from 20 dp below the collapsed sheet top to the bottom
                // inset can hide the hint, since that is where the sliver shows.
                int sheetTop = screenHeight - getCollapsedHeight();
                int visibleTop = dp(20) + sheetTop;
                int visibleBottom = screenHeight - bottomInset;
                View root = this.rootView;
                int[] location = this.screenLocation;
                root.getLocationOnScreen(location);
                Iterable rects = boxes.getBoxRects();
                ArrayList list = new ArrayList<>();
                spans = list;
                for (Rect rect : (Iterable<Rect>) rects) {
                    // Box rects are moved from screen coordinates into root coordinates before the
                    // comparison.
                    rect.offset(-location[0], -location[1]);
                    IntRange span;
                    if (rect.bottom > visibleTop && rect.top < visibleBottom) {
                        int right = rect.right;
                        int left = rect.left;
                        if (right > left) {
                            // Ranges.until yields the span left..right-1, so span.last + 1
                            // restores the right edge used below.
                            span = Ranges.until(left, right);
                        } else {
                            span = null;
                        }
                    } else {
                        span = null;
                    }
                    if (span != null) {
                        list.add(span);
                    }
                }
            } else {
                // A PagePanel or no boxes leaves nothing to avoid, and the hint stays centered
                // with its text.
                spans = EmptyListHolder.instance;
            }
        } else {
            spans = EmptyListHolder.instance;
        }
        int width = this.screenWidth;
        String hint = context.getString(com.lorvirix.R.string.capture_sliver_expand_hint);
        hint.getClass();
        TextView view = sliverHintView;
        // Hint width is the text plus the 16 dp icon plus the 4 dp gap, capped at the view's
        // maxWidth, which layoutForScreen sets to the screen width less 40 dp.
        int textWidth = (int) (float) Math.ceil(view.getPaint().measureText(hint));
        int iconSize = dp(16);
        int hintWidth = dp(4) + iconSize + textWidth;
        int maxWidth = view.getMaxWidth();
        if (hintWidth > maxWidth) {
            hintWidth = maxWidth;
        }
        int iconOnlyWidth = dp(16);
        int edge = dp(20);
        int margin = dp(12);
        int center = width / 2;
        int halfHint = hintWidth / 2;
        // The centered hint's window with a 12 dp margin: on a 1080 px screen at density 2 with a
        // 200 px hint it spans 416 to 664.
        int hintLeft = center - halfHint - margin;
        int hintRight = halfHint + center + margin;
        HintPlacement placement;
        placed: {
            free: {
                if (!spans.isEmpty()) {
                    Iterator iterator = spans.iterator();
                    IntProgression span;
                    do {
                        if (!iterator.hasNext()) {
                            break free;
                        }
                        span = (IntRange) iterator.next();
                    } while (span.first >= hintRight || span.last + 1 <= hintLeft);
                    int limit = width - edge;
                    // A screen no wider than two 20 dp edges leaves no room to search, so the hint
                    // stays centered and shows only the icon.
                    if (limit <= edge) {
                        placement = new HintPlacement(center, false);
                        break placed;
                    }
                    ArrayList merged = new ArrayList<>();
                    Iterator sorted = CollectionOps.sortedWith(spans, new RangeComparator(5)).iterator();
                    while (sorted.hasNext()) {
                        IntProgression next = (IntRange) sorted.next();
                        // Spans are clamped to the edges, sorted and merged where they touch,
                        // giving disjoint covered ranges, e.g. 300-500 and 450-700 become 300-700.
                        int start = Ranges.clampInt(next.first, edge, limit);
                        int end = Ranges.clampInt(next.last + 1, edge, limit);
                        if (end > start) {
                            int[] last = (int[]) CollectionOps.lastOrNull(merged);
                            if (last != null) {
                                int lastEnd = last[1];
                                if (start <= lastEnd) {
                                    last[1] = Math.max(lastEnd, end);
                                    continue;
                                }
                            }
                            merged.add(new int[]{start, end});
                        }
                    }
                    BoxedValue widest = new BoxedValue();
                    int size = merged.size();
                    int index = 0;
                    int gapStart = edge;
                    while (index < size) {
                        Object item = merged.get(index);
                        index++;
                        int[] range = (int[]) item;
                        // Gaps.consider sees every uncovered gap from the left edge to the right
                        // limit, here 40-300 and 700-1040.
                        Gaps.consider(widest, center, gapStart, range[0]);
                        gapStart = range[1];
                    }
                    Gaps.consider(widest, center, gapStart, limit);
                    int[] gap = (int[]) widest.value;
                    // No usable gap leaves the hint centered with the icon only.
                    if (gap == null) {
                        placement = new HintPlacement(center, false);
                        break placed;
                    }
                    int gapEnd = gap[1];
                    int gapBegin = gap[0];
                    boolean fits;
                    // Text is shown only when the gap holds the hint plus a margin on each side:
                    // 700-1040 is 340 px, at least 248 for a 200 px hint.
                    if (gapEnd - gapBegin >= margin * 2 + hintWidth) {
                        fits = true;
                    } else {
                        fits = false;
                    }
                    int half = (!fits ? iconOnlyWidth : hintWidth) / 2;
                    int minCenter = edge + half;
                    int maxCenter = limit - half;
                    int gapCenter = (gapBegin + gapEnd) / 2;
                    placement = new HintPlacement(
                            minCenter <= maxCenter ? Ranges.clampInt(gapCenter, minCenter, maxCenter) : center, fits);
                    break placed;
                }
            }
            placement = new HintPlacement(center, true);
        }
        // showText decides between the full hint and the icon alone, and updateHint applies it
        // only when it changed.
        sliverExpanded = placement.showText;
        updateHint();
        // Translation is measured from the screen center, so 870 on a 1080 px screen moves the
        // hint by 330.
        float offset = placement.center - this.screenWidth / 2.0F;
        ValueAnimator runningAnimator = this.expandAnimator;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        this.expandAnimator = null;
        if (view.getTranslationX() == offset) {
            return;
        }
        // Slides over 150 ms only while the hint is visible and animators are enabled; otherwise
        // it jumps so no invisible animation runs.
        if (view.getVisibility() == 0 && !(view.getAlpha() <= 0.0F) && ValueAnimator.areAnimatorsEnabled()) {
            ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(), offset);
            animator.setDuration(150L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new AnimationUpdater(2, this));
            animator.start();
            this.expandAnimator = animator;
            return;
        }
        view.setTranslationX(offset);
    }

    /**
     * Refits both text sizes for the current sheet height; it needs the cards and a laid-out
     * sections width.
     */
    public final void updateTextSize() {
        TranslationPanel km = resultCards;
        if (km == null || sectionsLayout.getWidth() <= 0) {
            return;
        }
        int available = computeAvailable(sheetHeight);
        applyMinHeights(km, available);
        ValuePair sizes = computeTextSizes(km, available);
        float originalSize = ((Number) sizes.first).floatValue();
        float translationSize = ((Number) sizes.second).floatValue();
        km.originalText.setTextSize(2, originalSize);
        km.translationText.setTextSize(2, translationSize);
    }

    /**
     * Stores nothing unless a result is visible and no pending mode was given.
     */
    public final void saveSheetFraction() {
        if (!isResultVisible() || hasPendingMode) {
            return;
        }
        ModeStore store = this.modeStore;
        int preferred = preferredHeight;
        int screen = this.screenHeight;
        // Collapsed or working-time expansions store -1, so the next layout starts collapsed;
        // otherwise preferred/screen clamped to 0.2..0.9, e.g. 1200 of 2000 stores 0.6.
        store.saveHeightFraction(!collapsed && !expandedWhileWorking
                ? screen <= 0 ? 0.0F : Ranges.clampFloat((float) preferred / screen, 0.2F, 0.9F)
                : -1.0F);
    }

    /**
     * Runs DelayedAction2 1 later through the sections layout's message queue rather than in the
     * current call.
     */
    public final void postLayout() {
        DelayedAction2 task = new DelayedAction2(this, 1);
        sectionsLayout.post(task);
    }

    /**
     * Ask row then words row, each a header and a card; either view is null when the inflated
     * layout lacks that id.
     */
    public final List getSectionRows() {
        ValuePair[] rows = new ValuePair[2];
        View sections = this.sectionsLayout;
        View askHeader = sections.findViewById(com.lorvirix.R.id.askHeaderRow);
        View askCard = sections.findViewById(com.lorvirix.R.id.cardAsk);
        rows[0] = new ValuePair(askHeader, askCard);
        View wordsHeader = sections.findViewById(com.lorvirix.R.id.wordsHeaderRow);
        View wordsCard = sections.findViewById(com.lorvirix.R.id.cardWords);
        rows[1] = new ValuePair(wordsHeader, wordsCard);
        return ListFactory.of(rows);
    }

    /**
     * Switching to the current mode does nothing; otherwise the mode is saved, the last capture is
     * reapplied or the page cleared, and the window flags follow.
     */
    public final void setMode(OverlayMode mode) {
        mode.getClass();
        if (modeStore.currentMode() == mode) {
            return;
        }
        modeStore.setMode(mode);
        OneShotOverlayData capture = lastCapture;
        if (capture != null) {
            applyCapture(capture);
        } else {
            resetCapture();
        }
        updateInputState();
        // The first mode constant requests any pending translation, the fourth expands a collapsed
        // sheet, the second and third need nothing extra.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    WhenBranches.unmatched();
                    return;
                }
                if (collapsed) {
                    expandFromCollapsed();
                }
            }
        } else {
            requestTranslation();
        }
        updateOverlayState();
    }

    /**
     * Bundles the result for export with the configured source language, a sentence lookup plan
     * and the current answer formatted with the chip words.
     */
    public final SentenceNote buildNote(TranslationResult result) {
        String originalText = result.getOriginalText();
        String translatedText = result.getTranslatedText();
        String screenshotPath = result.getScreenshotPath();
        Category2 sourceLanguage = settings.sourceLanguage();
        PendingTranslation pendingTranslation = result.getPendingTranslation();
        long createdAtMs = result.getCreatedAtMs();
        Long createdAt = createdAtMs;
        List words = null;
        // A creation time of 0 or less counts as unknown and is exported as null.
        Long createdAtOrNull = createdAtMs > 0L ? createdAt : null;
        SentenceCache sentenceCache = SentenceCache.instance;
        ParsedWords plan = SentenceCache.analyze(result.getOriginalText());
        Answered answer = getCurrentAnswer();
        WordsSectionController chips = chipsController;
        if (chips != null) {
            words = chips.buildWordPairs();
        }
        String extra = AnkiNotesUtils.buildContextText(answer, words == null ? EmptyListHolder.instance : words);
        return new SentenceNote(originalText, translatedText, screenshotPath, sourceLanguage, pendingTranslation,
                createdAtOrNull, plan, extra);
    }

    /**
     * Only the top padding changes, given in dp; a missing view is skipped.
     */
    public final void setTopPadding(View view, int paddingDp) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), dp(paddingDp), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Applies a height and derives all fades from it. Between the collapsed height and the 20
     * percent peek the content fades linearly: with screen 2000, peek 400 and collapsed 90, height
     * 245 gives alpha 0.5.
     */
    public final void setSheetHeight(int height) {
        this.sheetHeight = height;
        View anchor = this.sheetView;
        ViewGroup.LayoutParams layoutParams = anchor.getLayoutParams();
        // Casting assumes the sheet sits in a FrameLayout, as the constructor sets it up.
        layoutParams.getClass();
        ((FrameLayout.LayoutParams) layoutParams).height = height;
        anchor.requestLayout();
        int peekHeight = (int) (screenHeight * 0.2F);
        int collapsedHeight = getCollapsedHeight();
        float contentAlpha;
        if (height < peekHeight && peekHeight > collapsedHeight) {
            if (height <= collapsedHeight) {
                contentAlpha = 0.0F;
            } else {
                contentAlpha = (float) (height - collapsedHeight) / (peekHeight - collapsedHeight);
            }
        } else {
            contentAlpha = 1.0F;
        }
        resultScroll.setAlpha(contentAlpha);
        emptyHintView.setAlpha(contentAlpha);
        Number expanded = this.expandedMax;
        float pillFade;
        // While shrinking toward the collapsed height the pill fades over the whole move: from 800
        // to 90, height 445 gives 0.5.
        if (expanded != null) {
            int expandedHeight = expanded.intValue();
            pillFade = expandedHeight <= collapsedHeight ? 0.0F
                    : Ranges.clampFloat((float) (height - collapsedHeight) / (expandedHeight - collapsedHeight),
                            0.0F, 1.0F);
        } else {
            pillFade = 1.0F;
        }
        float baseAlpha = this.anchorAlpha;
        // The pill takes the lower of both fades, scaled by its base alpha.
        float pillAlpha = Math.min(contentAlpha, pillFade) * baseAlpha;
        anchorPill.setAlpha(pillAlpha);
        View hint = sliverHintView;
        int visibility = hint.getVisibility();
        int gone = 8;
        // A hint that is still gone gets positioned before it first appears.
        if (visibility == 8 && contentAlpha < 1.0F) {
            updateHintPosition();
        }
        hint.animate().cancel();
        // The sliver hint mirrors the content alpha and is gone only at full content alpha.
        hint.setAlpha(1.0F - contentAlpha);
        boolean hidden = false;
        hint.setVisibility(!(contentAlpha >= 1.0F) ? 0 : gone);
        handleView.setAlpha(contentAlpha);
        if (contentAlpha <= 0.0F) {
            hidden = true;
        }
        sheetHidden = hidden;
        // The boxes sit just above the scrim while the sheet shows, and above the sheet once the
        // sheet is fully faded, so they stay visible over the sliver.
        if (!hidden) {
            anchor = scrimFrame;
        }
        ViewGroup root = this.rootView;
        BoxOverlayView boxes = pageBoxes;
        // Moving a view causes a relayout, so it is skipped when the order already matches.
        if (root.indexOfChild(boxes) == root.indexOfChild(anchor) + 1) {
            return;
        }
        root.removeView(boxes);
        root.addView(boxes, root.indexOfChild(anchor) + 1);
    }

    /**
     * Sets up the overlay for a screen of the given size with an optional screenshot. It computes
     * heights, draws the shadow and the blurred backdrop, builds the result sections, panels and
     * presenters, adds the window, and then slides the sheet in.
     */
    public final void layoutForScreen(int width, int height, Bitmap screenshot) {
        int bitmapWidth = width;
        // A destroyed controller ignores layout; nothing is created or added.
        if (destroyed) {
            return;
        }
        this.screenWidth = width;
        this.screenHeight = height;
        this.hasPendingMode = this.pendingMode != null;
        int hintWidth = width - dp(40);
        int minHintWidth = dp(48);
        // Hint max width is the screen width less 40 dp, but at least 48 dp.
        int maxHintWidth = hintWidth < minHintWidth ? minHintWidth : hintWidth;
        sliverHintView.setMaxWidth(maxHintWidth);
        int top = topInset = dp(1);
        View frame = this.pillFrame;
        frame.setPadding(0, top, 0, 0);
        float fraction = getSavedFraction();
        int preferred;
        // No saved fraction means half the screen; a saved one is clamped to 20..90 percent, e.g.
        // 0.6 on a 2000 px screen gives 1200.
        if (fraction <= 0.0F) {
            preferred = (int) (height * 0.5F);
        } else {
            float screen = height;
            preferred = Ranges.clampInt(Rounding.roundToInt(fraction * screen), (int) (screen * 0.2F),
                    (int) (screen * 0.9F));
        }
        preferredHeight = preferred;
        float screenH = height;
        // Every layout starts at the 20 percent peek; recalcHeight later grows it toward
        // preferredHeight.
        targetHeight = sheetHeight = (int) (0.2F * screenH);
        View sheet = this.sheetView;
        ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
        layoutParams.getClass();
        ((FrameLayout.LayoutParams) layoutParams).height = sheetHeight;
        // A negative fraction restores the collapsed state saved earlier.
        if (fraction < 0.0F) {
            collapsed = true;
            setSheetHeight(getCollapsedHeight());
        }
        if (width < 1) {
            bitmapWidth = 1;
        }
        int bitmapHeight = this.shadowHeight;
        if (bitmapHeight < 1) {
            bitmapHeight = 1;
        }
        // The shadow bitmap is at least 1 by 1 px, so a zero width or zero shadow height still
        // yields a valid bitmap.
        Bitmap shadow = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        shadow.getClass();
        Canvas canvas = new Canvas(shadow);
        Paint paint = new Paint(1);
        paint.setColor(Color.argb(200, 0, 0, 0));
        float screenDensity = this.density;
        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.OUTER;
        paint.setMaskFilter(new BlurMaskFilter(screenDensity * 11.0F, blur));
        float shadowH = bitmapHeight;
        float radius = this.cornerRadius;
        // The rounded rect starts one radius above the bitmap bottom and reaches far below it, so
        // only its top edge and the outer glow of the blur land in the bitmap.
        canvas.drawRoundRect(0.0F, shadowH - radius, bitmapWidth, shadowH * 3.0F, radius, radius, paint);
        shadowBitmap = shadow;
        shadowView.invalidate();
        boolean opaque = opaqueBackground;
        ContextThemeWrapper ctx = this.context;
        // An opaque background replaces the alpha 205 fill from the constructor with alpha 247.
        if (opaque) {
            int backgroundColor = ThemeUtilsKt.getThemeColor(ctx, com.lorvirix.R.attr.ptBg);
            int argb = Color.argb(247, Color.red(backgroundColor), Color.green(backgroundColor),
                    Color.blue(backgroundColor));
            pillBackground.setColor(argb);
        }
        if (screenshot != null) {
            Bitmap blurred;
            done: {
                failed: {
                    // A recycled or empty screenshot leaves blurredBitmap null.
                    if (!screenshot.isRecycled() && screenshot.getWidth() > 0 && screenshot.getHeight() > 0) {
                        // Downscaling by 6 keeps the blur cheap: a 1920 by 1080 shot becomes 320
                        // by 180, i.e. 57600 ints per array.
                        int scaledWidth = screenshot.getWidth() / 6;
                        if (scaledWidth < 1) {
                            scaledWidth = 1;
                        }
                        int rawHeight = screenshot.getHeight() / 6;
                        int scaledHeight = rawHeight < 1 ? 1 : rawHeight;
                        Bitmap scaled;
                        try {
                            scaled = Bitmap.createScaledBitmap(screenshot, scaledWidth, scaledHeight, true);
                        } catch (Exception e) {
                            break failed;
                        }
                        scaled.getClass();
                        int pixelWidth = scaled.getWidth();
                        int pixelHeight = scaled.getHeight();
                        if (pixelWidth >= 2 && pixelHeight >= 2) {
                            int count = pixelWidth * pixelHeight;
                            int[] pixels = new int[count];
                            int[] scratch = new int[count];
                            scaled.getPixels(pixels, 0, pixelWidth, 0, 0, pixelWidth, pixelHeight);
                            // Three rounds of two passes that swap between both arrays, so the
                            // final pixels end up back in pixels.
                            for (int pass = 0; pass < 3; pass++) {
                                BoxBlur.pass(pixels, scratch, pixelWidth, pixelHeight, true);
                                BoxBlur.pass(scratch, pixels, pixelWidth, pixelHeight, false);
                            }
                            blurred = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
                            blurred.setPixels(pixels, 0, pixelWidth, 0, 0, pixelWidth, pixelHeight);
                        } else {
                            // Images under 2 px in either side are used unblurred.
                            blurred = scaled;
                        }
                        // The scaled copy is recycled only when a new blurred bitmap replaced it.
                        if (blurred != scaled) {
                            scaled.recycle();
                        }
                        break done;
                    }
                }
                blurred = null;
            }
            blurredBitmap = blurred;
            // The whole screen is marked dirty, so the frame redraws the new backdrop in full.
            dirtyRect.set(0, 0, width, height);
            frame.invalidate();
        }
        // The sheet starts pushed down by its own height; the animation at the end brings it to 0.
        sheet.setTranslationY(sheetHeight);
        Sides insets = (Sides) this.insetsProvider.invoke(ctx);
        int contentWidth = width - insets.left - insets.right;
        int divider = dp(1);
        int paired;
        // Paired layout needs each half, after a 1 dp divider, to be at least 300 dp: at density
        // 2, width 2400 gives 1199 ≥ 600 and pairs, width 1080 gives 539 and stacks.
        if (contentWidth <= 0 || (contentWidth - divider) / 2 < (int) (300.0F * screenDensity)) {
            paired = 0;
        } else {
            paired = 1;
        }
        ResultSectionsLayout sections = this.sectionsLayout;
        // Sections are re-inflated on every layout, so the arrangement and paddings match the new
        // width.
        sections.removeAllViews();
        sections.setFixedArrangement(paired != 0 ? StackPairMode.PAIRED : StackPairMode.STACKED);
        int sidePadding = dp(12);
        sections.setPadding(sidePadding, 0, sidePadding,
                ctx.getResources().getDimensionPixelSize(com.lorvirix.R.dimen.pt_anki_pill_clearance));
        LayoutInflater.from(ctx).inflate(com.lorvirix.R.layout.results_sections, sections, true);
        setTopPadding(sections.findViewById(com.lorvirix.R.id.targetHeaderRow), 8);
        setTopPadding(sections.findViewById(com.lorvirix.R.id.sourceHeaderRow), paired != 0 ? 8 : 6);
        setTopPadding(sections.findViewById(com.lorvirix.R.id.askHeaderRow), 8);
        setTopPadding(sections.findViewById(com.lorvirix.R.id.wordsHeaderRow), 8);
        TtsPlayer tts = getTtsPlayer();
        PopupStack popups = popupStack;
        SheetView sheetParent = this.sheetView;
        AppSettings appSettings = this.settings;
        CoroutineScope taskScope = this.scope;
        // The result panel shares the TtsPlayer and popup stack with the rest of the overlay.
        TranslationPanel cards = new TranslationPanel(sheetParent, ctx, appSettings, taskScope, tts, popups);
        cards.setOnContentChanged(new ControllerAction(this, 1));
        ControllerAction onPillTap = new ControllerAction(this, 9);
        ControllerAction onPillLongPress = new ControllerAction(this, 10);
        FrameLayout pill = this.anchorPill;
        // The pill drag helper is created for its effect on the pill alone; no reference is kept.
        new PillDragHelper(pill, onPillTap, onPillLongPress);
        cards.onBlurTapped = new ControllerAction(this, 11);
        cards.onEffPositionChanged = new ControllerAction(this, 12);
        float surfaceAlpha;
        if (opaqueBackground) {
            surfaceAlpha = 0.96F;
        } else {
            surfaceAlpha = 0.8F;
        }
        int cardColor = CardColors.cardColorWithAlpha(ctx, surfaceAlpha);
        cards.originalCard.setCardBackgroundColor(cardColor);
        cards.translationCard.setCardBackgroundColor(cardColor);
        for (Number id : (List<Number>) (List) ListFactory.of(new Integer[]{com.lorvirix.R.id.cardAsk,
                com.lorvirix.R.id.cardWords})) {
            MaterialCardView card = (MaterialCardView) sections.findViewById(id.intValue());
            if (card != null) {
                card.setCardBackgroundColor(CardColors.cardColorWithAlpha(ctx, surfaceAlpha));
            }
        }
        cards.onBlurToggled = new ControllerAction(this, 13);
        boolean blur2 = this.blurEnabled;
        // The panel's blur flag is synced from the controller before its actions are built.
        if (cards.blurEnabled != blur2) {
            cards.blurEnabled = blur2;
            cards.refreshActions();
        }
        cards.onBlurCycled = new ControllerAction(this, 14);
        cards.refreshActions();
        cards.onBlurHiddenToggled = new CaptureCallback(this, 1);
        AppSettings editorSettings = this.settings;
        SourceEditor editor = new SourceEditor(ctx, editorSettings);
        editor.onSubmit = new ControllerAction(this, 16);
        cards.onOpenEditor = new BoundAction(6, this, editor);
        cards.bindActions(cards.onOpenEditor::invoke);
        cards.updateOverflowActions();
        // Registered with the popup stack so popup dismissals reach the controller.
        ViewVisibilityListener popupListener = new ViewVisibilityListener(this);
        PopupStack stack = popupStack;
        stack.getClass();
        stack.listeners.add(popupListener);
        resultCards = cards;
        OverlayHost3 host = hostless ? null : this.overlayHost;
        TtsPlayer presenterTts = getTtsPlayer();
        TaggedHolder anchor = new TaggedHolder(cards);
        // The presenter reads this layout's screen size through the supplier.
        Supplier screenSize = () -> new Point(width, height);
        ControllerAction onPresenterClosed = new ControllerAction(this, 2);
        LambdaDispatcher presenterEvents = new LambdaDispatcher(5, this);
        WindowManagerWrapper manager = this.windowManager;
        int display = this.displayId;
        OverlayPresenter presenter = new OverlayPresenter(ctx, manager, display, host, taskScope, presenterTts, anchor,
                screenSize, true, false, onPresenterClosed, presenterEvents);
        translationPanel = presenter;
        TranslationResultHandler wordsCallbacks = new TranslationResultHandler(this);
        Integer wordsBackground = ThemeUtilsKt.compositeColorOverAlpha(CardColors.cardColorWithAlpha(ctx, surfaceAlpha),
                ThemeUtilsKt.getThemeColor(ctx, com.lorvirix.R.attr.ptBg));
        SheetView wordsParent = this.sheetView;
        AppSettings wordsSettings = this.settings;
        WordsSectionController words = new WordsSectionController(wordsParent, ctx, wordsSettings, wordsCallbacks,
                wordsBackground);
        words.collapseCallback = new ControllerAction(this, 3);
        words.onUpdatedListener = new Dismissable(this, 4);
        words.observeFlows(taskScope);
        chipsController = words;
        Callback4 panelCallback = new Callback4(cards, 0);
        ControllerAction onWordsOpened = new ControllerAction(this, 5);
        ControllerAction onWordsClosed = new ControllerAction(this, 6);
        // The words loader: the tap spans of a text (the loader the definitions highlight uses).
        ContextLoader suspendAction = new ContextLoader(0, ctx);
        ControllerAction onBridgeChanged = new ControllerAction(this, 7);
        // The bridge joins the words section and the auto-translate presenter; its state is
        // collected in the controller's scope.
        WordsPanelBridge bridge = new WordsPanelBridge(words, presenter, panelCallback, onWordsOpened, onWordsClosed,
                suspendAction, onBridgeChanged);
        ControllerAction onShareChanged = new ControllerAction(this, 8);
        shareHelper.onChanged = onShareChanged;
        Coroutines.launch(taskScope, null, null, new CollectJob(this, bridge, null, 5), 3);
        AskCallbacks askCallbacks = new AskCallbacks(this);
        SheetView askParent = this.sheetView;
        AppSettings askSettings = this.settings;
        ResultStateHolder stateHolder = resultLiveData;
        PopupStack askPopups = popupStack;
        AskSectionController ask = askPanel = new AskSectionController(askParent, ctx, askSettings, stateHolder,
                askPopups, askCallbacks);
        Coroutines.launch(taskScope, null, null, new CollectJob(this, ask, null, 6), 3);
        ApplyInsetsListener insetsListener = new ApplyInsetsListener(1, this);
        View root = this.rootView;
        root.setOnApplyWindowInsetsListener(insetsListener);
        int useGamepad;
        // Gamepad navigation needs both the setting and a connected gamepad; otherwise only
        // definitions mode makes the window focusable.
        if (gamepadEnabled && InputDevices.hasGamepad(ctx)) {
            useGamepad = 1;
        } else {
            useGamepad = 0;
        }
        boolean focusable = useGamepad != 0 || isDefinitionsMode();
        // The window is added only after every child exists, sized to the full screen.
        this.windowHost.addOverlay(root, width, height, focusable);
        RectF region = null;
        Coroutines.launch(taskScope, null, null, new CollectJob(this, null, null, 2), 3);
        LiveRegion spec = this.liveRegion;
        CaptureHighlight captureHighlight = highlight;
        BloomOverlayView regionView = captureHighlight.regionView;
        if (spec != null) {
            LiveRegion activeSpec;
            // An empty spec counts as no region; otherwise its fractions scale to pixels, e.g.
            // left 0.1, top 0.2, right 0.9, bottom 0.5 on 1080 by 2400 gives 108, 480, 972, 1200.
            if (!spec.isEmpty()) {
                activeSpec = spec;
            } else {
                activeSpec = null;
            }
            if (activeSpec != null) {
                float left = activeSpec.left;
                float screenW = width;
                float topPx = activeSpec.top * screenH;
                float rightPx = activeSpec.right * screenW;
                float bottomPx = activeSpec.bottom * screenH;
                region = new RectF(left * screenW, topPx, rightPx, bottomPx);
            }
        }
        regionView.setRegion(region);
        // The display stroke shows only when no live region spec exists.
        regionView.setDisplayStroke(spec == null);
        Float startAlpha = 0.0F;
        // Region and status strip fade in from 0 over 220 ms, and the region then pulses once.
        CaptureHighlight.fade(regionView, 1.0F, 220L, startAlpha);
        CaptureHighlight.fade(captureHighlight.statusStrip, 1.0F, 220L, startAlpha);
        regionView.startPulse();
        // With a gamepad the root takes focus without the default highlight, since the navigator
        // draws its own.
        if (useGamepad != 0) {
            root.setFocusable(true);
            root.setFocusableInTouchMode(true);
            root.setDefaultFocusHighlightEnabled(false);
            root.requestFocus();
            FocusHost navigationHost = this.focusHost;
            gamepadNavigator = new GamepadNavigator(ctx, navigationHost);
        }
        PreDrawListener drawListener = new PreDrawListener(0, this);
        // The pre-draw listener is kept so release can remove it.
        root.getViewTreeObserver().addOnPreDrawListener(drawListener);
        preDrawListener = drawListener;
        sheet.animate().translationY(0.0F).setDuration(280L).setInterpolator(new DecelerateInterpolator())
                .setListener(new SwitchingAnimatorListener(4, this)).start();
        // The window is up: the frozen review panel's screen updates its buttons.
        Function2 shown = this.onShown;
        if (shown != null) {
            shown.invoke(null, null);
        }
    }

    /**
     * An installed retranslate handler takes over; otherwise an engine-choice dialog for the
     * provenance's language opens as an overlay alert.
     */
    public final void retranslate(OcrProvenance provenance, String sourceText) {
        Function2 handler = this.retranslateHandler;
        if (handler != null) {
            handler.invoke(provenance, sourceText);
            return;
        }
        WindowManagerWrapper manager = this.windowManager;
        int display = this.displayId;
        ContextThemeWrapper ctx = this.context;
        OverlayHost3 host = this.overlayHost;
        OverlayAlertBuilder builder = new OverlayAlertBuilder(ctx, host, manager, display);
        EngineDialogs.showEngineChoice(builder, ctx, provenance.getSourceLangId(), provenance.getEngineToken(),
                new OcrProvenanceTask(this, provenance, sourceText), new DispatchLambda(7, this, provenance), null, 64);
        builder.show();
    }

    /**
     * The 44 dp sliver plus both insets: at density 2 with a top inset of 2 and no bottom inset it
     * is 90 px.
     */
    public final int getCollapsedHeight() {
        int top = this.topInset;
        return dp(44) + top + bottomInset;
    }

    /**
     * The pill shows only alongside a visible result, and hides while the source editor or
     * question field is active.
     */
    public final void updateAnchorVisibility() {
        int visibility = resultScroll.getVisibility() == 0 && getFocusTarget() == SheetState.NOTHING ? 0 : 8;
        anchorPill.setVisibility(visibility);
    }

    /**
     * Marks the overlay dismissed by the user and animates it out over 200 ms; DelayedAction2 3
     * runs when the slide ends.
     */
    public final void hide() {
        if (!destroyed && !dismissed) {
            dismissed = true;
            dismissReason = DismissReason.USER;
            cancelAutoTranslate();
            popupStack.dismiss();
            GamepadNavigator navigator = gamepadNavigator;
            if (navigator != null) {
                navigator.clearHighlight();
            }
            CaptureHighlight captureHighlight = highlight;
            CaptureHighlight.fade(captureHighlight.regionView, 0.0F, 200L, null);
            CaptureHighlight.fade(captureHighlight.statusStrip, 0.0F, 200L, null);
            modeSelector.hideAnimated();
            sheetView.animate().translationY(sheetHeight).setDuration(200L).setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new DelayedAction2(this, 3)).start();
        }
    }

    /**
     * Any visible ask or words card removes both minimum heights, since the cards then share the
     * space with those sections; otherwise the cards split the available height.
     */
    public final void applyMinHeights(TranslationPanel km, int available) {
        List rows = getSectionRows();
        if (!rows.isEmpty()) {
            Iterator iterator = rows.iterator();
            while (iterator.hasNext()) {
                View card = (View) ((ValuePair) iterator.next()).second;
                if (card != null && card.getVisibility() != 8) {
                    km.originalCard.setMinimumHeight(0);
                    km.translationCard.setMinimumHeight(0);
                    return;
                }
            }
        }
        ValuePair split = computeSplit(km, available);
        int originalHeight = ((Number) split.first).intValue();
        int translationHeight = ((Number) split.second).intValue();
        km.originalCard.setMinimumHeight(originalHeight);
        km.translationCard.setMinimumHeight(translationHeight);
    }

    /**
     * Cards show only at or above the 20 percent peek, with a visible result and a laid-out
     * sections width.
     */
    public final boolean shouldShowCards(int height) {
        return resultCards != null && isResultVisible() && sectionsLayout.getWidth() > 0
                && height >= (int) (screenHeight * 0.2F);
    }

    /**
     * The window becomes focusable while editing, with a gamepad, or in definitions mode; editing
     * passes its own flag to windowHost.
     */
    public final void updateInputState() {
        SheetState focus = getFocusTarget();
        SheetState none = SheetState.NOTHING;
        boolean fallback = false;
        boolean editing;
        if (focus != none) {
            editing = true;
        } else {
            editing = false;
        }
        boolean focusable = editing || gamepadNavigator != null || isDefinitionsMode() ? true : fallback;
        windowHost.updateFlags(rootView, focusable, editing);
        updateAnchorVisibility();
    }

    /**
     * Nothing updates after dismissal or while the selector is hidden; without a capture or work
     * the selector gets no modes.
     */
    public final void updateOverlayState() {
        if (!dismissed && !modeSelectorHidden) {
            Map profiles = LanguageProfiles.profiles;
            AppSettings appSettings = this.settings;
            ReadingType labels = LanguageProfiles.getProfile(appSettings.sourceLanguage()).readingType;
            List modes;
            if (lastCapture == null && !this.working) {
                modes = EmptyListHolder.instance;
            } else {
                Iterable available = modeStore.availableModes();
                ArrayList list = new ArrayList<>();
                for (Object item : available) {
                    OverlayMode mode = (OverlayMode) item;
                    // Without a PagePanel, only modes the box overlay supports are offered.
                    if (panel == null && !pageBoxes.getSupportedModes().contains(mode)) {
                        continue;
                    }
                    list.add(item);
                }
                modes = list;
            }
            OverlayMode current = modeStore.currentMode();
            // The selector's collapsed state comes straight from preferences, not from this
            // controller.
            boolean pillCollapsed = appSettings.prefs.getBoolean("capture_overlay_pill_collapsed", false);
            boolean isWorking = this.working;
            modeSelector.setItems(modes, labels, current, pillCollapsed, isWorking);
        }
    }

    /**
     * Recomputes the wanted height from content. contentHeight is floored at the peek, and the
     * target is clamped between the peek and preferredHeight.
     */
    /**
     * Shows the group translations in the translation card, one paragraph per group.
     */
    public final void showSegments(List segments) {
        TranslationPanel km = resultCards;
        if (km != null) {
            km.translationText.setText((CharSequence) CollectionsKt.joinToString(segments, "\n\n", "", "", -1, "...", null));
        }
    }

    public final void clearSegments() {
        this.segments = null;
    }

    /** The sheet is sized again for the text shown. */
    public final void refreshLayout() {
        recalcHeight();
    }

    public final void recalcHeight() {
        TranslationPanel km = resultCards;
        if (km != null && isResultVisible() && pillFrame.getHeight() > 0 && sectionsLayout.getWidth() > 0) {
            int needed = computeContentHeight(km);
            int screen = this.screenHeight;
            int peekHeight = (int) (screen * 0.2F);
            contentHeight = needed >= peekHeight ? needed : peekHeight;
            int preferred = preferredHeight;
            if (screen <= 0) {
                if (needed < 0) {
                    needed = 0;
                }
            } else {
                int minHeight = (int) (screen * 0.2F);
                // With screen 2000, peek 400 and preferred 1000, needing 1300 gives 1000 and
                // needing 250 gives 400. A preferred value below the peek is raised to the peek.
                needed = Ranges.clampInt(needed, minHeight, preferred < minHeight ? minHeight : preferred);
            }
            targetHeight = needed;
            updateSheetHeight(this, 1);
        }
    }

    /**
     * Applies the expand text or an empty string only when sliverExpanded changed since the last
     * call.
     */
    public final void updateHint() {
        if (Equality.areEqual(lastHintState, sliverExpanded)) {
            return;
        }
        lastHintState = sliverExpanded;
        CharSequence text = sliverExpanded
                ? context.getText(com.lorvirix.R.string.capture_sliver_expand_hint) : "";
        TextView view = sliverHintView;
        view.setText(text);
        view.setCompoundDrawablePadding(sliverExpanded ? dp(4) : 0);
    }

    /**
     * Shows a result in the cards. It needs layoutForScreen to have built them, and otherwise does
     * nothing.
     */
    public final void showResult(TranslationResult result) {
        TranslationPanel km = resultCards;
        if (km == null) {
            return;
        }
        OverlayPresenter presenter = translationPanel;
        TranslationResult noResult = null;
        if (presenter != null && presenter.magnifier != null) {
            TranslationResult previous = currentResult;
            // An auto-translate view for different original text is closed first.
            if (!Equality.areEqual(previous != null ? previous.getOriginalText() : null, result.getOriginalText())) {
                cancelAutoTranslate();
            }
        }
        HeldTranslation holder = resultHolder;
        // A result not held by resultHolder is new, so the old holder and its job are cleared.
        if ((holder != null ? holder.result : null) != result) {
            clearCurrent();
        }
        currentResult = result;
        SentenceInfo query = TranslationServicesLauncher.buildDictionaryRequest(result.getOriginalText(), result.getLangContext());
        resultLiveData.setQuery(query);
        GamepadNavigator navigator = gamepadNavigator;
        if (navigator != null) {
            navigator.clearHighlight();
        }
        emptyHintView.setVisibility(8);
        View scroll = this.resultScroll;
        scroll.setVisibility(0);
        updateAnchorVisibility();
        working = false;
        highlight.statusStrip.setWorking(false);
        updateOverlayState();
        HeldTranslation currentHolder = resultHolder;
        // After clearCurrent, the holder still matches only when this result came from it, and
        // then the cards bind it as a retranslation.
        boolean retranslated = (currentHolder != null ? currentHolder.result : noResult) == result;
        boolean hasScreenshot = result.getScreenshotPath() != null;
        km.setOriginalSegments(result.getSegments());
        km.showOcrSource(result.getOcrProvenance(), hasScreenshot);
        km.showTranslation(result, retranslated);
        km.updateLabels();
        km.refreshOriginalSection();
        km.refreshTranslationSection();
        WordsSectionController words = chipsController;
        if (words != null) {
            words.updateVisibility();
        }
        // Taps on the original text report a character offset to CaptureCallback 2.
        km.originalText.setOnTapAtOffset(new CaptureCallback(this, 2));
        String originalText = result.getOriginalText();
        FocusNavigator share = shareHelper;
        share.getClass();
        originalText.getClass();
        // Shared text is reloaded only when the original text changed; the cached result is
        // refreshed every time.
        if (!Equality.areEqual(share.getCurrentText(), originalText)) {
            String textToLoad = result.getOriginalText();
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            share.load(applicationContext, textToLoad);
        }
        share.cacheResult(result.getOriginalText(), result.getTranslatedText(), result.getBackendDisplayName());
        // Sizes the sheet for the new content before DelayedAction2 0 runs on the scroll view, and
        // the translation request comes last.
        recalcHeight();
        scroll.post(new DelayedAction2(this, 0));
        requestTranslation();
    }

    /**
     * Splits the space under the headers: paired cards each get all of it, stacked cards share it
     * by measured height. From 600 px with 100 and 300 measured, that is 150 and 450.
     */
    public final ValuePair computeSplit(TranslationPanel km, int height) {
        int available = height - sectionsLayout.getPaddingTop() - dp(isPairedLayout() ? 5 : 3) - getHeaderHeight(km);
        if (available < 0) {
            available = 0;
        }
        if (isPairedLayout()) {
            return new ValuePair(available, available);
        }
        int originalHeight = measureOriginalSection(km);
        int translationHeight = measureTranslationSection(km);
        int total = originalHeight + translationHeight;
        // A total of at least 1 avoids a division by zero when both cards measure nothing.
        if (total < 1) {
            total = 1;
        }
        return new ValuePair(originalHeight * available / total, available * translationHeight / total);
    }

    /**
     * Opens source or target language setup. Unless overridden, the overlay closes first, and a
     * setup handler may take over before the activity is started.
     */
    public final void openSourceOrTarget(boolean source) {
        ClickAction2 override = languageSetupOverride;
        if (override != null) {
            override.invoke(source);
            return;
        }
        TranslationResult result = currentResult;
        String screenshotPath = result != null ? result.getScreenshotPath() : null;
        dismissForPage();
        // Newer service handlers apply only from API 30 and outside legacy builds.
        PopupController2 handler = (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30
                ? ModernPlatform.INSTANCE : LegacyPlatform.INSTANCE).getPopupController();
        if (handler != null && handler.handleLanguageSetup(this.displayId, screenshotPath, new SetupResult(0, source))) {
            return;
        }
        LanguageSetupActivity.sourceHolder = null;
        String mode = source ? "source" : "target";
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, LanguageSetupActivity.class).putExtra("mode", mode);
        intent.setFlags(268435456);
        WeakReference activityRef = LorviRixApplication.instance;
        Integer trackedDisplay = DisplayIdProvider.currentDisplayId();
        // The activity launches on the tracked display when one is known, else on this overlay's
        // display.
        int launchDisplay = trackedDisplay != null ? trackedDisplay.intValue() : this.displayId;
        applicationContext.startActivity(intent,
                ActivityOptions.makeBasic().setLaunchDisplayId(launchDisplay).toBundle());
    }

    /**
     * Already showing all content allows growth to 90 percent of the screen; otherwise preferred
     * becomes the current height, and recalcHeight keeps the sheet from growing past it.
     */
    public final void expandToContent() {
        exitCollapsed();
        manuallyExpanded = true;
        expandedWhileWorking = false;
        int current = this.sheetHeight;
        preferredHeight = current >= contentHeight ? (int) (screenHeight * 0.9F) : current;
        targetHeight = current;
        recalcHeight();
        updateSheetHeight(this, 3);
        updateOverlayState();
    }

    /**
     * Sheet height left for sections after the 20 dp handle and insets, never negative.
     */
    public final int computeAvailable(int height) {
        int available = height - dp(20) - topInset - bottomInset;
        if (available < 0) {
            return 0;
        }
        return available;
    }

    /**
     * Runs once. The height fraction is saved, then jobs, session, TTS, words, boxes, gamepad and
     * pre-draw listener are torn down. The window goes away now or after running animations
     * finish, bitmaps are recycled, the scope is cancelled, and closeListener gets the reason
     * last.
     */
    public final void release() {
        if (!destroyed) {
            destroyed = true;
            saveSheetFraction();
            ValueAnimator animator = heightAnimator;
            if (animator != null) {
                animator.cancel();
            }
            cancelAutoTranslate();
            popupStack.release();
            Job job = this.sessionJob;
            if (job != null) {
                job.cancel(null);
            }
            OcrHandle currentSession = this.session;
            if (currentSession != null) {
                currentSession.finish();
            }
            this.session = null;
            TranslationPanel cards = resultCards;
            if (cards != null) {
                TranslationController controller = cards.translationController;
                if (controller != null) {
                    Job controllerJob = (Job) controller.session;
                    if (controllerJob != null) {
                        controllerJob.cancel(null);
                    }
                    SpeechScope.cancel();
                    SpeechEngineHelper.stopSpeech();
                }
                cards.translationController = null;
            }
            WordsSectionController words = chipsController;
            if (words != null) {
                words.isRetryPending = false;
                words.handler.removeCallbacks(words.hideRunnable);
                words.wordsPresenter.release();
            }
            BoxOverlayView boxes = pageBoxes;
            Job boxesJob = boxes.pendingJob;
            if (boxesJob != null) {
                boxesJob.cancel(null);
            }
            boxes.pendingJob = null;
            boxes.clearSession();
            boxes.boxView = null;
            boxes.removeAllViews();
            GamepadNavigator navigator = gamepadNavigator;
            if (navigator != null) {
                FocusHost navigationHost = navigator.host;
                navigator.stopRepeat();
                navigator.stickActive = false;
                navigator.triggerActive = false;
                if (navigator.frameCallbackPosted) {
                    navigator.frameCallbackPosted = false;
                    Choreographer.getInstance().removeFrameCallback(navigator.frameCallback);
                }
                navigationHost.clear();
                navigator.pressedView = null;
                navigationHost.setHighlight(null, null);
            }
            gamepadNavigator = null;
            PreDrawListener drawListener = preDrawListener;
            SheetLayout root = this.rootView;
            if (drawListener != null) {
                root.getViewTreeObserver().removeOnPreDrawListener(drawListener);
            }
            preDrawListener = null;
            boolean noPendingAnimations = ((LinkedHashSet) root.keyRouter.running).isEmpty();
            WindowHost host = this.windowHost;
            // A window still running animations is removed by ControllerAction 17 when they go
            // idle.
            if (!noPendingAnimations && host.isAttached(root)) {
                root.keyRouter.runWhenIdle(new ControllerAction(this, 17));
            } else {
                host.removeOverlay(root);
            }
            Bitmap shadow = shadowBitmap;
            if (shadow != null) {
                shadow.recycle();
            }
            shadowBitmap = null;
            Bitmap blurred = blurredBitmap;
            if (blurred != null) {
                blurred.recycle();
            }
            blurredBitmap = null;
            Scopes.cancel(scope);
            ClickAction2 listener = this.closeListener;
            if (listener != null) {
                listener.invoke(dismissReason);
            }
        }
    }

    /**
     * Releases with reason PAGE; used when an action should close the whole page.
     */
    public final void dismissForPage() {
        dismissReason = DismissReason.PAGE;
        release();
    }

    /**
     * Only closes the auto-translate view; the presenter itself stays for later use.
     */
    public final void cancelAutoTranslate() {
        OverlayPresenter presenter = translationPanel;
        if (presenter != null) {
            presenter.hideView();
        }
    }

    /** The word page of a looked-up word opened: the auto-translate view closes, as for any result view. */
    public final void onWordPageLaunched(WordLookupPopup.LaunchKind kind) {
        kind.getClass();
        cancelAutoTranslate();
    }

    /**
     * Truncates toward zero: at density 2.75, dp(44) is 121.
     */
    public final int dp(int value) {
        return (int) (value * density);
    }

    /**
     * A pending mode forces -1, meaning collapsed, except in mode NONE, where a negative value
     * becomes 0, i.e. half screen.
     */
    public final float getSavedFraction() {
        float fraction;
        if (hasPendingMode) {
            fraction = -1.0F;
        } else {
            fraction = modeStore.savedHeightFraction();
        }
        if (fraction < 0.0F && modeStore.currentMode() == OverlayMode.NONE) {
            return 0.0F;
        }
        return fraction;
    }

    /**
     * Cancels the result job before dropping it and its holder.
     */
    public final void clearCurrent() {
        Job job = resultJob;
        if (job != null) {
            job.cancel(null);
        }
        resultJob = null;
        resultHolder = null;
    }

    /**
     * Only for a live, collapsed sheet; it expands to the target that recalcHeight last set.
     */
    public final void expandFromCollapsed() {
        if (!destroyed && !dismissed && collapsed) {
            exitCollapsed();
            updateSheetHeight(this, 3);
        }
    }

    /**
     * Only for a live, collapsed sheet; it expands to the 20 percent peek instead of the content
     * target.
     */
    public final void expandToPeek() {
        if (!destroyed && !dismissed && collapsed) {
            exitCollapsed();
            targetHeight = (int) (screenHeight * 0.2F);
            updateSheetHeight(this, 3);
        }
    }

    /**
     * Only for a live sheet that is not collapsed; it drops a user-chosen height and goes back to
     * the 20 percent peek.
     */
    public final void collapseToPeek() {
        if (!destroyed && !dismissed && !collapsed) {
            manuallyExpanded = false;
            expandedWhileWorking = false;
            targetHeight = (int) (screenHeight * 0.2F);
            updateSheetHeight(this, 3);
        }
    }

    /** The ask-AI store of the shown sentence, under the name the edit-done click reads it. */
    public final ResultStateHolder getDictionaryRequests() {
        return resultLiveData;
    }

    /**
     * Returns the state only when it is an Answered value; any other state gives null.
     */
    public final Answered getCurrentAnswer() {
        Object value = resultLiveData.state.flow.getValue();
        if (value instanceof Answered) {
            return (Answered) value;
        }
        return null;
    }

    /**
     * Fits both text sizes into the split heights minus padding and fixed parts, each limited to
     * at least 1 px so fitting never gets a zero or negative limit.
     */
    public final ValuePair computeTextSizes(TranslationPanel km, int available) {
        ValuePair split = computeSplit(km, available);
        int originalHeight = ((Number) split.first).intValue();
        int translationHeight = ((Number) split.second).intValue();
        View originalCard = km.originalCard;
        int originalPaddingTop = originalCard.getPaddingTop();
        int originalSpace = originalHeight - (originalCard.getPaddingBottom() + originalPaddingTop)
                - km.measureOriginalHeight();
        int originalLimit = originalSpace < 1 ? 1 : originalSpace;
        Float originalSize = TranslationPanel.fitTextSizeOf(km, km.originalText, originalLimit);
        View translationCard = km.translationCard;
        int translationPaddingTop = translationCard.getPaddingTop();
        int translationSpace = translationHeight - (translationCard.getPaddingBottom() + translationPaddingTop)
                - km.measureTranslationHeight();
        int translationLimit = translationSpace >= 1 ? translationSpace : 1;
        Float translationSize = TranslationPanel.fitTextSizeOf(km, km.translationText, translationLimit);
        return new ValuePair(originalSize, translationSize);
    }

    /**
     * First call creates the player through the lazy factory.
     */
    public final TtsPlayer getTtsPlayer() {
        return (TtsPlayer) ttsPlayerLazy.getValue();
    }

    /**
     * Either a drag or a scroll is enough to defer layout.
     */
    public final boolean isInteracting() {
        return dragging || scrolling;
    }

    /**
     * Uses a DefaultWindowHost for the same window manager, display and host.
     */
    public CapturePillController(int displayId, OverlayHost3 overlayHost, WindowManagerWrapper windowManager,
            Context context) {
        this(context, windowManager, displayId, overlayHost, new DefaultWindowHost(windowManager, displayId, overlayHost));
    }

    /**
     * Set from outside; SheetLayout offers it touches before the sheet handles them while no
     * focus target is active.
     */
    public EventHandler touchInterceptor;
    /**
     * True from a DOWN on the visible anchor pill until its UP or CANCEL; SheetLayout then hands
     * the whole gesture to the children.
     */
    public boolean touchInBubble;
    /**
     * Whole-pixel top of the pill frame on screen as last seen by the pre-draw pass, so the frame
     * is invalidated only when it moves.
     */
    public int lastAnchorY;
    /**
     * Whether the sheet was collapsed when the gamepad stick started resizing it.
     */
    public boolean wasExpanded;
    /**
     * Settings and callbacks the in-app frozen review panel hands the sheet; nothing in the sheet
     * reads them yet.
     */
    public boolean showHandle;
    public LookupContext lookupContext;
    public boolean collapsible;
    public kotlin.jvm.functions.Function0 onRequestTranslate;
    public boolean animate;
    public boolean compactMode;
    public kotlin.jvm.functions.Function2 onError;
    public boolean autoCollapse;
    /** The frozen review panel's callbacks: the sheet's own and the panel's. */
    public PanelBridge pillCallbacks;
    public PanelBridge panelCallbacks;
    /** Set by the frozen review panel; run with two arguments once the pill is shown. */
    public kotlin.jvm.functions.Function2 onShown;
    /**
     * The pre-draw pass places the drag handle at the handle line less peekOffset plus
     * handleOffset; both are 0 unless set.
     */
    public float peekOffset;
    public float handleOffset;
    /** Posted when the sheet's enter animation has ended. */
    public final PostSignal dismissSignal = new PostSignal();

    public static final void handleBack(CapturePillController controller) {
        onBackPressed(controller);
    }

    public static final void onPillShown(CapturePillController controller) {
        expandFromSliver(controller);
    }

    public static final void resumeIfIdle(CapturePillController controller) {
        collapseIfIdle(controller);
    }

    public final void collapseIfIdle() {
        collapseIfIdle(this);
    }

    /**
     * The touch and stick readers' name for isInteracting.
     */
    public final boolean isCollapsed() {
        return isInteracting();
    }

    /**
     * The touch and stick readers' name for onInteractionChanged.
     */
    public final void resumeAnimation(boolean interacting) {
        onInteractionChanged(interacting);
    }

    public final void applyOffset(int height) {
        setSheetHeight(height);
    }

    public final void onOffsetThresholdReached() {
        exitCollapsed();
    }

    public final int collapsedHeight() {
        return getCollapsedHeight();
    }

    /**
     * A drag released below the peek height collapses the sheet to its sliver.
     */
    public final void dismiss() {
        pendingLayout = false;
        collapse();
    }

    /**
     * A drag released at or above the peek height keeps that height as the user's choice.
     */
    public final void retryCapture() {
        boolean wasInteracting = isInteracting();
        dragging = false;
        int height = sheetHeight;
        exitCollapsed();
        manuallyExpanded = true;
        expandedWhileWorking = working;
        preferredHeight = height;
        targetHeight = height;
        recalcHeight();
        onInteractionChanged(wasInteracting);
        updateSheetHeight(this, 3);
    }

    /**
     * A tap the sheet's children took closes any auto-translate view.
     */
    public final void clearPendingLookup() {
        cancelAutoTranslate();
    }

    public final void releaseBase() {
        release();
    }

    public final void updateSliverPosition() {
        updateHintPosition();
    }

    /** The pill's speech options, read when a new scene is spoken (ViewModelAction). */
    public SceneContext speechOptions;
    /** Set to CANCELLED when the bound session was cancelled, before the pill is released. */
    public CaptureStatus status;

    /** onCaptureUpdated, as the session collector (ViewModelAction) calls it for the same scene. */
    public static final void forwardCapture(CapturePillController controller, OneShotOverlayData capture) {
        onCaptureUpdated(controller, capture);
    }

    /** getSavedFraction, as the session collector reads it. */
    public final float getScrollFraction() {
        return getSavedFraction();
    }

    /** isResultVisible, as the session collector reads it. */
    public static final boolean hasActiveContent(CapturePillController controller) {
        return controller.isResultVisible();
    }
}
