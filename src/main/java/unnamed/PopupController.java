/*
 * Shows at most one anchored popup inside a parent FrameLayout. show measures content from a
 * ViewFactory and wraps it in a rounded, bordered frame with an arrow. It inserts a full-size
 * clickable view and the popup into the parent, then places the popup above or below the anchor.
 * show sets popupContent, anchorView, closeButton and popupState together, dismiss clears them
 * together, and isShowing checks only popupContent. Each show and dismiss increments showId, and
 * show passes the new value to its posted ShowRunnable. Listeners get true after a show and false
 * after a dismiss. disable blocks every later show.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.List;

public class PopupController {
    public final FrameLayout parentLayout;
    public final View insertBefore;
    public final boolean useScreenCoords;
    public final ArrayList listeners;
    public final Rect tempRect;
    public final PreDrawListener preDrawListener;
    public final int[] viewScreenLocation;
    public final int[] parentScreenLocation;
    public ViewTreeObserver preDrawObserver;
    public ViewFactory popupContent;
    public View anchorView;
    public View closeButton;
    public PopupState popupState;
    public int showId;
    public boolean dismissed;
    /**
     * This is a spec with size 0 and mode 0 (UNSPECIFIED), which lets a view measure to its
     * natural size.
     */
    public static final int UNSPECIFIED_SPEC = View.MeasureSpec.makeMeasureSpec(0, 0);

    public PopupController(FrameLayout parentLayout, AnchorView insertBefore, int i) {
        // Calling getClass on the argument works as a null check, throwing NullPointerException if
        // it is null.
        parentLayout.getClass();
        // Bit 2 of i drops insertBefore, so popups are appended above every child. Bit 4 turns off
        // the screen-coordinate fallback. For example, i = 6 gives no insertBefore and
        // useScreenCoords false.
        AnchorView anchorView = (i & 2) != 0 ? null : insertBefore;
        boolean z = (i & 4) == 0;
        this.parentLayout = parentLayout;
        this.insertBefore = anchorView;
        this.useScreenCoords = z;
        this.listeners = new ArrayList();
        this.tempRect = new Rect();
        this.preDrawListener = new PreDrawListener(3, this);
        this.viewScreenLocation = new int[2];
        this.parentScreenLocation = new int[2];
    }

    // Fills rect with the view's bounds in the parent layout's coordinates; false if the view is not visible there.
    public boolean computeRectInParent(Rect rect, View view) {
        boolean z;
        // A detached view has no position that can be measured, so it never yields a rect.
        if (!view.isAttachedToWindow()) {
            return false;
        }
        View view2 = view;
        // Walks up from the view. A GONE view or ancestor (visibility 8) gives false, while
        // INVISIBLE ones do not stop the walk. Reaching parentLayout chooses a direct offset, and
        // running out of View parents chooses the screen fallback.
        while (view2.getVisibility() != 8) {
            ViewParent parent = view2.getParent();
            FrameLayout frameLayout = this.parentLayout;
            if (parent != frameLayout) {
                view2 = parent instanceof View ? (View) parent : null;
                if (view2 != null) {
                    continue;
                }
                z = false;
            } else {
                z = true;
            }
            // The rect starts as the view's own size at the origin, and one of the branches below
            // then offsets it.
            rect.set(0, 0, view.getWidth(), view.getHeight());
            if (z) {
                // offsetDescendantRectToMyCoords requires view to be a descendant, which the walk
                // has just confirmed.
                frameLayout.offsetDescendantRectToMyCoords(view, rect);
                return true;
            }
            // For a view outside parentLayout, the rect is shifted by the difference between the
            // two on-screen positions. For example, a view at (300, 500) and a parent at (0, 200)
            // move the rect by (300, 300).
            if (useScreenCoords && frameLayout.isAttachedToWindow()) {
                view.getLocationOnScreen(viewScreenLocation);
                frameLayout.getLocationOnScreen(parentScreenLocation);
                rect.offset(viewScreenLocation[0] - parentScreenLocation[0], viewScreenLocation[1] - parentScreenLocation[1]);
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean dismiss() {
        View from;
        ViewFactory popupContent2 = this.popupContent;
        // Returns false and changes nothing when no popup is showing.
        if (popupContent2 == null || (from = this.anchorView) == null) {
            return false;
        }
        // Incrementing showId makes the id held by a ShowRunnable that has not run yet differ from
        // the current value.
        this.showId++;
        PopupState popupState2 = this.popupState;
        View frame = popupState2 != null ? popupState2.frame : null;
        // Focus inside the popup is handed back to the anchor, if the anchor is shown, before the
        // popup views are removed.
        if (frame != null && frame.hasFocus() && from.isShown()) {
            from.requestFocus();
        }
        ViewTreeObserver viewTreeObserver = this.preDrawObserver;
        FrameLayout frameLayout = this.parentLayout;
        // The observer saved at show time may no longer be alive. In that case the listener is
        // removed from the parent's current observer instead.
        if (viewTreeObserver != null) {
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            } else {
                frameLayout.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
            }
        }
        this.preDrawObserver = null;
        if (frame != null) {
            frameLayout.removeView(frame);
        }
        View view = this.closeButton;
        if (view != null) {
            frameLayout.removeView(view);
        }
        // The fields are cleared before onDetach and the listeners run, so during those calls
        // isShowing already returns false.
        this.popupState = null;
        this.closeButton = null;
        this.popupContent = null;
        this.anchorView = null;
        popupContent2.onDetach();
        for (ViewStateListener viewStateListener : (List<ViewStateListener>) CollectionUtils.toList(listeners)) {
            // Each listener gets false together with the content and anchor that were just
            // removed.
            viewStateListener.onViewUpdated(false, popupContent2, from);
        }
        return true;
    }

    public boolean isShowing() {
        return popupContent != null;
    }

    // Places the popup above or below the anchor rect inside the parent and points the arrow at the anchor.
    public void positionPopup(PopupState popupState, Rect rect) {
        Rect lastRect = popupState.lastRect;
        View frame = popupState.frame;
        int gap = popupState.gap;
        int height = popupState.height;
        // lastRect records the anchor rect this placement was computed from.
        lastRect.set(rect);
        int centerX = rect.centerX();
        int width = popupState.width;
        // The popup is centred on the anchor horizontally and clamped into the parent. maxX has a
        // floor of 0, so a popup wider than the parent sits at x = 0. For example, with a parent
        // 1080 wide, width 600 and anchor centre 1000, left is 700, maxX is 480 and x is 480.
        int left = centerX - width / 2;
        View parent = this.parentLayout;
        int maxX = parent.getWidth() - width;
        int x = MathUtil.clamp(left, 0, maxX < 0 ? 0 : maxX);
        // When above, the popup's bottom sits gap pixels over the anchor's top. Otherwise its top
        // sits gap pixels under the anchor's bottom. y is then clamped into the parent in the same
        // way as x.
        int y = popupState.above ? rect.top - height - gap : rect.bottom + gap;
        frame.setX(x);
        int maxY = parent.getHeight() - height;
        frame.setY(MathUtil.clamp(y, 0, maxY < 0 ? 0 : maxY));
        // The arrow targets the anchor centre measured from the popup's left edge, kept at least
        // edgeInset from both sides. Continuing the example with edgeInset 44 and arrowWidth 40:
        // 1000 - 480 = 520, which lies within [44, 556], so the translation is 520 - 20 = 500.
        int arrowCenter = rect.centerX() - x;
        int edgeInset = popupState.edgeInset;
        int maxArrow = width - edgeInset;
        int arrowX = MathUtil.clamp(arrowCenter, edgeInset, maxArrow < edgeInset ? edgeInset : maxArrow);
        popupState.arrow.setTranslationX(arrowX - popupState.arrowWidth / 2);
    }

    /**
     * Dismissing first and then setting dismissed makes every later show, including one from
     * toggle, return without doing anything.
     */
    public final void disable() {
        dismiss();
        dismissed = true;
    }

    public final void show(ViewFactory viewFactory, View view) {
        viewFactory.getClass();
        view.getClass();
        Rect rect = new Rect(0, 0, 0, 0);
        // Nothing happens after disable, or when computeRectInParent finds no rect for the anchor.
        if (!dismissed && computeRectInParent(rect, view)) {
            // Any current popup is removed first, which keeps at most one popup showing. The
            // incremented showId then identifies this show.
            dismiss();
            int id = ++showId;
            FrameLayout frameLayout = this.parentLayout;
            Context context = frameLayout.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            View view2 = viewFactory.createView(context, this);
            // The content is measured unconstrained to find its natural width.
            view2.measure(UNSPECIFIED_SPEC, UNSPECIFIED_SPEC);
            // The value getPreferredHeight returns for that natural width is used as the popup's
            // width everywhere below.
            int popupWidth = viewFactory.getPreferredHeight(context, view2.getMeasuredWidth());
            int backgroundColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptElevated);
            // Sizes are dp values multiplied by density. At density 2.0 the stroke is 2 px, the
            // corner radius 24, the arrow 20 px high and 40 px wide, and the gap 8.
            int strokeWidth = (int) (1.0f * density);
            FrameLayout contentLayout = new FrameLayout(context);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(backgroundColor);
            float cornerRadius = 12.0f * density;
            gd.setCornerRadius(cornerRadius);
            gd.setStroke(strokeWidth, ThemeUtilsKt.getThemeColor(context, R.attr.ptDivider));
            contentLayout.setBackground(gd);
            contentLayout.setClickable(true);
            contentLayout.setFocusable(false);
            contentLayout.addView(view2, new FrameLayout.LayoutParams(-1, -2));
            int arrowHeight = (int) (10.0f * density);
            int i = frameLayout.getHeight() - arrowHeight;
            // The width spec is EXACTLY (1073741824) at popupWidth. The height spec is AT_MOST
            // (Integer.MIN_VALUE) the parent height minus the arrow, or unspecified when that
            // value is not positive.
            contentLayout.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, 1073741824), i > 0 ? View.MeasureSpec.makeMeasureSpec(i, Integer.MIN_VALUE) : UNSPECIFIED_SPEC);
            int contentHeight = contentLayout.getMeasuredHeight();
            // Total popup height includes the arrow.
            int popupHeight = contentHeight + arrowHeight;
            int gap = (int) (4.0f * density);
            // The popup goes above only if it fits fully between the parent's top and the anchor.
            // For example, with anchor top 300, popupHeight 250 and gap 8, the result is 42 ≥ 0,
            // so it goes above. Otherwise it goes below.
            boolean above = rect.top - popupHeight - gap >= 0;
            ArrowView arrowView = new ArrowView(context, backgroundColor, above);
            int arrowWidth = (int) (20.0f * density);
            // Keeps the arrow centre at least half the arrow width plus the corner radius from
            // each edge: 20 + 24 = 44 at density 2.
            int edgeInset = arrowWidth / 2 + (int) cornerRadius;
            FocusFrameLayout focusFrameLayout = new FocusFrameLayout(context, 1);
            // Gravity 51 is top|left. When the popup is below the anchor, the arrow sits on top,
            // so the content is pushed down by the arrow height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(popupWidth, contentHeight, 51);
            layoutParams.topMargin = above ? 0 : arrowHeight;
            focusFrameLayout.addView(contentLayout, layoutParams);
            // The arrow goes to the bottom (80) when the popup is above the anchor and to the top
            // (48) otherwise, always at the left (3). Its height includes one extra stroke width.
            focusFrameLayout.addView(arrowView, new FrameLayout.LayoutParams(arrowWidth, arrowHeight + strokeWidth, (above ? 80 : 48) | 3));
            // A clickable view with a close content description fills the parent beneath the
            // popup, and clicks on it go to ClickActionListener2.
            View view3 = new View(context);
            view3.setClickable(true);
            view3.setFocusable(false);
            view3.setContentDescription(context.getString(R.string.cd_close));
            view3.setOnClickListener(new ClickActionListener2(26, this));
            int count;
            // Both views are inserted just before insertBefore when it is a child of the parent,
            // and at the end otherwise. The popup goes one index above the close view, so it is
            // drawn on top.
            if (this.insertBefore != null) {
                int childIndex = frameLayout.indexOfChild(this.insertBefore);
                Integer index = childIndex;
                if (childIndex < 0) {
                    index = null;
                }
                if (index != null) {
                    count = index;
                } else {
                    count = frameLayout.getChildCount();
                }
            } else {
                count = frameLayout.getChildCount();
            }
            frameLayout.addView(view3, count, new FrameLayout.LayoutParams(-1, -1));
            frameLayout.addView(focusFrameLayout, count + 1, new FrameLayout.LayoutParams(popupWidth, popupHeight, 51));
            PopupState popupState = new PopupState(focusFrameLayout, arrowView, popupWidth, popupHeight, arrowWidth, edgeInset, gap, above);
            positionPopup(popupState, rect);
            this.popupContent = viewFactory;
            this.anchorView = view;
            this.closeButton = view3;
            this.popupState = popupState;
            // The observer is saved so that dismiss can remove the pre-draw listener from that
            // same observer.
            ViewTreeObserver observer = frameLayout.getViewTreeObserver();
            observer.addOnPreDrawListener(preDrawListener);
            preDrawObserver = observer;
            for (ViewStateListener listener : (List<ViewStateListener>) CollectionUtils.toList(this.listeners)) {
                listener.onViewUpdated(true, viewFactory, view);
            }
            // Whether the anchor had focus is captured now. It is passed with this show's id to a
            // ShowRunnable that is handed to ViewUtils.postOnPreDraw for the popup frame.
            boolean hasFocus = view.hasFocus();
            ViewUtils.postOnPreDraw(focusFrameLayout, new ShowRunnable(id, this, hasFocus, focusFrameLayout, viewFactory, view));
        }
    }

    /**
     * Dismisses any showing popup, whichever anchor it belongs to, and otherwise shows one for
     * this anchor.
     */
    public final void toggle(ViewFactory viewFactory, View view) {
        viewFactory.getClass();
        view.getClass();
        if (isShowing()) {
            dismiss();
        } else {
            show(viewFactory, view);
        }
    }
}
