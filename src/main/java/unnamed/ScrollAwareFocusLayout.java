/*
 * A focusable FrameLayout that wraps a PageContainer and lets arrow and confirm keys drive a
 * cursor over the tokens of a DefinitionsRenderer, reached through the FocusKeys passed to
 * setKeys. Focus stays on this view. Arrow keys pick the next token through NavigationResolver and
 * scroll it into view, and confirm keys dispatch the token's action. While attached, it tracks the
 * nearest ScrollView or NestedScrollView ancestor and adds layout, scroll and global-layout
 * listeners, which are removed on detach. clampHeight caps a height at that ancestor's visible
 * height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollAwareFocusLayout extends FrameLayout {
    public boolean hasFocusKeys;
    public FocusKeys keys;
    /**
     * Last positive visible height of the scroll parent, so clampHeight keeps a limit when the
     * parent is missing or reports no height.
     */
    public int lastHeight;
    /**
     * Nearest ScrollView or NestedScrollView ancestor, found on attach and cleared on detach; null
     * when there is none.
     */
    public ViewGroup scrollParent;
    public final PageContainer container;
    public final Rect focusedRect;
    /**
     * Each dispatcher is built with code 2 and this view; all three are added as listeners on
     * attach and removed on detach.
     */
    public final ScrollChangeDispatcher scrollListener;
    public final GlobalLayoutDispatcher globalLayoutListener;
    public final LayoutChangeDispatcher layoutChangeListener;

    public ScrollAwareFocusLayout(Context context) {
        super(context);
        this.container = new PageContainer(this, context);
        this.focusedRect = new Rect();
        setFocusable(true);
        // Keep focus on this view instead of its children.
        setDescendantFocusability(393216);
        // Default highlight and reveal-on-focus are off; onFocusChanged and onKeyDown scroll the
        // chosen token into view themselves.
        setDefaultFocusHighlightEnabled(false);
        setRevealOnFocusHint(false);
        // The container fills this view in both directions.
        addView(this.container, new FrameLayout.LayoutParams(-1, -1));
        this.scrollListener = new ScrollChangeDispatcher(2, this);
        this.globalLayoutListener = new GlobalLayoutDispatcher(2, this);
        this.layoutChangeListener = new LayoutChangeDispatcher(2, this);
    }

    /**
     * Visible height is the parent's height minus vertical padding when it clips to padding,
     * otherwise its full height. E.g. 1000 tall with 40 top and 60 bottom padding gives 900, so a
     * request of 1200 returns 900 and 500 returns 500. With no positive height the remembered one
     * is used, and if none was ever seen, i is returned unchanged.
     */
    public static final int clampHeight(ScrollAwareFocusLayout scrollAwareFocusLayout, int i) {
        int height;
        ViewGroup viewGroup = scrollAwareFocusLayout.scrollParent;
        if (viewGroup == null) {
            height = 0;
        } else if (viewGroup.getClipToPadding()) {
            height = (viewGroup.getHeight() - viewGroup.getPaddingTop()) - viewGroup.getPaddingBottom();
        } else {
            height = viewGroup.getHeight();
        }
        if (height > 0) {
            scrollAwareFocusLayout.lastHeight = height;
        }
        int previousHeight = scrollAwareFocusLayout.lastHeight;
        return previousHeight > 0 ? Math.min(i, previousHeight) : i;
    }

    @Override // android.view.View
    public final void getFocusedRect(Rect rect) {
        // When a cursor token exists, the renderer fills the rect for that token, so the framework
        // sees the token's position rather than the whole view's.
        FocusKeys focusKeys = this.keys;
        if (focusKeys != null) {
            // FocusKeys is cast to DefinitionHolder here and in the key and focus handlers, so any
            // other implementation throws ClassCastException.
            DefinitionHolder definitionHolder = (DefinitionHolder) focusKeys;
            ElementRef elementRef = definitionHolder.renderer.cursorToken;
            if (elementRef != null) {
                definitionHolder.renderer.adjustScrollOffset(elementRef, rect);
                return;
            }
        }
        super.getFocusedRect(rect);
    }

    public final FocusKeys getKeys() {
        return this.keys;
    }

    /**
     * Returns the container's first child, or null when it has none.
     */
    public final View getPageView() {
        return this.container.getChildAt(0);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        ViewGroup viewGroup = null;
        // Walks up through View parents until a ScrollView or NestedScrollView is found; reaching
        // a parent that is not a View sets parent to null.
        while (true) {
            if (!(parent instanceof View)) {
                parent = null;
                break;
            } else {
                if (parent instanceof ScrollView || (parent instanceof NestedScrollView)) {
                    break;
                }
                parent = ((View) parent).getParent();
            }
        }
        // Only a found scroll ancestor gets the layout change listener; otherwise scrollParent
        // stays null.
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
            viewGroup.addOnLayoutChangeListener(this.layoutChangeListener);
        }
        this.scrollParent = viewGroup;
        // Scroll and global layout listeners go on this view's tree observer whether or not a
        // scroll ancestor exists.
        getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        // Removes the same three listeners that onAttachedToWindow added.
        ViewGroup viewGroup = this.scrollParent;
        if (viewGroup != null) {
            viewGroup.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
        this.scrollParent = null;
        getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        FocusKeys focusKeys = this.keys;
        if (focusKeys != null) {
            DefinitionsRenderer definitionsRenderer = ((DefinitionHolder) focusKeys).renderer;
            if (z) {
                // Directions 1 and 33 map to UP, any other value to DOWN, and the search starts
                // with no current token.
                Direction direction = (i == 1 || i == 33) ? Direction.UP : Direction.DOWN;
                ElementRef nextToken = NavigationResolver.findNextItem(definitionsRenderer.tokens, null, direction, definitionsRenderer.isRtl);
                if (nextToken != null) {
                    definitionsRenderer.setCursor(nextToken);
                    View view = definitionsRenderer.webContainer;
                    if (view != null) {
                        Rect tokenRect = new Rect();
                        definitionsRenderer.adjustRectForToken(nextToken, tokenRect);
                        // Requests the token's adjusted rect on screen, with immediate set to
                        // false.
                        view.requestRectangleOnScreen(tokenRect, false);
                        return;
                    }
                    return;
                }
                return;
            }
            // Losing focus clears the cursor.
            definitionsRenderer.setCursor(null);
        }
    }

    @Override // android.view.View
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        FocusKeys focusKeys = this.keys;
        if (focusKeys != null) {
            DefinitionsRenderer definitionsRenderer = ((DefinitionHolder) focusKeys).renderer;
            Direction direction = null;
            // Key codes 19 to 22 map to UP, DOWN, LEFT and RIGHT; any other key leaves direction
            // null and goes to the confirm-key check.
            switch (i) {
                case 19:
                    direction = Direction.UP;
                    break;
                case 20:
                    direction = Direction.DOWN;
                    break;
                case 21:
                    direction = Direction.LEFT;
                    break;
                case 22:
                    direction = Direction.RIGHT;
                    break;
            }
            if (direction != null) {
                // The search starts from the current cursor token and follows the renderer's
                // right-to-left flag.
                ElementRef nextToken = NavigationResolver.findNextItem(definitionsRenderer.tokens, definitionsRenderer.cursorToken, direction, definitionsRenderer.isRtl);
                if (nextToken != null) {
                    definitionsRenderer.setCursor(nextToken);
                    View view = definitionsRenderer.webContainer;
                    if (view != null) {
                        Rect rect = new Rect();
                        definitionsRenderer.adjustRectForToken(nextToken, rect);
                        view.requestRectangleOnScreen(rect, false);
                    }
                    // The key is consumed whenever a next token exists, even when there is no web
                    // container to scroll.
                    return true;
                }
                // Moving down past the last token loads the next batch.
                if (direction == Direction.DOWN && definitionsRenderer.getLoadIndex() < definitionsRenderer.items.size()) {
                    definitionsRenderer.loadNextBatch();
                    return true;
                }
                return super.onKeyDown(i, keyEvent);
            }
            // Keys 23, 66, 96 and 160 dispatch the cursor token's key and value once per press,
            // because repeats are ignored, yet every repeat is still consumed; with no cursor they
            // fall through to the superclass.
            switch (i) {
                case 23:
                case 66:
                case 96:
                case 160:
                    ElementRef elementRef = definitionsRenderer.cursorToken;
                    if (elementRef != null) {
                        if (keyEvent.getRepeatCount() == 0) {
                            definitionsRenderer.dispatchAction(elementRef.key, elementRef.value);
                        }
                        return true;
                    }
                    break;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Passing null turns off token navigation, and focus and key handling fall back to the
     * superclass.
     */
    public final void setKeys(FocusKeys focusKeys) {
        this.keys = focusKeys;
    }
}
