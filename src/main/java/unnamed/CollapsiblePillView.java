/*
 * A floating pill that fills a label frame through ModeButtonRow.populate and can shrink to a
 * round button showing closeIcon or an indeterminate progressBar. setItems rebuilds the children
 * when the items or mode change, then snaps or animates two values: progress, which updateChildren
 * and onMeasure turn into pill opacity and a width between the full pill and a circle, and
 * targetProgress, which picks closeIcon or progressBar inside that circle. animateProgress hands
 * the start and end of both values to AnimatedUpdateListener. While locked is set, or animating
 * (set by hideAnimated), touches are swallowed, and setCollapsedByTap reports each real collapsed
 * change to onCollapsedChanged.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollapsiblePillView extends FrameLayout {
    /**
     * Holds IntPair(label, mode) entries once setItems has run and is compared with the next list
     * to decide whether views must be rebuilt.
     */
    public List items = EmptyList.a;
    public OverlayMode mode;
    public boolean collapsed;
    /**
     * When true, setItems forces progress 0 and the spinner, setCollapsedByTap does nothing, and
     * touches are swallowed.
     */
    public boolean locked;

    /**
     * 1 shows the full pill and 0 a circle as wide as the pill is tall.
     */
    public float progress = 1.0f;
    /**
     * Below 0.5 closeIcon fades in, above 0.5 progressBar does; setItems sets it to 1 when locked
     * and 0 otherwise.
     */
    public float targetProgress;
    /**
     * Set by hideAnimated and cleared when setItems snaps the view back in; while true, touches
     * are blocked and setItems treats the view as hidden.
     */
    public boolean animating;
    /**
     * animateProgress and setItems cancel this before replacing or snapping the values, so at most
     * one progress animation runs.
     */
    public ValueAnimator animator;

    public final float density = getResources().getDisplayMetrics().density;

    public final GradientDrawable background;
    /**
     * Null until setItems first builds views, and onMeasure and onLayout return early while it is
     * null.
     */
    public LinearLayout pillLayout;
    /**
     * Shown in the collapsed circle with the current mode's icon; the same instance is re-added
     * after each rebuild.
     */
    public final ImageView closeIcon;
    public final ProgressBar progressBar;

    public ClickAction2 onSelect;
    public ClickAction2 onCollapsedChanged;

    public CollapsiblePillView(Context context) {
        super(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeAttrs.resolveColor(context, R.attr.ptElevated));
        drawable.setStroke((int) (1.0f * density), ThemeAttrs.resolveColor(context, R.attr.ptDivider));
        background = drawable;
        ImageView icon = new ImageView(context);
        icon.setImageTintList(ColorStateList.valueOf(ThemeAttrs.resolveColor(context, R.attr.ptText)));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setClickable(true);
        icon.setFocusable(true);
        icon.setOnClickListener(new PillClickListener(this, 1));
        closeIcon = icon;
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setIndeterminate(true);
        bar.setIndeterminateTintList(ColorStateList.valueOf(ThemeAttrs.resolveColor(context, R.attr.ptText)));
        progressBar = bar;
        setBackground(background);
        // Clips children to the rounded background, so pill content outside the shrinking width is
        // cut off.
        setClipToOutline(true);
        // Starts GONE (8); setItems fades it in once it gets a non-empty list.
        setVisibility(8);
    }

    public static void collapseByTap(CollapsiblePillView view) {
        view.setCollapsedByTap(true);
    }

    public static void expandByTap(CollapsiblePillView view) {
        view.setCollapsedByTap(false);
    }

    public final boolean getCollapsed() { return collapsed; }

    public final ClickAction2 getOnSelect() { return onSelect; }
    public final void setOnSelect(ClickAction2 value) { onSelect = value; }

    public final ClickAction2 getOnCollapsedChanged() { return onCollapsedChanged; }
    public final void setOnCollapsedChanged(ClickAction2 value) { onCollapsedChanged = value; }

    private boolean getTakesNoTouch() { return locked || animating; }

    /**
     * Alpha 0 gives INVISIBLE (4) rather than GONE, so the view keeps its place in layout but is
     * not drawn and gets no touches.
     */
    public static void applyFade(View view, float alpha) {
        view.setAlpha(alpha);
        view.setVisibility(alpha > 0.0f ? 0 : 4);
    }

    private void setCollapsedByTap(boolean value) {
        // No-op while locked or when the state is unchanged, so the listener hears only real
        // changes.
        if (locked || value == collapsed) return;
        collapsed = value;
        // targetProgress goes to 0 so the circle shows closeIcon, not the spinner.
        animateProgress(value ? 0.0f : 1.0f, 0.0f, 250L);
        if (onCollapsedChanged != null) {
            ClickAction2 tmp = onCollapsedChanged;
            tmp.transform(value);
        }
    }

    /**
     * Sets the three children's opacity from progress and targetProgress, then requests layout
     * because onMeasure also derives the width from progress.
     */
    public final void updateChildren() {
        LinearLayout layout = pillLayout;
        if (layout == null) {
            return;
        }
        ImageView closeView = closeIcon;
        ProgressBar spinner = progressBar;

        // Pill content fades in over progress 0.4 to 1: at 0.7 it gets (0.7 - 0.4) / 0.6 = 0.5.
        float pillAlpha = MathUtils2.clamp((progress - 0.4f) / 0.6f, 0.0f, 1.0f);
        // Circle content fades in as progress falls from 0.4 to 0: at 0.2 it gets 1 - 0.2 / 0.4 =
        // 0.5; at 0.4 both are 0, so the two never show together.
        float closeAlpha = MathUtils2.clamp(1.0f - progress / 0.4f, 0.0f, 1.0f);
        applyFade(layout, pillAlpha);

        float target = targetProgress;
        // Scaled by 1 - 2 * targetProgress: 0.25 gives half strength, 0.5 or more hides closeIcon.
        float closeVisible = closeAlpha * MathUtils2.clamp(1.0f - (target * 2.0f), 0.0f, 1.0f);
        applyFade(closeView, closeVisible);

        target = targetProgress;
        // The mirror ramp 2 * targetProgress - 1: 0.75 gives half strength, 0.5 or less hides the
        // spinner.
        float spinnerVisible = closeAlpha * MathUtils2.clamp((target * 2.0f) - 1.0f, 0.0f, 1.0f);
        applyFade(spinner, spinnerVisible);

        requestLayout();
    }

    public final void hideAnimated() {
        // Skipped before views exist or while a hide is already running.
        if (pillLayout != null && !animating) {
            // Also makes the next non-empty setItems snap and fade in instead of animating from
            // the hiding state.
            animating = true;
            float startTarget = targetProgress;
            animateProgress(0.0f, startTarget, 200L);
            // Cancels any running fade-in first; the end action ActionRunnable2(8, this) runs only
            // if this fade to 0 ends normally.
            animate().cancel();
            animate().alpha(0.0f).setDuration(200L).withEndAction(new ActionRunnable2(8, this)).start();
        }
    }

    /**
     * The animator itself only yields a 0 to 1 fraction; AnimatedUpdateListener receives the start
     * and end values to apply.
     */
    public final void animateProgress(float eProgress, float eTarget, long dur) {
        // Cancelling first means the start values read below are wherever the old animation
        // stopped.
        ValueAnimator oldAnimator = animator;
        if (oldAnimator != null) {
            oldAnimator.cancel();
        }
        animator = null;

        float startProgress = progress;
        float startTarget = targetProgress;
        // Already at both targets: nothing starts and animator stays null.
        if (startProgress == eProgress && startTarget == eTarget) {
            return;
        }

        // When only targetProgress moves, the duration is fixed at 200 ms whatever dur says.
        boolean progressDone = (startProgress == eProgress);
        boolean needsClose = !progressDone;
        float endTarget = Math.max(startTarget, eTarget);
        ValueAnimator nAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        nAnim.setDuration(progressDone ? 200L : dur);
        nAnim.setInterpolator(new EaseInterpolator(1));
        nAnim.addUpdateListener(new AnimatedUpdateListener(this, eProgress, startProgress, eTarget, needsClose, endTarget, startTarget));
        nAnim.start();
        animator = nAnim;
    }

    /**
     * Places the pill 12dp below topInset, e.g. inset 48px at density 2 gives 72px, and only
     * requests layout when the margin really changes; parents without margin params are ignored.
     */
    public final void updateTopMargin(int topInset) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            int margin = topInset + (int) (12.0f * density);
            if (params.topMargin != margin) {
                params.topMargin = margin;
                requestLayout();
            }
        }
    }

    /**
     * Converts modes to labelled pairs, hides on an empty list, rebuilds children when items or
     * mode change, then snaps or animates progress to match eCollapsed and eLocked.
     */
    public final void setItems(List eItems, ReadingType readingType, OverlayMode eMode,
                               boolean eCollapsed, boolean eLocked) {
        List pillItems = new ArrayList(CollectionUtils2.collectionSizeOrDefault(eItems, 10));
        for (Object item : eItems) {
            OverlayMode modeItem = (OverlayMode) item;
            String label = getContext().getString(modeItem.labelResFor(readingType));
            pillItems.add(new IntPair(label, modeItem));
        }

        // Empty input hides once, only if something was showing, and leaves mode, collapsed and
        // locked untouched.
        if (pillItems.isEmpty()) {
            if (!items.isEmpty()) {
                items = pillItems;
                hideAnimated();
            }
            return;
        }

        // z1 means labels or mode changed, so views are rebuilt; z2 and z3 track collapsed and
        // locked. With none set the call does nothing.
        boolean z1 = !pillItems.equals(items) || eMode != mode;
        boolean z2 = eCollapsed != collapsed;
        boolean z3 = eLocked != locked;
        if (z1 || z2 || z3) {
            // Read before the fields change; false on first use and after hideAnimated.
            boolean wasVisible = pillLayout != null && !animating;
            items = pillItems;
            mode = eMode;
            collapsed = eCollapsed;
            locked = eLocked;

            if (z1) {
                // Also detaches closeIcon and progressBar, which are added back after the new row.
                removeAllViews();

                LinearLayout builtLayout = new LinearLayout(getContext());
                // Horizontal (0), vertically centred (16) row with 4dp padding on every side.
                builtLayout.setOrientation(0);
                builtLayout.setGravity(16);
                float density = this.density;
                int p = (int)(4.0f * density);
                builtLayout.setPadding(p, p, p, p);

                FrameLayout labelFrame = new FrameLayout(getContext());
                int minWidth = (int)(78.0f * density) * pillItems.size();
                Context frameCtx = labelFrame.getContext();

                List labels = new ArrayList(CollectionUtils2.collectionSizeOrDefault(pillItems, 10));
                for (Object item : pillItems) {
                    IntPair pair = (IntPair) item;
                    labels.add((String) pair.first);
                }

                DisplayMetrics dm = frameCtx.getResources().getDisplayMetrics();
                // Antialiased (flag 1), 13sp bold (style 1) sans-serif-medium paint, used only to
                // size the frame.
                TextPaint textPaint = new TextPaint(1);
                textPaint.setTextSize(TypedValue.applyDimension(2, 13.0f, dm));
                Typeface baseTypeface = Typeface.create("sans-serif-medium", 1);
                textPaint.setTypeface(baseTypeface);

                // Widest label as measured with the pill's text style
                Iterator labelIterator = labels.iterator();
                Float maxWidth;
                if (!labelIterator.hasNext()) {
                    maxWidth = null;
                } else {
                    float widest = textPaint.measureText((String) labelIterator.next());
                    while (labelIterator.hasNext()) {
                        widest = Math.max(widest, textPaint.measureText((String) labelIterator.next()));
                    }
                    maxWidth = widest;
                }
                float maxW = maxWidth != null ? maxWidth.floatValue() : 0.0f;
                int ceilWidth = (int) Math.ceil(maxW);

                boolean hasAbbrev = labels.size() > 3;
                float abbrevMultiplier = hasAbbrev ? 8.0f : 14.0f;
                // Each cell is the widest label plus side padding of 8dp when there are more than
                // three labels, 14dp otherwise.
                int minCellWidth = (int)(dm.density * abbrevMultiplier) * 2 + ceilWidth;
                int listSize = labels.size();
                int labelStyle = minCellWidth * listSize;
                float marquee = dm.density * 3.0f;
                int labelAreaWidth = (int) marquee * 2 + labelStyle;
                // At density 2 with three labels, widest 60.2px: cells are 28 * 2 + 61 = 117px,
                // the area 117 * 3 + 6 * 2 = 363px, and the 78dp floor of 156 * 3 = 468px wins.
                int finalWidth = Math.max(minWidth, labelAreaWidth);

                android.view.ViewGroup.LayoutParams frameParams = new LinearLayout.LayoutParams(finalWidth, -2, 1.0f);
                labelFrame.setLayoutParams(frameParams);
                ModeButtonRow.populate(labelFrame, pillItems, eMode, true, new ActionDispatcher(1, this));

                builtLayout.addView(labelFrame);

                Context closeCtx = getContext();
                float closeDensity = closeCtx.getResources().getDisplayMetrics().density;
                float s = 32.0f;
                float p3 = 3.0f;
                // 32dp plus 3dp on each side: at density 2, 64 + 6 * 2 = 76px.
                int closeBtnSize = (int)(p3 * closeDensity) * 2 + (int)(s * closeDensity);

                float closeInsetRaw = 20.0f * density;
                int closeInsetInt = MathUtils.roundToInt(closeInsetRaw);
                // Padding leaves about 20dp for the icon: (76 - 40) / 2 = 18px at density 2.
                int closePadding = (closeBtnSize - closeInsetInt) / 2;

                ImageView closeView = new ImageView(getContext());
                android.view.ViewGroup.LayoutParams closeParams = new LinearLayout.LayoutParams(closeBtnSize, closeBtnSize);
                ((android.view.ViewGroup.MarginLayoutParams)closeParams).setMarginStart(p);
                closeView.setLayoutParams(closeParams);
                closeView.setImageResource(R.drawable.ic_close);

                Context tintCtx = closeView.getContext();
                int textMuted = ThemeAttrs.resolveColor(tintCtx, R.attr.ptTextMuted);
                closeView.setImageTintList(ColorStateList.valueOf(textMuted));

                closeView.setPadding(closePadding, closePadding, closePadding, closePadding);
                closeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                closeView.setContentDescription(closeView.getContext().getString(R.string.capture_overlay_pill_collapse_cd));
                closeView.setClickable(true);
                closeView.setFocusable(true);
                closeView.setOnClickListener(new PillClickListener(this, 0));
                builtLayout.addView(closeView);

                // pillLayout is assigned only after the row is attached; its being non-null marks
                // the view as built.
                addView(builtLayout);
                pillLayout = builtLayout;

                // Added after the row so they draw above it at the collapsed end.
                addView(closeIcon);
                addView(progressBar);
                // Runs after items was replaced, because the description is looked up in the new
                // items.
                updateIcon(eMode);
            }

            // locked already holds eLocked, so a locked pill gets progress 0 whatever eCollapsed
            // says.
            float eTarget = locked || eCollapsed ? 0.0f : 1.0f;
            float eClose = eLocked ? 1.0f : 0.0f;
            // Not shown before: snap to the values without animation and fade the whole view in.
            if (!wasVisible) {
                ValueAnimator currentAnimator = animator;
                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }
                animator = null;
                progress = eTarget;
                targetProgress = eClose;
                updateChildren();
                animating = false;

                // Cancelling stops a pending hide fade so its end action does not run.
                animate().cancel();
                // Coming from hidden, start fully transparent so the fade is visible.
                if (getVisibility() != 0) {
                    setAlpha(0.0f);
                    setVisibility(0);
                }
                animate().alpha(1.0f).setDuration(200L).start();
            } else if (z3) {
                animateProgress(eTarget, eClose, 250L);
            } else if (z2) {
                ValueAnimator currentAnimator = animator;
                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }
                animator = null;
                progress = eTarget;
                targetProgress = eClose;
                updateChildren();
            } else {
                updateChildren();
            }
        }
    }

    public final void updateIcon(OverlayMode eMode) {
        int iconRes;
        switch (PillViewWhenMappings.$EnumSwitchMapping$0[eMode.ordinal()]) {
            case 1 -> iconRes = R.drawable.ic_translate;
            case 2 -> iconRes = R.drawable.ic_furigana;
            case 3 -> iconRes = R.drawable.ic_dictionary;
            case 4 -> iconRes = R.drawable.ic_visibility_off;
            // A mode with no entry in PillViewWhenMappings reaches ThrowHelper.throwAssertionError
            // and leaves icon and description unchanged.
            default -> { ThrowHelper.throwAssertionError(); return; }
        }
        closeIcon.setImageResource(iconRes);
        // Update contentDescription with the current mode's label
        Context ctx = getContext();
        Object matchObj = null;
        var it = items.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            if (((IntPair) obj).second == eMode) {
                matchObj = obj;
                break;
            }
        }
        IntPair current = (IntPair) matchObj;
        // No item with this mode, or a null label, puts an empty label in the description.
        String modeLabel = current != null ? (String) current.first : "";
        if (modeLabel == null) modeLabel = "";
        closeIcon.setContentDescription(ctx.getString(R.string.capture_overlay_pill_collapsed_cd, modeLabel));
    }

    /**
     * While locked or hiding every touch is taken here, so the buttons never see it, and
     * onTouchEvent then consumes it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return getTakesNoTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return getTakesNoTouch() || super.onTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LinearLayout layout = pillLayout;
        if (layout == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        // The row is measured as wrap-content within the parent's limits, so its natural width is
        // known even while this view is narrower.
        layout.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, -2),
                ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, -2));
        int height = layout.getMeasuredHeight();

        float inset = 20.0f * density;
        int insetInt = MathUtils.roundToInt(inset);
        // Height 80px at density 2 gives (80 - 40) / 2 = 20px padding around a 20dp icon.
        int pad = (int)(height - insetInt) / 2;

        ImageView closeView = closeIcon;
        closeView.setPadding(pad, pad, pad, pad);

        // 1073741824 is MeasureSpec.EXACTLY: closeIcon gets height by height, the progress bar
        // 20dp by 20dp.
        int clSpec = android.view.View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        closeView.measure(clSpec, clSpec);

        float progInsetRaw = 20.0f * density;
        int progInsetInt = MathUtils.roundToInt(progInsetRaw);
        int progSpec = android.view.View.MeasureSpec.makeMeasureSpec(progInsetInt, 1073741824);
        progressBar.measure(progSpec, progSpec);

        int pillWidth = layout.getMeasuredWidth();
        // Pill 400px, height 80px and progress 0.5 give 80 + 0.5 * 320 = 240px.
        int fullWidth = pillWidth - height;
        float effectiveWidth = progress * fullWidth + height;
        int finalWidth = MathUtils.roundToInt(effectiveWidth);

        // Half the height gives round ends and a full circle at progress 0.
        float radius = height / 2.0f;
        GradientDrawable bg = background;
        if (bg.getCornerRadius() != radius) {
            bg.setCornerRadius(radius);
        }

        setMeasuredDimension(finalWidth, height);
    }

    /**
     * Pins the row and the collapsed content to one edge: the right in left-to-right layouts, the
     * left when layout direction is 1 (right-to-left).
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        LinearLayout layout = pillLayout;
        if (layout == null) return;

        int w = r - l;
        int h = b - t;
        boolean isRtl = true;
        if (getLayoutDirection() != 1) {
            isRtl = false;
        }

        // Left-to-right keeps the row's right edge at the view's right, so shrinking cuts its left
        // part.
        int left = isRtl ? 0 : (w - layout.getMeasuredWidth());
        int right = layout.getMeasuredWidth() + left;
        layout.layout(left, 0, right, h);

        // closeIcon fills the height-sized square at that same edge, matching the circle left at
        // progress 0.
        left = isRtl ? 0 : (w - h);
        right = left + h;
        closeIcon.layout(left, 0, right, h);

        // One offset serves x and y because the bar was measured square: h 80px and bar 40px give
        // 20px.
        int pLeft = ((h - progressBar.getMeasuredWidth()) / 2);
        int pLeft2 = pLeft + left;
        int pTop = pLeft;
        int pRight = pLeft2 + progressBar.getMeasuredWidth();
        int pBottom = pTop + progressBar.getMeasuredHeight();
        progressBar.layout(pLeft2, pTop, pRight, pBottom);
    }
}
