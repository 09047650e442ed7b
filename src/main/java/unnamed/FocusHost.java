package unnamed;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * What the gamepad navigator of a CapturePillController works on: the words of the original text,
 * the clickable views of the sheet, the result scroll as the group that scrolls, and the focus
 * highlight drawn over the sheet. The arrays and rects are scratch space the controller hands in.
 */
public final class FocusHost {
    public CapturePillController owner;
    public int[] rootLocation;
    public int[] viewLocation;
    public int[] targetLocation;
    public int[] candidateLocation;
    public int[] anchorLocation;
    public Rect viewBounds;
    public Rect candidateBounds;
    public AnchorView highlight;

    /** The number of tappable word groups in the original text; 0 without a presenter. */
    public final int wordCount() {
        OverlayPresenter presenter = this.owner.translationPanel;
        List groups = presenter != null ? presenter.groups : null;
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    /**
     * Fills out with the screen bounds of word group index on its first line. False, with out
     * unchanged, when the group, the text view or its layout is missing or the view is hidden.
     */
    public final boolean getWordRect(int index, Rect out) {
        OverlayPresenter presenter = this.owner.translationPanel;
        List groups = presenter != null ? presenter.groups : null;
        if (groups == null || index < 0 || index >= groups.size()) {
            return false;
        }
        TranslationPanel cards = this.owner.resultCards;
        TextView text = cards != null ? cards.originalText : null;
        if (text == null || !text.isShown()) {
            return false;
        }
        Layout layout = text.getLayout();
        if (layout == null) {
            return false;
        }
        TextRange range = ((TapSpan) groups.get(index)).range;
        int length = text.getText().length();
        int start = Math.min(Math.max(range.first, 0), length);
        // The range is inclusive, so the group ends before last + 1.
        int end = Math.min(Math.max(range.last + 1, start), length);
        int line = layout.getLineForOffset(start);
        float left = layout.getPrimaryHorizontal(start);
        float right = layout.getLineForOffset(end) == line && end > start ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
        if (right < left) {
            float swap = left;
            left = right;
            right = swap;
        }
        int[] location = this.targetLocation;
        text.getLocationOnScreen(location);
        int x = location[0] + text.getTotalPaddingLeft() - text.getScrollX();
        int y = location[1] + text.getTotalPaddingTop() - text.getScrollY();
        out.set(x + (int) left, y + layout.getLineTop(line), x + (int) Math.ceil(right), y + layout.getLineBottom(line));
        return true;
    }

    /** The clickable views of the sheet, as focus items. */
    public final List clickables() {
        return LayoutUtils.collectClickables(this.owner.rootView);
    }

    /** Fills out with the screen bounds of a shown view of non-zero size. */
    public final boolean getViewRect(View view, Rect out) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        int[] location = this.candidateLocation;
        view.getLocationOnScreen(location);
        out.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return true;
    }

    /** The screen bounds of the result scroll, when it is shown. */
    public final boolean getScreenBounds(Rect out) {
        return getViewRect(this.owner.resultScroll, out);
    }

    /** Whether view lies inside the result scroll, which scrolls to bring focus into sight. */
    public final boolean isInGroup(View view) {
        ViewGroup scroll = this.owner.resultScroll;
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == scroll) {
                return true;
            }
        }
        return false;
    }

    public final void scrollBy(int dy) {
        this.owner.resultScroll.scrollBy(0, dy);
    }

    /**
     * Draws the focus ring around screenRect, and the card outline around cardRect when given; a
     * null screenRect hides both. The highlight view is added over the sheet on first use.
     */
    public final void setHighlight(Rect screenRect, Rect cardRect) {
        AnchorView view = this.highlight;
        if (screenRect == null) {
            if (view != null) {
                view.update(null, null);
            }
            return;
        }
        SheetLayout root = this.owner.rootView;
        if (view == null) {
            view = new AnchorView(root.getContext());
            root.addView(view, new FrameLayout.LayoutParams(-1, -1));
            this.highlight = view;
        }
        // Screen coordinates become the root's own.
        int[] location = this.rootLocation;
        root.getLocationOnScreen(location);
        Rect local = this.viewBounds;
        local.set(screenRect);
        local.offset(-location[0], -location[1]);
        if (cardRect != null) {
            Rect card = this.candidateBounds;
            card.set(cardRect);
            card.offset(-location[0], -location[1]);
            view.update(local, card);
        } else {
            view.update(local, null);
        }
    }

    /** Takes the highlight view off the sheet. */
    public final void clear() {
        AnchorView view = this.highlight;
        if (view != null) {
            this.highlight = null;
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /** The stick that resized the sheet came back to rest: a held-back relayout may run now. */
    public final void onStickReleased() {
        this.owner.onInteractionChanged(false);
        this.owner.saveSheetFraction();
    }

    /** The joystick loop stopped. */
    public final void stop() {
        this.owner.onInteractionChanged(false);
    }
}
