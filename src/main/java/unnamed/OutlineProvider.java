package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines a view of the lookup popup as a rounded rectangle with the popup's corner radius, so
 * clipping to the outline rounds it (kind 1: the word list's scroll view).
 */
public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final WordLookupView owner;

    public OutlineProvider(int kind, WordLookupView owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.owner.cornerRadius);
    }
}
