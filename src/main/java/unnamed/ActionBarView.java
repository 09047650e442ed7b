/*
 * A horizontal bar that lays out four actions from an ActionSet, plus an optional read-aloud
 * action, and hides pills that don't fit. setActions must run once, before anything else: it
 * builds each action's view, records it in viewsByAction and routes every action's callback to
 * onActionChanged, which notifies the listeners. setReadAloud inserts an extra pill just before
 * the third action's pill. On each measure pass, onMeasure fits the first and second pills into
 * the available width. When shortcutsOffered is set it also fits the third and read-aloud pills,
 * falls back to icon-only pills if needed, and records left-out first and second actions in
 * hiddenActions.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ActionBarView extends LinearLayout implements ActionBarHost {

    /**
     * Optional extra action set by setReadAloud, or null when there is none; like the third
     * action, it is a candidate in onMeasure only while shortcuts are offered.
     */
    public ActionButton readAloudAction;

    /**
     * Assigned once by setActions; setReadAloud refuses to run and onMeasure skips all fitting
     * while it is null.
     */
    public ActionSet actionSet;

    public boolean pillsIconOnly;

    public final float density = getResources().getDisplayMetrics().density;

    /**
     * Side of the square icon buttons and the height of every action view; at density 2.0 this is
     * 80 px.
     */
    public final int buttonSize = (int) (40.0F * density);

    /**
     * Start margin given to each action view and to the overflow button; onMeasure passes it to
     * the fitter as the gap between items.
     */
    public final int itemMargin = (int) (4 * density);

    /**
     * Maps each action to the view built for it; refreshAction, measureAction and onMeasure read
     * views from here, so an action must go through addActionView before those run.
     */
    public final HashMap<ActionButton, View> viewsByAction = new HashMap<>();

    /**
     * First and second actions that the last measure pass could not fit; onMeasure replaces the
     * whole list only when that set changes.
     */
    public List<ActionButton> hiddenActions = lp0.a;

    public ImageButton moreButton;

    public boolean shortcutsOffered;

    public Transformer onMoreClick;

    public final ArrayList<Listener3> listeners = new ArrayList<>();

    public ActionBarView(ContextThemeWrapper contextWrapper) {
        super(contextWrapper);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The first item's start margin completes the leading edge padding.
        int edge = (int) (6 * density);
        // At density 2.0, edge is 12 px and itemMargin is 8 px, so the start padding is 4 px and
        // the first child sits 12 px from the edge, matching the 12 px end padding.
        setPaddingRelative(edge - itemMargin, 0, edge, 0);
    }

    @Override
    public void addListener(Listener3 listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener3 listener) {
        listeners.remove(listener);
    }

    @Override
    public View getMoreAnchor() {
        return getMoreButton();
    }

    @Override
    public ArrayList<ActionButton> getVisibleActions() {
        ArrayList<ActionButton> visible = new ArrayList<>();
        for (ActionButton action : hiddenActions) {
            if (action.visible) {
                visible.add(action);
            }
        }
        return visible;
    }

    /**
     * moreButton is assigned only in setActions, so calling this earlier takes the error branch
     * rather than returning null.
     */
    public ImageButton getMoreButton() {
        ImageButton button = moreButton;
        if (button == null) {
            tb1.g("moreButton");
            throw null;
        }
        return button;
    }

    public boolean getPillsIconOnly() {
        return pillsIconOnly;
    }

    public boolean getShortcutsOffered() {
        return shortcutsOffered;
    }

    public Transformer getOnMoreClick() {
        return onMoreClick;
    }

    public void setOnMoreClick(Transformer p) {
        onMoreClick = p;
    }

    /**
     * Creates all children in this order: the fourth action's icon button, the overflow button, a
     * weight-1 Space, then the pills for the third, second and first actions. A second call is
     * refused before any view is added.
     */
    public void setActions(ActionSet actions) {
        ActionButton trailing = actions.fourth;
        ActionButton ai = actions.third;
        ActionButton sr = actions.second;
        ActionButton gr = actions.first;
        if (actionSet != null) {
            KotlinIllegalStateException.error("the bar's actions are set once");
            return;
        }
        actionSet = actions;

        // The fourth action (the trailing variable) gets a plain icon button, which is appended
        // first and so sits at the start edge.
        ImageButton more = new ImageButton(getContext());
        int p9 = (int) (9 * density);
        more.setPadding(p9, p9, p9, p9);
        more.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setRipple(more);
        addActionView(trailing, more, -1);

        ImageButton moreB = new ImageButton(getContext());
        int p = (int) (9 * density);
        moreB.setPadding(p, p, p, p);
        moreB.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setRipple(moreB);
        moreB.setId(R.id.detachedBarMore);
        moreB.setImageResource(R.drawable.ic_more_horiz);
        moreB.setImageTintList(ColorStateList.valueOf(
                ThemeUtilsKt.getThemeColor(moreB.getContext(), R.attr.ptTextMuted)));
        moreB.setContentDescription(moreB.getContext().getString(R.string.cd_more_actions));
        moreB.setOnClickListener(new ClickLambda(12, this));
        // Assigned before getMoreButton is called on the next line, which would otherwise take its
        // error branch.
        moreButton = moreB;
        addView(getMoreButton(), new LayoutParams(buttonSize, buttonSize) {{
            setMarginStart(itemMargin);
        }});
        // With zero width and weight 1, the Space takes all leftover width, so the pills after it
        // sit against the end edge.
        addView(new Space(getContext()), new LayoutParams(0, 0, 1f));

        LinearLayout ask = createPillLayout();
        int p2 = (int) (8 * density);
        ask.setPaddingRelative(p2, 0, p2, 0);
        setRipple(ask);
        // The third action's pill has only the ripple, with no fill or outline, so refreshAction
        // tints it by its active flag.
        addActionView(ai, ask, -1);
        addActionView(sr, createActionPill(false), -1);
        addActionView(gr, createActionPill(true), -1);

        // Each action's callback now leads to onActionChanged, and refreshAction applies its icon,
        // label, tint and description to the new view.
        for (ActionButton action : (List<ActionButton>) y30.f(new ActionButton[]{gr, sr, ai, trailing})) {
            action.callback = new ReaderCallbackLambda(2, this, ActionBarView.class, "onActionChanged", "onActionChanged(Lcom/lorvirix/ui/HeaderAction;Z)V", 0, 0, 5);
            refreshAction(action);
        }
    }

    /**
     * Only a change to the read-aloud action is re-rendered and triggers a new layout here;
     * changes to other actions only reach the listeners, which are walked via
     * CollectionUtils.copyList(listeners).
     */
    public final void onActionChanged(ActionButton action) {
        if (action == readAloudAction) {
            refreshAction(action);
            requestLayout();
        }
        for (Listener3 listener : (List<Listener3>) CollectionUtils.copyList(listeners)) {
            listener.dispatch(action);
        }
    }

    public final void handle(ActionButton action) {
        onActionChanged(action);
    }

    /**
     * Child 0 is the 18 dp icon and child 1 is the single-line label. createActionPill,
     * refreshAction and setPillsIconOnly reach them by these indices, so the child order must not
     * change.
     */
    public final LinearLayout createPillLayout() {
        LinearLayout pillLayout = new LinearLayout(getContext());
        pillLayout.setOrientation(HORIZONTAL);
        pillLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout pill = pillLayout;
        ImageView iconView = new ImageView(pill.getContext());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageView ic = iconView;
        pill.addView(ic, new LayoutParams((int) (18 * density), (int) (18 * density)));
        TextView textView = new TextView(pill.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        TextView label = textView;
        pill.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {{
            setMarginStart((int) (6 * density));
        }});
        pill.setClickable(true);
        pill.setFocusable(true);
        return pill;
    }

    /**
     * Requests layout only on a real change, because onMeasure is where the third and read-aloud
     * actions become candidates when shortcuts are offered.
     */
    public void setShortcutsOffered(boolean v) {
        if (shortcutsOffered == v) {
            return;
        }
        shortcutsOffered = v;
        requestLayout();
    }

    /**
     * Icon buttons are buttonSize square; pills wrap their width and share the buttonSize height.
     * An index of -1 appends, while setReadAloud passes a real index to insert.
     */
    public final void addActionView(ActionButton action, View view, int index) {
        view.setId(action.id);
        view.setOnClickListener(new ViewClickListener2(action, 0));
        LayoutParams lp = new LayoutParams(view instanceof ImageButton ? buttonSize : LayoutParams.WRAP_CONTENT, buttonSize);
        lp.setMarginStart(itemMargin);
        addView(view, index, lp);
        viewsByAction.put(action, view);
    }

    /**
     * A corner radius of half buttonSize on a view buttonSize tall gives fully round ends, for
     * example a 40 px radius on an 80 px pill. The 11 dp start and 14 dp end padding match the
     * labeled mode of setPillsIconOnly.
     */
    public final LinearLayout createActionPill(boolean primary) {
        LinearLayout createPillLayout = createPillLayout();
        float density2 = density;
        createPillLayout.setPaddingRelative((int) (11 * density2), 0, (int) (14 * density2), 0);
        LinearLayout pill = createPillLayout;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(buttonSize / 2f);
        // Primary pills fill with the accent color and tint their content with the on-accent
        // color; others are transparent with a 1 dp outline and text-colored content.
        // refreshAction leaves these tints alone for the first and second actions.
        if (primary) {
            Context context = pill.getContext();
            bg.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent));
        } else {
            bg.setColor(Color.TRANSPARENT);
            Context context2 = pill.getContext();
            bg.setStroke((int) (1 * density), ThemeUtilsKt.getThemeColor(context2, R.attr.ptOutline));
        }
        pill.setBackground(bg);
        Context context3 = pill.getContext();
        int tint = ThemeUtilsKt.getThemeColor(context3, primary ? R.attr.ptAccentOn : R.attr.ptText);
        View childAt = pill.getChildAt(0);
        ImageView ic = (ImageView) childAt;
        ic.setImageTintList(ColorStateList.valueOf(tint));
        View childAt2 = pill.getChildAt(1);
        TextView label = (TextView) childAt2;
        label.setTextColor(tint);
        return pill;
    }

    /**
     * Icon buttons are tinted with the accent color when active and the muted color otherwise.
     * Pills get their icon and label, and an active-dependent tint (text color or accent) unless
     * they belong to the first or second action. While actionSet is null, every pill is tinted.
     */
    public final void refreshAction(ActionButton appAction) {
        View view = (View) at1.c(viewsByAction, appAction);
        if (view instanceof ImageButton) {
            ImageButton imageButton2 = (ImageButton) view;
            imageButton2.setImageResource(appAction.iconRes);
            Context context = getContext();
            imageButton2.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, !appAction.active ? R.attr.ptTextMuted : R.attr.ptAccent)));
        } else if (view instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view;
            View childAt = linearLayout.getChildAt(0);
            ImageView ic = (ImageView) childAt;
            ic.setImageResource(appAction.iconRes);
            View childAt2 = linearLayout.getChildAt(1);
            TextView label = (TextView) childAt2;
            label.setText(appAction.label);
            ActionSet actionSet2 = actionSet;
            if (actionSet2 == null || !y30.f(new ActionButton[]{actionSet2.first, actionSet2.second}).contains(appAction)) {
                Context context2 = getContext();
                int tint = ThemeUtilsKt.getThemeColor(context2, !appAction.active ? R.attr.ptText : R.attr.ptAccent);
                View childAt3 = linearLayout.getChildAt(0);
                ImageView ic2 = (ImageView) childAt3;
                ic2.setImageTintList(ColorStateList.valueOf(tint));
                View childAt4 = linearLayout.getChildAt(1);
                TextView label2 = (TextView) childAt4;
                label2.setTextColor(tint);
            }
        }
        View view2 = (View) at1.c(viewsByAction, appAction);
        View view3 = view2;
        view3.setContentDescription(appAction.contentDescription);
        // This only hides the view; onMeasure sets visibility for every action on each pass, so it
        // decides when the view shows again.
        if (!appAction.visible) {
            setVisibleOrGone((View) at1.c(viewsByAction, appAction), false);
        }
    }

    /**
     * Icon buttons always count as buttonSize wide. Pills are measured with an unconstrained width
     * and exactly buttonSize height, so the width reflects their current padding and whether the
     * label is GONE.
     */
    public final int measureAction(ActionButton action) {
        View view = (View) at1.c(viewsByAction, action);
        if (view instanceof ImageButton) {
            return buttonSize;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(buttonSize, View.MeasureSpec.EXACTLY));
        return view.getMeasuredWidth();
    }

    /**
     * Skips setVisibility when the view already has the wanted state, so repeated calls from
     * onMeasure leave unchanged views alone.
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Needs actionSet because the new pill is placed relative to the third action's view. Any
     * earlier read-aloud view is removed and unmapped first, so at most one exists; passing null
     * only removes it.
     */
    public void setReadAloud(ActionButton ra) {
        ActionSet actionSet2 = actionSet;
        if (actionSet2 == null) {
            KotlinIllegalStateException.error("the bar's own actions come first");
            return;
        }
        ActionButton old = readAloudAction;
        if (old != null) {
            View removed = viewsByAction.remove(old);
            if (removed != null) {
                removeView(removed);
            }
        }
        readAloudAction = ra;
        if (ra != null) {
            LinearLayout createPillLayout = createPillLayout();
            float density2 = density;
            createPillLayout.setPaddingRelative((int) (8 * density2), 0, (int) (8 * density2), 0);
            LinearLayout pill = createPillLayout;
            setRipple(pill);
            // Inserting at the third pill's current index puts the read-aloud pill directly before
            // it and shifts the third pill one place toward the end.
            addActionView(ra, pill, indexOfChild((View) at1.c(viewsByAction, actionSet2.third)));
            refreshAction(ra);
        }
        // The next measure pass decides whether the new pill fits and sets its visibility.
        requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ActionSet actions = actionSet;
        if (actions != null) {
            ActionButton defaultWorkTile = actions.fourth;
            ActionButton cardWorkTile = actions.third;
            ActionButton cardCaptureTile = actions.second;
            ActionButton cardTopBarTile = actions.first;
            // Null marks an unbounded width (UNSPECIFIED mode); otherwise the usable width leaves
            // out the padding, so a 720 px spec with 4 px and 12 px padding leaves 704 px.
            Integer availableWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED ? null : (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
            List<ActionButton> listOf = (List<ActionButton>) y30.f(new ActionButton[]{cardTopBarTile, cardCaptureTile});
            ActionButton read = readAloudAction;
            ArrayList<ActionButton> hierarchy = new ArrayList<>();
            for (ActionButton label : listOf) {
                if (label.visible) {
                    hierarchy.add(label);
                }
            }
            ArrayList<ActionButton> topBarActions = ArrayUtils.toArrayList(new ActionButton[]{cardWorkTile, read});
            ArrayList<ActionButton> activationStrip = new ArrayList<>();
            for (ActionButton number : topBarActions) {
                if (!(!shortcutsOffered || !number.visible)) {
                    activationStrip.add(number);
                }
            }
            ArrayList<ActionButton> selectionActions = new ArrayList<>();
            // The fourth action's width is measured only when it is visible, and it goes to the
            // fitter as the trailing widths.
            for (ActionButton entry : (Iterable<ActionButton>) y30.e(defaultWorkTile)) {
                if (entry.visible) {
                    selectionActions.add(entry);
                }
            }
            ArrayList<Integer> trailing = new ArrayList<>(z30.l(selectionActions, 10));
            for (ActionButton run : selectionActions) {
                trailing.add(measureAction(run));
            }
            ArrayList<Integer> trailing2 = CollectionUtils.sliceTo(trailing, buttonSize);
            ArrayList<ActionButton> topBarActions2 = CollectionUtils.combine(hierarchy, activationStrip);
            ComputedFit fit = computeFit(this, availableWidth, trailing2, topBarActions2, false);
            // For example, with first and second visible and shortcuts on, the first pass tries
            // [first, second, third] with labels. If only first fits (count 1 < 2), the retry
            // tries [first, second] icon-only, and the shown list comes from those two alone.
            if (fit.count < hierarchy.size()) {
                fit = computeFit(this, availableWidth, trailing2, hierarchy, true);
                topBarActions2 = hierarchy;
            }
            // fit.count is used as a prefix length, so an action earlier in the candidate list
            // takes priority over later ones.
            List<ActionButton> topBarShown = topBarActions2.subList(0, fit.count);
            // The fourth action's view follows only its own visible flag and is never dropped for
            // lack of room.
            setVisibleOrGone((View) at1.c(viewsByAction, defaultWorkTile), defaultWorkTile.visible);
            ArrayList<ActionButton> allTopBarActions = CollectionUtils.combine(
                    y30.f(new ActionButton[]{cardTopBarTile, cardCaptureTile}),
                    ArrayUtils.toArrayList(new ActionButton[]{cardWorkTile, readAloudAction}));
            // Every pill outside the shown prefix is set GONE, including shortcut pills that were
            // not candidates because shortcuts are off.
            for (ActionButton a : allTopBarActions) {
                setVisibleOrGone((View) at1.c(viewsByAction, a), topBarShown.contains(a));
            }
            ArrayList<ActionButton> hiddenTopBarActions = new ArrayList<>();
            for (ActionButton topBarAction : hierarchy) {
                if (!topBarShown.contains(topBarAction)) {
                    hiddenTopBarActions.add(topBarAction);
                }
            }
            // Only first and second actions that lost their place count as hidden; a dropped third
            // or read-aloud action is not listed. The InitCallback is posted only when the hidden
            // set changes, so it runs after this measure pass rather than inside it.
            if (!hiddenTopBarActions.equals(hiddenActions)) {
                hiddenActions = hiddenTopBarActions;
                post(new InitCallback(21, this));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the label mode before measuring, because measureAction's pill widths depend on whether
     * labels are GONE. The widths, itemMargin and trailing widths then go to
     * FitCalculator.calculate. The first call passes false, which also restores labels hidden by
     * an earlier icon-only pass.
     */
    public static final ComputedFit computeFit(ActionBarView bar, Integer width, ArrayList<Integer> trailing, ArrayList<ActionButton> cascade, boolean iconOnly) {
        bar.setPillsIconOnly(iconOnly);
        int itemMargin2 = bar.itemMargin;
        int arg5 = z30.l(cascade, 10);
        ArrayList arg6 = new ArrayList(arg5);
        for (ActionButton act : cascade) {
            arg6.add(bar.measureAction(act));
        }
        return FitCalculator.calculate(width, 0, itemMargin2, (List<Integer>) arg6, trailing, 0, false);
    }

    /**
     * Affects only the first and second pills. Icon-only mode hides child 1 and pads 11 dp on both
     * sides; labeled mode pads 11 dp start and 14 dp end, as createActionPill does. The flag
     * changes even while actionSet is null, in which case no view is touched.
     */
    private final void setPillsIconOnly(boolean z) {
        if (pillsIconOnly == z) {
            return;
        }
        pillsIconOnly = z;
        float density2 = density;
        int iconSidePad = (int) (11 * density2);
        int labledSidePad = z ? iconSidePad : (int) (14 * density2);
        ActionSet actions = actionSet;
        if (actions == null) {
            return;
        }
        for (ActionButton action : (List<ActionButton>) y30.f(new ActionButton[]{actions.first, actions.second})) {
            LinearLayout view = (LinearLayout) at1.c(viewsByAction, action);
            view.getChildAt(1).setVisibility(z ? View.GONE : View.VISIBLE);
            view.setPaddingRelative(iconSidePad, 0, labledSidePad, 0);
        }
    }

    /**
     * Uses the theme's borderless selectable background as a ripple for icon buttons and plain
     * pills; the first and second pills get their own backgrounds in createActionPill instead.
     */
    private final void setRipple(View view) {
        TypedValue tv = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, tv, true);
        view.setBackgroundResource(tv.resourceId);
    }
}
