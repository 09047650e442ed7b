package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * A click that replaces performClick. In the focus role (a FocusCandidate of a definitions
 * token) the handler is the action itself: onClick hands the token's key and text to the
 * DefinitionsRenderer as a token action. In the listener role, kind 15 asks the system to add the
 * quick settings tile (API 33 and up) from the hotkeys screen, as ClickActionListener2 kind 15.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ClickAction handler;
    public final Object item;
    public final Object position;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.handler = this;
        this.item = null;
        this.position = null;
    }

    public ClickAction(Object owner, Object item, Object position) {
        this.kind = -1;
        this.owner = owner;
        this.handler = this;
        this.item = item;
        this.position = position;
    }

    public final void onClick(Object item, Object position) {
        ((DefinitionsRenderer) this.owner).dispatchAction((String) item, (String) position);
    }

    /** The renderer's token this focus-role action stands for, or null. */
    private ElementRef token() {
        if (!(this.owner instanceof DefinitionsRenderer)) {
            return null;
        }
        for (ElementRef token : ((DefinitionsRenderer) this.owner).tokens) {
            if (token.key.equals(this.item)) {
                return token;
            }
        }
        return null;
    }

    /** Moves a rect in the renderer's layout to screen coordinates; false when the layout is not shown. */
    private boolean toScreen(Rect rect) {
        View layout = ((DefinitionsRenderer) this.owner).getKeys();
        if (layout == null || !layout.isShown()) {
            return false;
        }
        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return true;
    }

    /** Focus role: the token's on-screen bounds as shown (scroll-adjusted). */
    public final boolean visibleBounds(Rect rect) {
        ElementRef token = token();
        if (token == null) {
            return false;
        }
        ((DefinitionsRenderer) this.owner).getElementBounds(token, rect);
        return toScreen(rect);
    }

    /** Focus role: the token's on-screen bounds in the page, the rect scrolled into view. */
    public final boolean scrollBounds(Rect rect) {
        ElementRef token = token();
        if (token == null) {
            return false;
        }
        ((DefinitionsRenderer) this.owner).toPixelRect(token, rect);
        return toScreen(rect);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 15: {
                // ClickActionListener2 kind 15 asks for the tile and saves an added (or already added) answer.
                new ClickActionListener2(15, this.owner).onClick(view);
                return;
            }
            default:
                return;
        }
    }
}
