/*
 * A floating lookup panel built as a FrameLayout, with two modes. In ZOOM mode it draws a
 * magnified part of a snapshot bitmap around a touch point, with a crosshair at the centre. When a
 * result arrives, showResult switches to DEFINITIONS mode. It fills a pill-shaped header row with
 * the word and its reading, and hands the entries to DefinitionsController, which renders them
 * into a host inside a scroll view. The panel always spans from getAnchorY() to getAnchorY() +
 * expandedOffset, and the header sits centred on its top or bottom edge. A selection held as a
 * (key, action) pair is resolved against the controller's focusables and mirrored into document
 * focus and the overlay anchor; reset() clears all of this.
 */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Most geometry is fixed at construction. Only expandedOffset, anchorOverride, isBottomAnchored
 * and the arrow move the panel afterwards, and each of them needs updateClipPath and a layout pass
 * to take effect.
 */
public final class WordLookupView extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Panel width. It is also the width of the magnifier viewport and of the prerendered shadow
     * bitmap.
     */
    public final int width;
    /**
     * Height of the magnifier viewport, the clip path and the shadow bitmap. It is also the
     * starting value of expandedOffset.
     */
    public final int height;
    /**
     * Anchor y when top-anchored with no override. dispatchTouchEvent also uses it as extra hit
     * margin for the header half that sticks out past the panel edge.
     */
    public final int topInset;
    public final float cornerRadius;
    /**
     * Zoom factor of the magnifier: the source region is the view size divided by this. For
     * example, a 300 px wide viewport at density 2 shows 150 bitmap pixels.
     */
    public final float density;
    /**
     * Anchor y when bottom-anchored. It is also the arrow's height and half-base, and the depth of
     * the arrow band that touch dispatch leaves alone.
     */
    public final int bottomInset;
    /**
     * Header row height. The header is centred on a panel edge by setting its top margin to edgeY
     * - barHeight / 2, and its pill corner radius is half this value.
     */
    public final int barHeight;
    /**
     * Multiplier that turns the unit constants below into pixels; for example 4 units at scale 2.5
     * gives 10 px.
     */
    public final float densityScale;
    public final Callback2 onTapListener;

    public final TouchCallback onWordTap;
    public final Callback2 onDefinitionTap;
    public final TouchCallback onSelect;
    public final TouchCallback onDismiss;
    public final ActionDispatcher2 dataStore;
    public final boolean expandAbove;
    public final Callback2 onLoadMore;

    /**
     * Decided on each ACTION_DOWN while interceptTouch is set. It then holds for the rest of that
     * gesture, so moves and ups follow the same decision.
     */
    public boolean forwardTouch;

    /**
     * Taps accepted by fireTapCallback must be at least this far apart; calls arriving sooner are
     * dropped without updating lastTapTime.
     */
    private static final long MIN_TAP_INTERVAL_MS = 300L;
    public long lastTapTime;

    public final float strokeWidth;
    /**
     * ZOOM draws the magnifier and crosshair, and DEFINITIONS hides the header with INVISIBLE.
     * setWord(null) returns to ZOOM.
     */
    public LoadingMode mode = LoadingMode.ZOOM;
    public Bitmap snapshotBitmap;
    /**
     * snapshotWidth and snapshotHeight bound the magnifier's source region whenever snapshotBitmap
     * is null or recycled, so the black framing still lines up.
     */
    public int snapshotWidth;
    public int snapshotHeight;
    /**
     * Centre of the magnified source region, in snapshot bitmap pixels; drawMagnifier truncates it
     * to int.
     */
    public float touchX;
    public float touchY;
    /**
     * Current panel height measured from the anchor. setExpandedOffset changes it, and the
     * background, stroke, scroll view and bottom touch bounds all follow it.
     */
    public int expandedOffset;
    /**
     * When true, the anchor comes from bottomInset, the header moves to the bottom edge, the arrow
     * points up from the top edge, and scroll padding is swapped.
     */
    public boolean isBottomAnchored;

    public final SuspendCoroutineBody animationSpec;
    public boolean wasExpanded;
    public float dragOffset;
    public float animationFraction = 0.2f;
    public final FrameCallbackDispatcher frameCallback;
    public boolean frameCallbackPosted;
    public long lastFrameTime;

    /**
     * Arrow centre x and visibility. setArrow changes them only when a value differs, to avoid
     * needless invalidation.
     */
    public int arrowX;
    public boolean showArrow;
    public PreDrawListener layoutListener;

    /**
     * When non-null, replaces the inset-based anchor in getAnchorY. setExpandedOffset updates it
     * together with the height.
     */
    public Integer anchorOverride;

    public final Callback2 onOpen;


    /**
     * Equal to dividerWidth; the scroll view is inset by this on every side of the panel.
     */
    public final int gap;
    /**
     * Only while true does dispatchTouchEvent classify touches, report outside taps and forward
     * gestures; reset() clears it.
     */
    public boolean interceptTouch;
    public boolean awaitingLayout;
    public Pair2 pendingSelection;
    public boolean scrollSettled;
    public Pair2 pendingSnap;
    /**
     * Chooses between the spinner (true) and the icon plus hint (false) when the header shows the
     * Placeholder kind.
     */
    public boolean showPlaceholderIcon;
    /**
     * Marks that the selection is parked on the header row rather than on a document element;
     * updateOverlay then anchors the overlay to the header.
     */
    public boolean pendingClose;
    /**
     * Selection as (entry key, action). The action is "more" for the "footer" key and "open" for
     * any other key; it is null when nothing is selected.
     */
    public Pair2 activeSelection;
    /**
     * Last effective selection pushed into document focus; updateOverlay compares against it so
     * that setFocused runs only on a change.
     */
    public Pair2 lastAppliedSelection;
    /**
     * Set by openDefinitionPanel when the navigation lookup finds no element to select.
     */
    public boolean hasNoNextDefinition;
    public final LinkedHashSet openedKeys;

    /**
     * Scratch arrays and rect reused by updateOverlay, so screen-location queries allocate nothing
     * per call.
     */
    public final int[] tmpLocationA = new int[2];
    public final int[] tmpLocationB = new int[2];
    public final Rect anchorRect = new Rect();
    public OutsideTouchListener touchListener;

    public final int accentColor;
    public final int mutedTextColor;
    public final int outlineColor;

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint shadowPaint;
    public final Paint bitmapPaint;
    public final Paint arrowFillPaint;
    public final Path arrowPath;
    public final Paint crosshairPaint;
    public final float crosshairSize;
    public final Path clipPath;

    public final Rect snapshotSrcRect;
    public final RectF snapshotDstRect;

    public final RectF backgroundRect;
    public final RectF strokeRect;

    /**
     * Inner shadow prerendered once in the constructor and drawn over the magnifier in ZOOM mode.
     */
    public final Bitmap shadowBitmap;

    public final ImageView iconView;
    public final ProgressBar loadingBar;
    public final TextView hintView;
    public final TextView wordView;
    public final View dividerView;
    public final TextView definitionSummaryView;
    public final LinearLayout headerRow;
    /**
     * contentKind, currentWord, currentSecondary and currentItems record the header's last applied
     * state, so updateHeader can return early when nothing changed.
     */
    public ContentKind contentKind;
    public String currentWord;
    public String currentSecondary;
    public List currentItems;

    public final ScrollView scrollView;
    public final LinearLayout definitionsContainer;
    public final FrameLayout definitionsHost;
    public final DefinitionsController definitionsController;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AnchorView overlayView;
    public final GestureDetector gestureDetector;
    public final ActionRunnable2 hideRunnable;
    public final boolean isRtl;

    /**
     * Latest result shown. Its load-more state decides whether buildWordList appends the "footer"
     * key.
     */
    public LookupResult pendingContent;
    public LookupResult previousContent;
    public Callback2 contentCallback;
    public Callback2 heightCallback;
    /**
     * Entry key that showResult chose to reveal for a RevealState focus, or null for TOP and
     * CURRENT.
     */
    public String highlightedItem;
    public final int contentPaddingStart;
    public final int contentPaddingEnd;
    public final int innerMargin;
    public final int dividerWidth;

    public final float headingTextSize;
    public final float detailTextSize;
    public final float minTextSize;
    public final Paint wordPaint;
    public final Paint detailPaint;
    /**
     * Widest the header may grow: panel width minus two corner radii, floored at 0.
     */
    public final int maxContentWidth;
    /**
     * Running header-width animation, kept so that a new change or a detach can cancel it.
     */
    public ValueAnimator widthAnimator;

    public final int expandedTopPadding;
    public final int listBottomPadding;
    public final String noDefinitionsText;

    public WordLookupView(ContextThemeWrapper ctx, int width, int height, int topInset, float cornerRadius, float density, int bottomInset, int barHeight, float densityScale, Callback2 onTapListener, TouchCallback onWordTap, ActionDispatcher2 dataStore, Callback2 onDefinitionTap, TouchCallback onSelect, TouchCallback onDismiss, SuspendCoroutineBody animationSpec, Callback2 onLoadMore, boolean expandAbove, Callback2 onOpen) {
        super(ctx);
        this.width = width;
        this.height = height;
        this.topInset = topInset;
        this.cornerRadius = cornerRadius;
        this.density = density;
        this.bottomInset = bottomInset;
        this.barHeight = barHeight;
        this.densityScale = densityScale;
        this.onTapListener = onTapListener;
        this.onWordTap = onWordTap;
        this.dataStore = dataStore;
        this.onDefinitionTap = onDefinitionTap;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.animationSpec = animationSpec;
        this.onLoadMore = onLoadMore;
        this.expandAbove = expandAbove;
        this.onOpen = onOpen;
        // One unit of stroke in pixels. onDraw insets the outline by half of it so the line stays
        // inside the panel bounds.
        this.strokeWidth = 1.0f * densityScale;
        // The panel starts exactly as tall as the magnifier viewport.
        this.expandedOffset = height;
        int accent = ThemeUtilsKt.getThemeColor(ctx, R.attr.ptAccent);
        this.accentColor = accent;
        int onAccent = ThemeUtilsKt.getThemeColor(ctx, R.attr.ptAccentOn);
        int surface = ThemeUtilsKt.getThemeColor(ctx, R.attr.ptSurface);
        this.outlineColor = ThemeUtilsKt.getThemeColor(ctx, R.attr.ptOutline);
        // Keeps the RGB of the on-accent colour and replaces its alpha: 0x38 (about 22% opacity)
        // for the divider and 0xb8 (about 72%) for the summary text.
        int dividerColor = (onAccent & 0xffffff) | 0x38000000;
        int summaryColor = (onAccent & 0xffffff) | 0xb8000000;
        ThemeUtilsKt.getThemeColor(ctx, R.attr.ptText);
        this.mutedTextColor = ThemeUtilsKt.getThemeColor(ctx, R.attr.ptTextMuted);
        ThemeUtilsKt.getThemeColor(ctx, R.attr.ptCard);
        ThemeUtilsKt.getThemeColor(ctx, R.attr.ptWarning);
        // Flag 1 is anti-aliasing.
        Paint paint = new Paint(1);
        paint.setColor(surface);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(this.outlineColor);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(this.strokeWidth);
        this.strokePaint = paint2;
        Paint paint3 = new Paint();
        // MEASURED_STATE_MASK is 0xff000000, opaque black; drawMagnifier fills viewport areas that
        // fall outside the snapshot with it.
        paint3.setColor(View.MEASURED_STATE_MASK);
        paint3.setStyle(Paint.Style.FILL);
        this.shadowPaint = paint3;
        // Flag 3 adds bitmap filtering to anti-aliasing, so the scaled snapshot is smoothed rather
        // than blocky.
        this.bitmapPaint = new Paint(3);
        Paint paint4 = new Paint(1);
        paint4.setColor(surface);
        paint4.setStyle(Paint.Style.FILL);
        this.arrowFillPaint = paint4;
        this.arrowPath = new Path();
        Paint paint5 = new Paint(1);
        paint5.setColor(accent);
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setStrokeWidth(1.5f * densityScale);
        paint5.setStrokeCap(Paint.Cap.ROUND);
        this.crosshairPaint = paint5;
        this.crosshairSize = 6.0f * densityScale;
        // The shadow is drawn once: clip to the full rounded panel shape, then stroke a blurred
        // 14-unit line inset by 4 units, so only the glow inside the clip remains. At scale 2 that
        // is an 8 px inset, a 28 px stroke and a 16 px blur.
        Bitmap shadow = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadow);
        Path shadowClip = new Path();
        float bitmapWidth = width;
        float bitmapHeight = height;
        shadowClip.addRoundRect(0.0f, 0.0f, bitmapWidth, bitmapHeight, cornerRadius, cornerRadius, Path.Direction.CW);
        shadowCanvas.clipPath(shadowClip);
        Paint shadowPaint2 = new Paint(1);
        float shadowOffset = this.densityScale * 4.0f;
        shadowPaint2.setColor(Color.argb(45, 0, 0, 0));
        shadowPaint2.setStyle(Paint.Style.STROKE);
        shadowPaint2.setStrokeWidth(this.densityScale * 14.0f);
        shadowPaint2.setMaskFilter(new BlurMaskFilter(this.densityScale * 8.0f, BlurMaskFilter.Blur.NORMAL));
        // Shrinking the radius by the inset keeps the inset rounded rect concentric with the
        // clip's corners.
        float gradientEnd = cornerRadius - shadowOffset;
        shadowCanvas.drawRoundRect(shadowOffset, shadowOffset, bitmapWidth - shadowOffset, bitmapHeight - shadowOffset, gradientEnd, gradientEnd, shadowPaint2);
        this.shadowBitmap = shadow;
        this.contentPaddingStart = (int) (18.0f * densityScale);
        this.contentPaddingEnd = (int) (14.0f * densityScale);
        this.innerMargin = (int) (12.0f * densityScale);
        this.dividerWidth = (int) (2.0f * densityScale);
        int iconSize = (int) (22.0f * densityScale);
        int extraPadding = (int) (8.0f * densityScale);
        this.headingTextSize = 24.0f;
        this.detailTextSize = 14.0f;
        this.minTextSize = 11.0f;
        ImageView icon = new ImageView(ctx);
        Drawable iconDrawable = ThemedResources.getDrawable(ctx, R.drawable.ic_lens_search);
        // mutate() gives this drawable its own state, so the tint below does not reach other users
        // of the same resource.
        if (iconDrawable != null) {
            iconDrawable = iconDrawable.mutate();
        } else {
            iconDrawable = null;
        }
        if (iconDrawable != null) {
            iconDrawable.setTint(onAccent);
            icon.setImageDrawable(iconDrawable);
        }
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The negative start margin pulls the icon into the row's start padding, and the matching
        // end margin keeps its gap to the next child.
        iconLp.setMarginStart(-extraPadding);
        iconLp.setMarginEnd(extraPadding);
        icon.setLayoutParams(iconLp);
        icon.setVisibility(View.GONE);
        this.iconView = icon;
        ProgressBar loading = new ProgressBar(ctx);
        loading.setIndeterminate(true);
        loading.setIndeterminateTintList(ColorStateList.valueOf(onAccent));
        loading.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        loading.setVisibility(View.GONE);
        this.loadingBar = loading;
        TextView hint = new TextView(ctx);
        hint.setText("Find a word");
        hint.setTextColor(onAccent);
        // Unit 2 is sp, so the text scales with the user's font setting.
        hint.setTextSize(2, 14.0f);
        hint.setTypeface(Typeface.DEFAULT_BOLD);
        hint.setIncludeFontPadding(false);
        hint.setMaxLines(1);
        hint.setEllipsize(TextUtils.TruncateAt.END);
        hint.setVisibility(View.GONE);
        this.hintView = hint;
        TextView word = new TextView(ctx);
        word.setTextColor(onAccent);
        word.setTextSize(2, 24.0f);
        word.setTypeface(Typeface.DEFAULT_BOLD);
        word.setLetterSpacing(0.0125f);
        word.setIncludeFontPadding(false);
        word.setMaxLines(1);
        word.setEllipsize(TextUtils.TruncateAt.END);
        this.wordView = word;
        View divider = new View(ctx);
        divider.setBackgroundColor(dividerColor);
        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(this.dividerWidth, iconSize);
        dividerLp.setMarginStart(this.innerMargin);
        dividerLp.setMarginEnd(this.innerMargin);
        divider.setLayoutParams(dividerLp);
        this.dividerView = divider;
        TextView summary = new TextView(ctx);
        summary.setTextColor(summaryColor);
        summary.setTextSize(2, 14.0f);
        summary.setTypeface(Typeface.DEFAULT_BOLD);
        summary.setIncludeFontPadding(false);
        summary.setMaxLines(1);
        summary.setEllipsize(TextUtils.TruncateAt.END);
        this.definitionSummaryView = summary;
        LinearLayout headerRow = new LinearLayout(ctx);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity 16 centres the children vertically within the bar height.
        headerRow.setGravity(16);
        headerRow.setPadding(this.contentPaddingStart, 0, this.contentPaddingEnd, 0);
        headerRow.setClipToPadding(false);
        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setShape(GradientDrawable.RECTANGLE);
        headerBg.setColor(accent);
        // Truncating a scale below 1 would give a zero-width border, so it is clamped to 1 px.
        int strokeThickness = (int) densityScale;
        if (strokeThickness < 1) {
            strokeThickness = 1;
        }
        headerBg.setStroke(strokeThickness, this.outlineColor);
        // A radius of half the bar height gives the header fully rounded pill ends.
        headerBg.setCornerRadius(barHeight / 2.0f);
        headerRow.setBackground(headerBg);
        headerRow.addView(icon);
        headerRow.addView(loading);
        headerRow.addView(hint);
        headerRow.addView(word);
        headerRow.addView(divider);
        headerRow.addView(summary);
        // The header stays GONE until updateHeader first sets content. syncVisibility leaves a
        // GONE header alone, so this state survives mode changes.
        headerRow.setVisibility(View.GONE);
        this.headerRow = headerRow;
        this.wordPaint = new Paint(1);
        this.wordPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.wordPaint.setLetterSpacing(0.0125f);
        this.detailPaint = new Paint(1);
        this.detailPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // The cast applies before doubling. For example, width 600 and radius 24.7 give 600 - 48 =
        // 552.
        int padding = width - ((int) cornerRadius * 2);
        this.maxContentWidth = padding < 0 ? 0 : padding;
        this.expandedTopPadding = (int) (26.0f * densityScale);
        this.listBottomPadding = this.innerMargin;
        this.gap = this.dividerWidth;
        LinearLayout defContainer = new LinearLayout(ctx);
        defContainer.setOrientation(LinearLayout.VERTICAL);
        // The start padding is reduced by the crosshair size and the end padding is widened by the
        // gap.
        defContainer.setPadding(this.contentPaddingStart - (int) this.crosshairSize, 0, this.contentPaddingStart + this.gap, 0);
        defContainer.setVisibility(View.GONE);
        this.definitionsContainer = defContainer;
        this.definitionsHost = new FrameLayout(ctx);
        CompletableJob job = DispatcherHolder.newJob();
        MainCoroutineDispatcher dispatcher = MainDispatcher2.INSTANCE;
        // The coroutine scope gets its own job and is passed to the definitions controller below.
        this.scope = ScopeFactory.create(ContextUtils.plus(job, ScopeConfig.INSTANCE.dispatcher));
        String noDefStr = ctx.getString(R.string.word_detail_no_definitions);
        noDefStr.getClass();
        this.noDefinitionsText = noDefStr;
        // The controller renders into definitionsHost using the shared scope. It receives
        // callbacks built around this view and a reference to onDocumentLayout.
        this.definitionsController = new DefinitionsController(ctx, this.definitionsHost, this.scope, new LambdaSupplier(this), new ActionHandler2(22, this), new BackgroundTask2(0, this), new FunctionReference2(0, this, WordLookupView.class, "onDocumentLayout", "onDocumentLayout()V", 0, 0, 8), 256);
        FrameLayout innerFrame = new FrameLayout(ctx);
        innerFrame.addView(this.definitionsContainer);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the host grows with its
        // content and the scroll view scrolls it.
        innerFrame.addView(this.definitionsHost, new FrameLayout.LayoutParams(-1, -2));
        ScrollView scrollView2 = new ScrollView(ctx);
        scrollView2.setVerticalScrollBarEnabled(true);
        // With fillViewport off, short content keeps its own height instead of stretching to the
        // scroll view.
        scrollView2.setFillViewport(false);
        scrollView2.setClipToPadding(false);
        scrollView2.setPadding(0, this.expandedTopPadding, 0, this.listBottomPadding);
        scrollView2.addView(innerFrame);
        scrollView2.setVisibility(View.GONE);
        // Clipping to the outline keeps scrolled content inside the shape the outline provider
        // gives.
        scrollView2.setOutlineProvider(new OutlineProvider(1, this));
        scrollView2.setClipToOutline(true);
        this.scrollView = scrollView2;
        this.clipPath = new Path();
        this.snapshotSrcRect = new Rect();
        this.snapshotDstRect = new RectF();
        this.backgroundRect = new RectF();
        this.strokeRect = new RectF();
        this.overlayView = new AnchorView(ctx);
        // A FrameLayout skips onDraw by default; without this line the background, magnifier and
        // outline would never be painted.
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDefaultFocusHighlightEnabled(false);
        setBackground(null);
        // The add order sets z-order: the scroll view at the bottom, the header above it, and the
        // full-size overlay on top.
        addView(this.scrollView);
        addView(this.headerRow);
        addView(this.overlayView, new FrameLayout.LayoutParams(-1, -1));
        // The clip path and child layout params need the anchor and expandedOffset set above
        // before the first layout pass.
        updateClipPath();
        layoutViews();
        this.gestureDetector = new GestureDetector(ctx, new ClickableTapListener(1, this));
        this.contentKind = ContentKind.None;
        this.currentWord = "";
        this.currentSecondary = "";
        this.currentItems = EmptyList2.INSTANCE;
        this.openedKeys = new LinkedHashSet();
        // Layout direction 1 is RTL; the flag is passed to the navigation resolver in
        // openDefinitionPanel.
        this.isRtl = getResources().getConfiguration().getLayoutDirection() == 1;
        this.hideRunnable = new ActionRunnable2(5, this);
        this.frameCallback = new FrameCallbackDispatcher(1, this);
    }



    /**
     * Animates the header row's width across a content change. It measures the row before and
     * after updateChildVisibility, pins the width to the old value, and runs a 180 ms decelerating
     * animator to the new width; the attached listeners receive each intermediate value.
     */
    public final void animateContentWidth(ContentKind newKind, boolean showInfo) {
        // Cancelling first stops two animators from writing the width at once. The new one then
        // starts from whatever width the row currently has, which may be mid-animation.
        ValueAnimator currentAnimator = this.widthAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        LinearLayout row = this.headerRow;
        int oldWidth = row.getWidth();
        int rowH = this.barHeight;
        // Before the first layout the width is 0, so the starting width comes from a measure with
        // the old children.
        if (oldWidth > 0) {
            oldWidth = row.getWidth();
        } else {
            // Mode 0 is UNSPECIFIED and 1073741824 is EXACTLY, so the width is the content's
            // natural width and the height is fixed to the bar.
            row.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(rowH, 1073741824));
            oldWidth = row.getMeasuredWidth();
        }
        updateChildVisibility(newKind, showInfo);
        row.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(rowH, 1073741824));
        int newWidth = row.getMeasuredWidth();
        // In DEFINITIONS mode the row is INVISIBLE rather than GONE, so it keeps its measured size
        // while hidden.
        row.setVisibility(this.mode == LoadingMode.DEFINITIONS ? View.INVISIBLE : View.VISIBLE);
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        lp.width = oldWidth;
        row.setLayoutParams(lp);
        ValueAnimator anim = ValueAnimator.ofInt(oldWidth, newWidth);
        anim.setDuration(180L);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new AnimationUpdater(10, this));
        anim.addListener(new AnimatorListener(this, 0));
        anim.start();
        this.widthAnimator = anim;
    }

    /**
     * Sets the padding only when it differs, because setPadding requests a new layout even when
     * the values are the same.
     */
    public final void applyScrollPadding() {
        Pair2 padding = computeScrollPadding();
        int top = ((Number) padding.first).intValue();
        int bottom = ((Number) padding.second).intValue();
        ScrollView sv = this.scrollView;
        if (sv.getPaddingTop() != top || sv.getPaddingBottom() != bottom) {
            sv.setPadding(0, top, 0, bottom);
        }
    }

    /**
     * Resizes the existing scroll view and header params for a new panel height. For example,
     * totalH 400, anchor 50, gap 2 and barHeight 40 give a scroll view 396 tall at top margin 52,
     * and a header top margin of 30, or 430 when bottom-anchored.
     */
    public final void layoutPanels(int totalH, int anchor) {
        FrameLayout.LayoutParams lp;
        int margin = this.gap;
        ScrollView sv = this.scrollView;
        ViewGroup.LayoutParams lp2 = sv.getLayoutParams();
        if (lp2 instanceof FrameLayout.LayoutParams) {
            lp = (FrameLayout.LayoutParams) lp2;
        } else {
            lp = null;
        }
        if (lp != null) {
            lp.height = totalH - margin * 2;
            lp.topMargin = margin + anchor;
            sv.setLayoutParams(lp);
        }
        int headerY = anchor;
        if (this.isBottomAnchored) {
            headerY = anchor + totalH;
        }
        LinearLayout headerRow = this.headerRow;
        ViewGroup.LayoutParams headerLp = headerRow.getLayoutParams();
        FrameLayout.LayoutParams hLp = null;
        if (headerLp instanceof FrameLayout.LayoutParams) {
            hLp = (FrameLayout.LayoutParams) headerLp;
        }
        if (hLp != null) {
            hLp.topMargin = headerY - this.barHeight / 2;
            headerRow.setLayoutParams(hLp);
        }
    }

    /**
     * Outcomes: Placeholder with showPlaceholderIcon shows only the spinner; Placeholder without
     * it shows the icon and hint; Word shows the word, plus the divider and summary when showInfo
     * is set; any other kind hides every child.
     */
    public final void updateChildVisibility(ContentKind newKind, boolean showInfo) {
        boolean showSpinner;
        boolean showWord;
        int iconVis;
        boolean showLoading = true;
        if (newKind != ContentKind.Placeholder) {
            showLoading = false;
        }
        // Despite its name, this is nonzero only for Placeholder without showPlaceholderIcon,
        // which is the case where the icon and hint show.
        int loadingVis = 1;
        if (newKind == ContentKind.Word) {
            showWord = true;
        } else {
            showWord = false;
        }
        if (showLoading && this.showPlaceholderIcon) {
            showSpinner = true;
        } else {
            showSpinner = false;
        }
        if (!showLoading || this.showPlaceholderIcon) {
            loadingVis = 0;
        }
        // Visibility 0 is VISIBLE and 8 is GONE; GONE removes a child from the row's measured
        // width.
        int vis = 8;
        if (loadingVis != 0) {
            iconVis = 0;
        } else {
            iconVis = 8;
        }
        this.iconView.setVisibility(iconVis);
        ProgressBar pb = this.loadingBar;
        if (showSpinner) {
            vis = 0;
        }
        pb.setVisibility(vis);
        TextView hv = this.hintView;
        int hintVis = 8;
        if (loadingVis != 0) {
            hintVis = 0;
        }
        hv.setVisibility(hintVis);
        int wordVis = 8;
        if (showWord) {
            wordVis = 0;
        }
        this.wordView.setVisibility(wordVis);
        int divVis = 8;
        if (showWord && showInfo) {
            divVis = 0;
        }
        this.dividerView.setVisibility(divVis);
        int summaryVis = 8;
        if (showWord && showInfo) {
            summaryVis = 0;
        }
        this.definitionSummaryView.setVisibility(summaryVis);
    }

    /**
     * Children always see the event first. With interceptTouch set, ACTION_DOWN is classified as
     * outside, in the arrow band, on a child in DEFINITIONS mode, or elsewhere on the panel. Only
     * the last case sets forwardTouch, which sends the whole gesture to the gesture detector and
     * reports it consumed.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getClass();
        boolean handled = super.dispatchTouchEvent(ev);
        if (this.interceptTouch) {
            if (ev.getActionMasked() == 0) {
                float evY = ev.getY();
                int anchor = getAnchorY();
                // The margin above the panel allows for the header half that sticks out when it
                // sits on that edge; bottom-anchored panels use bottomInset there for the arrow.
                int inset = this.isBottomAnchored ? this.bottomInset : this.headerRow.getVisibility() == 0 ? this.topInset : 0;
                // For example, top-anchored with anchor 50 and the header visible: y < 0 is
                // outside. With expandedOffset 400 and bottomInset 20, y >= 470 is outside and
                // 450..470 is the arrow band.
                if (!(evY < (float) (anchor - inset))) {
                    float evY2 = ev.getY();
                    int anchor2 = getAnchorY() + this.expandedOffset;
                    int inset2 = this.isBottomAnchored ? this.headerRow.getVisibility() == 0 ? this.topInset : 0 : this.bottomInset;
                    if (!(evY2 >= (float) (anchor2 + inset2))) {
                        float evX = ev.getX();
                        float evY3 = ev.getY();
                        // The arrow band is bottomInset deep: from 0 when bottom-anchored, or just
                        // below the panel otherwise. Touches there are neither forwarded nor
                        // reported as outside.
                        float expAnchor = this.isBottomAnchored ? 0.0f : getAnchorY() + this.expandedOffset;
                        float expBottom = this.bottomInset + expAnchor;
                        if (!((evY3 >= expAnchor) && (evY3 < expBottom))) {
                            LoadingMode mode = this.mode;
                            LoadingMode loadingMode = LoadingMode.DEFINITIONS;
                            // In DEFINITIONS mode, touches on the scroll view or header belong to
                            // those children, so the gesture detector does not see them.
                            if (mode == loadingMode && evX >= this.scrollView.getLeft() && evX < this.scrollView.getRight() && evY3 >= this.scrollView.getTop() && evY3 < this.scrollView.getBottom()) {
                                this.forwardTouch = false;
                            }
                            else {
                                if (!(this.mode == loadingMode && evX >= this.headerRow.getLeft() && evX < this.headerRow.getRight() && evY3 >= this.headerRow.getTop() && evY3 < this.headerRow.getBottom())) {
                                    this.forwardTouch = true;
                                } else
                                    this.forwardTouch = false;
                            }
                        } else
                            this.forwardTouch = false;
                    } else {
                        this.forwardTouch = false;
                        OutsideTouchListener listener = this.touchListener;
                        if (listener != null) {
                            // Raw screen coordinates are reported, because the listener may act in
                            // a coordinate space other than this view's.
                            listener.invoke(ev.getRawX(), ev.getRawY());
                        }
                        return handled;
                    }
                } else {
                    this.forwardTouch = false;
                    OutsideTouchListener listener = this.touchListener;
                    if (listener != null) {
                        listener.invoke(ev.getRawX(), ev.getRawY());
                    }
                    return handled;
                }
            }
            // Once forwarded, every event of the gesture reaches the detector. Returning true when
            // no child handled it keeps the following events coming to this view.
            if (this.forwardTouch) {
                this.gestureDetector.onTouchEvent(ev);
                if (!handled) {
                    return true;
                }
            }
        }
        return handled;
    }

    /**
     * Drawn after super.draw, so the crosshair and arrow sit above all children, including the
     * scroll view and header.
     */
    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        super.draw(canvas);

        if (mode == LoadingMode.ZOOM) {
            // The crosshair marks the centre of the magnifier viewport, which is height tall from
            // the anchor, not the centre of the expanded panel.
            float cx = 0.0f + width / 2.0f;
            float cy = getAnchorY() + height / 2.0f;
            float hs = crosshairSize;
            Paint cp = crosshairPaint;
            canvas.drawLine(cx - hs, cy, cx + hs, cy, cp);
            canvas.drawLine(cx, cy - hs, cx, cy + hs, cp);
        }

        if (showArrow) {
            float ax = arrowX;
            float h = bottomInset;
            float baseY;
            float tipY;
            // Top-anchored, the arrow base is on the panel's bottom edge and points down;
            // bottom-anchored, the base is at the anchor and points up. Its half-base and height
            // both equal bottomInset.
            if (isBottomAnchored) {
                baseY = getAnchorY();
                tipY = baseY - h;
            } else {
                baseY = getAnchorY() + expandedOffset;
                tipY = baseY + h;
            }
            Path path = arrowPath;
            path.reset();
            path.moveTo(ax - h, baseY);
            path.lineTo(h + ax, baseY);
            path.lineTo(ax, tipY);
            path.close();
            canvas.drawPath(path, arrowFillPaint);
            // The second path leaves the base open, so the outline covers only the two slanted
            // sides and the fill merges with the panel edge.
            path.reset();
            path.moveTo(ax - h, baseY);
            path.lineTo(ax, tipY);
            path.lineTo(h + ax, baseY);
            canvas.drawPath(path, strokePaint);
        }
    }

    /**
     * Shows a lookup result. It updates the header, orders the main and related entries, binds
     * them to the controller, applies the requested scroll or reveal, and moves an existing
     * selection to a key that still exists. beforeKeys is captured before binding so an old
     * selection can be mapped by position.
     */
    public final void showResult(LookupResult result, OpenReason focus) {
        boolean wasLoading = mode == LoadingMode.LOADING;
        mode = LoadingMode.DEFINITIONS;
        List beforeKeys = buildWordList();
        pendingContent = result;
        WordEntry2 main = (WordEntry2) result.entry;
        List related = (List) result.related;
        WordDefinitionData mainDef = main.data;
        updateHeader(mainDef.word, mainDef.reading, mainDef.groups);
        ArrayList defs = new ArrayList(related.size() + 1);
        // Related entries carry their position in the related list, and the main entry carries a
        // null index. relatedFirst only decides whether the main entry goes last or first.
        if (result.relatedFirst) {
            Iterator it = related.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int i = index + 1;
                // The counter would go negative only after int overflow, which this check turns
                // into an exception.
                if (index < 0) {
                    ListHelpers.throwIndexOverflow();
                    throw null;
                }
                defs.add(new TypedIndex((WordEntry2) item, index));
                index = i;
            }
            defs.add(new TypedIndex(main, null));
        } else {
            defs.add(new TypedIndex(main, null));
            Iterator it = related.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int i = index + 1;
                if (index < 0) {
                    ListHelpers.throwIndexOverflow();
                    throw null;
                }
                defs.add(new TypedIndex((WordEntry2) item, index));
                index = i;
            }
        }
        // Coming from a state other than LOADING, the old container is hidden straight away.
        if (!wasLoading) {
            this.definitionsContainer.setVisibility(View.GONE);
        }
        String homonyms = main.data.entryId;
        LensLoadMoreState loadMore = (LensLoadMoreState) result.loadMoreState;
        String loadMoreLabel = null;
        if (loadMore != null) {
            loadMoreLabel = formatLoadMoreLabel(loadMore);
        }
        DefinitionsController ctrl = this.definitionsController;
        ctrl.bind(homonyms, loadMoreLabel, defs);
        View docView = ctrl.document.rootView;
        // When the controller's document view is attached, it replaces the container, so the
        // container stays hidden.
        if ((docView != null ? docView.getParent() : null) != null) {
            this.definitionsContainer.setVisibility(View.GONE);
        }
        this.scrollView.setVisibility(View.VISIBLE);
        // TOP scrolls back to the start, CURRENT keeps the scroll position, and RevealState looks
        // up the entry whose related index matches. Any other focus type fails an assertion.
        if (EqualityUtils.areEqual(focus, SentinelMarker.TOP)) {
            this.highlightedItem = null;
            this.scrollView.scrollTo(0, 0);
        } else if (EqualityUtils.areEqual(focus, SentinelMarker.CURRENT)) {
            this.highlightedItem = null;
        } else {
            int defIndex;
            if (!(focus instanceof RevealState)) {
                ThrowHelper.throwAssertionError();
                return;
            }
            Iterator it3 = defs.iterator();
            int i3 = 0;
            while (true) {
                if (!it3.hasNext()) {
                    defIndex = -1;
                    break;
                }
                Integer itemIndex = ((TypedIndex) it3.next()).index;
                if (itemIndex != null && itemIndex.intValue() == ((RevealState) focus).index) {
                    defIndex = i3;
                    break;
                }
                i3++;
            }
            // The match is a position in defs, mapped to the controller's entryKeys at the same
            // position; a missing key leaves nothing highlighted.
            Number index = defIndex >= 0 ? defIndex : null;
            if (index == null) {
                highlightedItem = null;
            } else
                highlightedItem = (String) CollectionUtils.getOrNull(index.intValue(), ctrl.entryKeys);
        }

        Pair2 selection = this.activeSelection;
        if (selection != null) {
            Object key = selection.first;
            ArrayList currentKeys = buildWordList();
            String targetKey = highlightedItem;
            // With no revealed item, a selection whose key still exists is kept as it is. This
            // early return skips updateOverlay, so the focus already applied stays.
            if (targetKey == null) {
                if (currentKeys.contains(key)) {
                    syncVisibility();
                    applyScrollPadding();
                    invalidate();
                    return;
                }
                // Otherwise the old position is clamped into the new list. For example, old keys
                // [a, b, c, footer] with c at index 2 and new keys [x, y] give index 1, so y. A
                // key absent before gives -1, which clamps to the first key; an empty list gives
                // no selection.
                int selIndex = beforeKeys.indexOf(key);
                int maxIdx = currentKeys.size() - 1;
                if (maxIdx < 0) {
                    maxIdx = 0;
                }
                int nextIndex = maxIdx;
                int nextIndex2 = MathUtil.coerceIn(selIndex, 0, nextIndex);
                targetKey = (String) CollectionUtils.getOrNull(nextIndex2, currentKeys);
            }
            if (targetKey != null) {
                // The footer row is selected with the "more" action and any entry with "open".
                String sectionName = targetKey.equals("footer") ? "more" : "open";
                selection = new Pair2(targetKey, sectionName);
            } else {
                selection = null;
            }
            this.activeSelection = selection;
            // Clearing the last applied selection makes updateOverlay push focus again even if the
            // pair is equal, since the document was rebuilt.
            this.lastAppliedSelection = null;
            updateOverlay();
        }
        syncVisibility();
        applyScrollPadding();
        invalidate();
    }

    /**
     * Returns the scroll view's (top, bottom) padding. It is zero in DEFINITIONS mode while the
     * container is GONE. Otherwise the larger expandedTopPadding faces the edge where layoutViews
     * puts the header, which is the bottom edge when bottom-anchored.
     */
    public final Pair2 computeScrollPadding() {
        Integer zero = 0;
        if (this.mode == LoadingMode.DEFINITIONS && this.definitionsContainer.getVisibility() == 8) {
            return new Pair2(zero, zero);
        }
        if (this.isBottomAnchored) {
            return new Pair2(Integer.valueOf(this.listBottomPadding), Integer.valueOf(this.expandedTopPadding));
        }
        return new Pair2(Integer.valueOf(this.expandedTopPadding), Integer.valueOf(this.listBottomPadding));
    }

    /**
     * Returns the view to an idle state: it detaches the pre-draw listener, posted frame callback
     * and hide runnable, and clears selection, opened keys, overlay anchor, focus and touch
     * interception.
     */
    public final void reset() {
        setOnGenericMotionListener(null);
        PreDrawListener li = this.layoutListener;
        if (li != null) {
            getViewTreeObserver().removeOnPreDrawListener(li);
        }
        this.layoutListener = null;
        // The flag ensures removeFrameCallback runs only for a callback actually posted, and is
        // cleared so it cannot be removed twice.
        if (this.frameCallbackPosted) {
            this.frameCallbackPosted = false;
            Choreographer.getInstance().removeFrameCallback(this.frameCallback);
        }
        removeCallbacks(this.hideRunnable);
        this.awaitingLayout = false;
        this.pendingSelection = null;
        this.scrollSettled = false;
        this.pendingClose = false;
        this.activeSelection = null;
        this.hasNoNextDefinition = false;
        this.openedKeys.clear();
        // With activeSelection and pendingClose cleared, this clears document focus if any was
        // applied. The explicit setAnchor below then clears the overlay whatever updateOverlay
        // decided.
        updateOverlay();
        this.overlayView.setAnchor(null, null);
        this.touchListener = null;
        clearFocus();
        this.interceptTouch = false;
    }

    /**
     * Linear search of the document's focusables for the first element whose key and action both
     * match; a null target gives null.
     */
    public final ElementRef findDefinition(Pair2 target) {
        ElementRef ref = null;
        if (target != null) {
            String k = (String) target.first;
            String s = (String) target.second;
            Iterator<?> it = this.definitionsController.document.focusables.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                ElementRef elementRef = (ElementRef) element;
                if (elementRef.key.equals(k) && elementRef.action.equals(s)) {
                    ref = (ElementRef) element;
                    break;
                }
            }
        }
        return ref;
    }

    /**
     * Draws the magnified snapshot into a vw-by-vh viewport. The source region of (vw/density,
     * vh/density) is centred on the touch point and clamped to the snapshot bounds. Viewport areas
     * outside the snapshot are filled with opaque black, so the image never stretches at the
     * edges.
     */
    public final void drawMagnifier(Canvas canvas, float vw, float vh) {
        Bitmap bmp = this.snapshotBitmap;
        int bmpW;
        if (bmp == null || bmp.isRecycled()) {
            bmpW = this.snapshotWidth;
        } else {
            bmpW = bmp.getWidth();
        }
        int bmpH;
        if (bmp == null || bmp.isRecycled()) {
            bmpH = this.snapshotHeight;
        } else {
            bmpH = bmp.getHeight();
        }
        float scale = this.density;
        // The source size is at least 1, so the scale divisions below never divide by zero even
        // for a tiny viewport or large density.
        int srcW = (int) (vw / scale);
        if (srcW < 1) {
            srcW = 1;
        }
        int srcH = (int) (vh / scale);
        if (srcH < 1) {
            srcH = 1;
        }
        int tx = (int) this.touchX;
        int ty = (int) this.touchY;
        int srcLeft = tx - srcW / 2;
        int srcTop = ty - srcH / 2;
        int srcRight = srcLeft + srcW;
        int srcBottom = srcTop + srcH;
        int clampedLeft;
        if (srcLeft >= 0) {
            clampedLeft = srcLeft;
        } else
            clampedLeft = 0;
        int clampedTop;
        if (srcTop >= 0) {
            clampedTop = srcTop;
        } else
            clampedTop = 0;
        int clampedRight;
        if (srcRight <= bmpW) {
            clampedRight = srcRight;
        } else
            clampedRight = bmpW;
        int clampedBottom;
        if (srcBottom <= bmpH) {
            clampedBottom = srcBottom;
        } else
                clampedBottom = bmpH;
        boolean validRegion;
        Paint shadow = this.shadowPaint;
        // An empty clamped region means the source lies wholly outside the snapshot; the whole
        // viewport is then black.
        if ((clampedLeft < clampedRight) && (clampedTop < clampedBottom)) {
            validRegion = true;
        } else
            validRegion = false;
        if (validRegion) {
            // Clamped source edges map back to the viewport proportionally. For example, vw 300,
            // density 2 and touchX 40 give srcW 150 and srcLeft -35, so clampedLeft is 0 and
            // dstLeft is 35 * 300 / 150 = 70 px of black band on the left.
            float dstLeft = (clampedLeft - srcLeft) * vw / srcW;
            float dstTop = (clampedTop - srcTop) * vh / srcH;
            float dstRight = (clampedRight - srcLeft) * vw / srcW;
            float dstBottom = (clampedBottom - srcTop) * vh / srcH;
            // The four bands cover the top and bottom at full width, then the left and right only
            // between dstTop and dstBottom, so no area is painted twice.
            if (dstTop > 0.0f) {
                canvas.drawRect(0.0f, 0.0f, vw, dstTop, shadow);
            }
            if (dstBottom < vh) {
                canvas.drawRect(0.0f, dstBottom, vw, vh, shadow);
            }
            if (dstLeft > 0.0f) {
                canvas.drawRect(0.0f, dstTop, dstLeft, dstBottom, shadow);
            }
            if (dstRight < vw) {
                canvas.drawRect(dstRight, dstTop, vw, dstBottom, shadow);
            }
            // Bounds come from snapshotWidth and snapshotHeight when the bitmap is missing or
            // recycled; only the black framing is drawn then.
            if (bmp != null) {
                if (bmp.isRecycled()) {
                } else {
                    this.snapshotSrcRect.set(clampedLeft, clampedTop, clampedRight, clampedBottom);
                    this.snapshotDstRect.set(dstLeft, dstTop, dstRight, dstBottom);
                    canvas.drawBitmap(bmp, this.snapshotSrcRect, this.snapshotDstRect, this.bitmapPaint);
                }
            }
        } else {
            canvas.drawRect(0.0f, 0.0f, vw, vh, shadow);
        }
    }

    /**
     * Debounces tap callbacks using uptime, which is unaffected by wall-clock changes. lastTapTime
     * starts at 0, so the first call passes once uptime exceeds 300 ms.
     */
    public final void fireTapCallback() {
        long now = SystemClock.uptimeMillis();
        if ((now - this.lastTapTime) < MIN_TAP_INTERVAL_MS) {
            return;
        }
        this.lastTapTime = now;
        this.onTapListener.invoke();
    }

    /**
     * Chooses text sizes and max widths for the word and summary. The summary shrinks first, 1 sp
     * at a time from 14, until it fits beside the full-size word. The word then gets what remains,
     * but never less than half the space, and shrinks from 24 the same way. Both loops stop at 11
     * sp without measuring at that size.
     */
    public final void fitTextSizes(String heading, String detail) {
        int extra;
        boolean hasDetail = detail.length() > 0 ? true : false;
        if (hasDetail) {
            // With a summary, the divider and its two margins also take space from the row.
            extra = this.innerMargin * 2 + this.dividerWidth;
        } else
            extra = 0;
        int available = this.maxContentWidth - (this.contentPaddingStart + this.contentPaddingEnd) - extra;
        if (available < 0) {
            available = 0;
        }
        int horizontalPadding = available;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float fitHeight = TypedValue.applyDimension(2, this.headingTextSize, metrics);
        Paint paint = this.wordPaint;
        paint.setTextSize(fitHeight);
        float fitHeight2 = paint.measureText(heading);
        float availH = (float) horizontalPadding - fitHeight2;
        float sizeMax = this.minTextSize;
        Paint paint2 = this.detailPaint;
        float sizeHeader = this.detailTextSize;
        float sizeHeader2 = sizeHeader;
        while (true) {
            if (!hasDetail) {
                break;
            }
            // The check runs before measuring, so the detail reaches 11 sp without being measured
            // there and keeps that size even if it still overflows.
            if (!(sizeHeader2 > sizeMax)) {
                break;
            }
            paint2.setTextSize(TypedValue.applyDimension(2, sizeHeader2, getResources().getDisplayMetrics()));
            float wSummary = paint2.measureText(detail);
            if (wSummary <= availH) {
                break;
            }
            sizeHeader2 -= 1f;
        }
        if (hasDetail) {
            paint2.setTextSize(TypedValue.applyDimension(2, sizeHeader2, getResources().getDisplayMetrics()));
        }
        float contentMax = 0.0f;
        if (hasDetail) {
            contentMax = paint2.measureText(detail);
        }
        int summaryWidth = FloatRounder.round(contentMax);

        int extra3;
        if (horizontalPadding >= 0) {
            extra3 = horizontalPadding;
        } else
            extra3 = 0;
        int minSummary;
        if (summaryWidth >= 0) {
            minSummary = summaryWidth;
        } else {
            minSummary = 0;
        }
        boolean fitHeight3;
        int headerMax = extra3 - minSummary;
        int summaryMax = horizontalPadding;

        // This is the larger half when the space is odd; for 401 px it gives 201.
        int minHeader = horizontalPadding - (horizontalPadding / 2);
        // For example, with 400 px available: a 90 px summary leaves 310 px for the word and 90 px
        // for the summary. A 260 px summary would leave only 140 px, so the word is raised to 200
        // px and the summary is capped at 200 px.
        if (headerMax < minHeader) {
            fitHeight3 = true;
        } else {
            fitHeight3 = false;
        }
        if (fitHeight3) {
            headerMax = minHeader;
        }
        int headerMax2 = headerMax;
        // Without a detail, the word takes all the space and the summary's max width becomes 0.
        int summaryMax2 = summaryMax - headerMax2;
        float sizeMax2 = this.minTextSize;
        int sizeHeader3 = headerMax2;
        float sizePrimary = this.headingTextSize;
        for (;;) {
            if ((sizePrimary > sizeMax2)) {
                paint.setTextSize(TypedValue.applyDimension(2, sizePrimary, getResources().getDisplayMetrics()));
                float wPrimary = paint.measureText(heading);
                if (wPrimary <= sizeHeader3) {
                    break;
                } else
                    sizePrimary -= 1f;
            } else
                break;
        }
        TextView tw = this.wordView;
        tw.setTextSize(2, sizePrimary);
        tw.setMaxWidth(sizeHeader3);
        TextView summary = this.definitionSummaryView;
        summary.setTextSize(2, sizeHeader2);
        summary.setMaxWidth(summaryMax2);
    }

    /**
     * If the header row is on screen, the selection parks on it: pendingClose is set and the
     * overlay is anchored there. Otherwise the first element the resolver finds going down from no
     * current item is selected. When there is none, the selection is null and hasNoNextDefinition
     * is set.
     */
    public final void openDefinitionPanel() {
        if (this.headerRow.isShown()) {
            this.pendingClose = true;
            this.activeSelection = null;
            updateOverlay();
            return;
        }
        ElementRef first = NavigationResolver.findNextItem(this.definitionsController.document.focusables, null, Direction2.DOWN, this.isRtl);
        this.hasNoNextDefinition = first != null ? false : true;
        Pair2 refKey = null;
        if (first != null) {
            String k = first.key;
            String s = first.action;
            refKey = new Pair2(k, s);
        }
        this.pendingClose = false;
        this.activeSelection = refKey;
        updateOverlay();
    }

    /**
     * The override wins; otherwise the anchor is the inset on the side the panel is anchored to.
     */
    public final int getAnchorY() {
        Integer override = this.anchorOverride;
        if (override != null) {
            return override.intValue();
        }
        return this.isBottomAnchored ? this.bottomInset : this.topInset;
    }

    /**
     * True when the selection is parked on a visible header, or when it resolves to an element in
     * the current document; a stale key counts as inactive.
     */
    public final boolean isActiveOrPending() {
        if (this.pendingClose && this.headerRow.isShown()) {
            return true;
        }
        if (findDefinition(this.activeSelection) != null) {
            return true;
        }
        return false;
    }

    /**
     * Label for the footer row: a loading text while loading, otherwise the count formatted into
     * the load-more string.
     */
    public final String formatLoadMoreLabel(LensLoadMoreState state) {
        String string;
        if (state.loading) {
            string = getContext().getString(R.string.lens_loading);
            string.getClass();
        } else {
            string = getContext().getString(R.string.load_more_count, state.count);
            string.getClass();
        }
        return string;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the width animator from running its listeners on a detached view;
        // nulling it lets a later attach start fresh.
        ValueAnimator anim = this.widthAnimator;
        if (anim != null) {
            anim.cancel();
        }
        this.widthAnimator = null;
    }

    /**
     * Paints the panel background from the anchor to anchor + expandedOffset. In ZOOM mode it then
     * draws the magnifier clipped to the height-tall rounded shape, with the shadow over it. The
     * outline comes last, so it covers both.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();

        float top = getAnchorY();
        float right = this.width;
        float bottom = getAnchorY() + this.expandedOffset;
        RectF rect = this.backgroundRect;
        rect.set(0.0f, top, right, bottom);
        Paint paint = this.fillPaint;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (mode == LoadingMode.ZOOM) {
            int saved = canvas.save();
            canvas.clipPath(this.clipPath);
            // The translation lets drawMagnifier work in viewport coordinates (0..width,
            // 0..height); the finally restores the canvas even if drawing throws.
            try {
                canvas.translate(0.0f, getAnchorY());
                drawMagnifier(canvas, right, (float) this.height);
            } finally {
                canvas.restoreToCount(saved);
            }
            float shadowTop = getAnchorY();
            canvas.drawBitmap(this.shadowBitmap, 0.0f, shadowTop, null);
        }

        // A stroke is centred on its path, so the rect is inset by half its width to keep the line
        // inside. For a 2 px stroke the rect runs from 1 to width - 1, with the radius reduced by
        // 1 to stay concentric.
        float sw = this.strokeWidth;
        float halfW = sw / 2.0f;
        float l = 0.0f + halfW;
        float top2 = getAnchorY() + halfW;
        float right2 = (float) this.width - halfW;
        float bottom2 = (getAnchorY() + this.expandedOffset) - halfW;
        RectF strokeRect = this.strokeRect;
        strokeRect.set(l, top2, right2, bottom2);
        float rx = radius - halfW;
        canvas.drawRoundRect(strokeRect, rx, rx, this.strokePaint);
    }

    /**
     * The clip covers only the magnifier viewport (height tall from the anchor), not the expanded
     * panel. It must be rebuilt whenever the anchor changes.
     */
    public final void updateClipPath() {
        this.clipPath.reset();
        float top = getAnchorY();
        float right = 0.0f + (float) this.width;
        float bottom = top + this.height;
        float r = this.cornerRadius;
        this.clipPath.addRoundRect(0.0f, top, right, bottom, r, r, Path.Direction.CW);
    }

    /**
     * Builds one key per controller entry, using "" where entryKeys is shorter, and appends
     * "footer" when the shown result has load-more state. For example, 3 entries with 2 keys and
     * load-more give [k0, k1, "", footer]. showResult uses these lists to move selections by
     * position.
     */
    public final ArrayList buildWordList() {
        DefinitionsController ctrl = this.definitionsController;
        int defCount = ctrl.entries.size();
        ArrayList elements = new ArrayList(defCount);
        for (int i = 0; i < defCount; ++i) {
            String elementKey = (String) CollectionUtils.getOrNull(i, ctrl.entryKeys);
            if (elementKey == null) {
                elementKey = "";
            }
            elements.add(elementKey);
        }
        LookupResult pending = this.pendingContent;
        LensLoadMoreState loadMore = pending != null ? (LensLoadMoreState) pending.loadMoreState : null;
        String footer = "footer";
        if (loadMore == null) {
            footer = null;
        }
        return CollectionUtils.plus(elements, ListHelpers.listOfNotNull(footer));
    }

    public final void setArrow(int centerX, boolean visible) {
        if (this.showArrow == visible && this.arrowX == centerX) {
            return;
        }
        this.showArrow = visible;
        this.arrowX = centerX;
        invalidate();
    }

    /**
     * Any pending snap is dropped first, resetting the scroll view and header translation and
     * clip. Then the views are relaid out, and the clip rebuilt, only when the height or override
     * actually changed.
     */
    public final void setExpandedOffset(int height, Integer anchorY) {
        if (this.pendingSnap != null) {
            this.pendingSnap = null;
            ScrollView sv = this.scrollView;
            sv.setTranslationY(0f);
            sv.setClipBounds(null);
            sv.invalidateOutline();
            this.headerRow.setTranslationY(0f);
        }
        if (height != this.expandedOffset || !EqualityUtils.areEqual(anchorY, this.anchorOverride)) {
            this.expandedOffset = height;
            this.anchorOverride = anchorY;
            layoutPanels(height, getAnchorY());
            updateClipPath();
            invalidate();
        }
    }

    /**
     * With null, it returns to ZOOM and empties the controller's entries, keys, sections and
     * expansion state before rebuilding it; it does nothing if already in ZOOM. With a word, it
     * shows that entry alone, with no related entries or load-more, scrolled to the top.
     */
    public final void setWord(WordEntry2 word) {
        List emptyList = EmptyList2.INSTANCE;
        if (word == null) {
            if (this.mode == LoadingMode.ZOOM) {
                return;
            }
            this.mode = LoadingMode.ZOOM;
            this.pendingContent = null;
            this.highlightedItem = null;
            this.activeSelection = null;
            DefinitionsController ctrl = this.definitionsController;
            ctrl.cancelPending();
            ctrl.expandedItems.clear();
            ctrl.springAnimator.reset();
            ctrl.entries = emptyList;
            ctrl.sections = emptyList;
            ctrl.entryKeys = emptyList;
            ctrl.pendingState = null;
            ctrl.rebuild();
            this.definitionsContainer.setVisibility(View.GONE);
            this.scrollView.setVisibility(View.GONE);
            syncVisibility();
            applyScrollPadding();
            invalidate();
        } else {
            this.showResult(new LookupResult(word, emptyList, false, null), SentinelMarker.TOP);
        }
    }

    /**
     * Normalises and applies header content. An empty word makes the header show the Placeholder
     * kind. Missing groups reuse the current ones when the word is unchanged. The reading, or the
     * word itself when all kana, becomes the secondary text; groups are kept only when a secondary
     * text exists. When the secondary equals the word, only the word row is shown.
     */
    public final void updateHeader(String word, String reading, List groups) {
        if (word != null && word.length() <= 0) {
            word = null;
        }
        if (reading == null || reading.length() <= 0) {
            reading = null;
        }
        List emptyList = EmptyList2.INSTANCE;
        // Null groups mean the caller did not supply them, so those already shown are kept when
        // the word is unchanged.
        if (groups == null) {
            String w = word == null ? "" : word;
            if (w.equals(this.currentWord)) {
                groups = this.currentItems;
            } else
                groups = emptyList;
        }

        String secondary = null;
        if (reading != null) {
            secondary = reading;
        } else if (word != null && !groups.isEmpty()) {
            // A word written only in hiragana or katakana serves as its own reading
            boolean isKana = true;
            int size1 = word.length();
            for (int id = 0; id < size1; id++) {
                char c = word.charAt(id);
                if ((c < 0x3040 || c >= 0x30a0) && (c < 0x30a0 || c >= 0x3100)) {
                    isKana = false;
                    break;
                }
            }
            if (isKana) {
                secondary = word;
            }
        }
        List allGroups;
        if (secondary != null) {
            allGroups = groups;
        } else
            allGroups = emptyList;
        ContentKind newKind = word == null ? ContentKind.Placeholder : ContentKind.Word;
        String pWord = word == null ? "" : word;
        String pSecondary = secondary == null ? "" : secondary;
        boolean isDuplicate;
        if (pSecondary.length() > 0 && pSecondary.equals(pWord)) {
            isDuplicate = true;
        } else
            isDuplicate = false;
        // The summary and divider appear only for a Word with a secondary text that differs from
        // the word.
        boolean showInfo = secondary != null && newKind == ContentKind.Word && !isDuplicate ? true : false;
        // An unchanged header returns here, so repeated calls neither restart the width animation
        // nor refit text.
        if (newKind == this.contentKind && pWord.equals(this.currentWord) && pSecondary.equals(this.currentSecondary) && EqualityUtils.areEqual(allGroups, this.currentItems)) {
            return;
        }
        ContentKind oldKind = this.contentKind;
        this.contentKind = newKind;
        this.currentWord = pWord;
        this.currentSecondary = pSecondary;
        this.currentItems = allGroups;
        TextView wordView = this.wordView;
        if (isDuplicate) {
            // The groups are joined with a middle dot only to measure the label; the text shown is
            // a spanned label built from the same groups.
            String joinedPos = allGroups.isEmpty() ? "" : CollectionUtils.joinToString(allGroups, "\u00b7", null, null, new ActionDispatcher4(2), 30);
            TextView wordText = wordView;
            if (!allGroups.isEmpty()) {
                wordText.setText(SpanLabelUtils.buildSpannedLabel(pWord, allGroups));
            } else
                wordText.setText(pWord);
            int length = joinedPos.length();
            String summaryLabel = pWord;
            if (length != 0) {
                summaryLabel = CommonHelpers.concatThree(pWord, " ", joinedPos);
            }
            // The combined word and group text is fitted as the heading with no detail, so it may
            // use the whole available width.
            fitTextSizes(summaryLabel, "");
            // When groups are shown, the top padding is 22% of the text size. For example, 72 px
            // text gives 15 px.
            wordText.setPadding(0, allGroups.isEmpty() ^ true ? (int) (wordText.getTextSize() * 0.22f) : 0, 0, 0);
        } else {
            wordView.setTextSize(2, this.headingTextSize);
            wordView.setPadding(0, 0, 0, 0);
            wordView.setText(pWord);
            if (allGroups.isEmpty()) {
                String s2 = pSecondary;
                this.definitionSummaryView.setText(s2);
                fitTextSizes(pWord, s2);
                this.definitionSummaryView.setPadding(0, 0, 0, 0);
            } else {
                this.definitionSummaryView.setText(SpanLabelUtils.buildSpannedLabel(pSecondary, allGroups));
                String s3 = pWord;
                String s4 = pSecondary;
                StringBuilder sb = new StringBuilder();
                sb.append(s4);
                sb.append(" ");
                String joinedPos2 = CollectionUtils.joinToString(allGroups, "\u00b7", null, null, new ActionDispatcher4(3), 30);
                sb.append(joinedPos2);
                fitTextSizes(s3, sb.toString());
                // The summary gets 30% of its final text size as padding above and below, and is
                // set only after fitTextSizes has chosen that size.
                int pad = (int) (this.definitionSummaryView.getTextSize() * 0.3f);
                this.definitionSummaryView.setPadding(0, pad, 0, pad);
            }
        }

        // On the first fill there is no old width to animate from, so visibility is applied
        // directly. Later changes animate the width instead.
        if (oldKind == ContentKind.None) {
            updateChildVisibility(newKind, showInfo);
            this.headerRow.setVisibility(this.mode == LoadingMode.DEFINITIONS ? 4 : 0);
        } else {
            this.animateContentWidth(newKind, showInfo);
        }
    }

    /**
     * Resolves the selection against the current document, and pushes focus only when the
     * effective pair changed. With no effective selection and the selection parked on the header,
     * the overlay anchor is set to the header's bounds in this view's coordinates; otherwise the
     * anchor is cleared.
     */
    public final void updateOverlay() {
        Pair2 selection = this.activeSelection;
        Pair2 effective = selection != null && findDefinition(selection) != null ? selection : null;
        if (!EqualityUtils.areEqual(effective, this.lastAppliedSelection)) {
            this.lastAppliedSelection = effective;
            ElementRef ref = findDefinition(effective);
            this.definitionsController.document.setFocused(ref);
        }
        AnchorView anchorView = this.overlayView;
        if (effective == null && this.pendingClose) {
            LinearLayout row = this.headerRow;
            // A header not yet laid out or not on screen has no usable bounds, so the anchor is
            // cleared.
            if (row.isShown() && row.getWidth() > 0 && row.getHeight() > 0) {
                int[] tmp = this.tmpLocationA;
                row.getLocationOnScreen(tmp);
                int rowX = tmp[0];
                int rowY = tmp[1];
                int[] tmp2 = this.tmpLocationB;
                this.getLocationOnScreen(tmp2);
                int baseX = tmp2[0];
                int baseY = tmp2[1];
                // Subtracting this view's screen position from the header's turns screen
                // coordinates into this view's coordinates.
                int left = rowX - baseX;
                int top = rowY - baseY;
                int right = row.getWidth() + left;
                int bottom = row.getHeight() + top;
                Rect outRect = this.anchorRect;
                outRect.set(left, top, right, bottom);
                anchorView.setAnchor(outRect, null);
                return;
            }
        }
        anchorView.setAnchor(null, null);
    }

    /**
     * A GONE header has never been given content and stays hidden. Otherwise it becomes INVISIBLE
     * in DEFINITIONS mode and VISIBLE in any other mode.
     */
    public final void syncVisibility() {
        LinearLayout headerRow = this.headerRow;
        if (headerRow.getVisibility() == 8) {
            return;
        }
        headerRow.setVisibility(this.mode == LoadingMode.DEFINITIONS ? 4 : 0);
    }

    /**
     * Builds fresh layout params with the same geometry as layoutPanels. Gravity 51 is top-left
     * for the scroll view, and gravity 49 centres the wrap-content header horizontally along the
     * top. Scroll padding is refreshed first.
     */
    public final void layoutViews() {
        applyScrollPadding();
        int dw = this.gap;
        FrameLayout.LayoutParams scrollLp = new FrameLayout.LayoutParams(this.width - dw * 2, this.expandedOffset - dw * 2, 51);
        scrollLp.leftMargin = dw;
        scrollLp.topMargin = getAnchorY() + dw;
        this.scrollView.setLayoutParams(scrollLp);

        int headerY;
        if (this.isBottomAnchored) {
            headerY = getAnchorY() + this.expandedOffset;
        } else
            headerY = getAnchorY();
        FrameLayout.LayoutParams headerLp = new FrameLayout.LayoutParams(-2, this.barHeight, 49);
        headerLp.topMargin = headerY - this.barHeight / 2;
        this.headerRow.setLayoutParams(headerLp);
    }

    /**
     * Only the clip path depends on placement here. Child layout params stay as they are until
     * layoutViews or setExpandedOffset runs.
     */
    public final void applyPlacement() {
        updateClipPath();
    }

    public final void requestRelayout() {
        layoutViews();
    }

    /**
     * Returns the scroll view's (top, bottom) padding as an Integer pair, computed fresh rather
     * than read back from the scroll view.
     */
    public final Pair2 getVerticalPadding() {
        return computeScrollPadding();
    }
}
