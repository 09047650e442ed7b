package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * A focusable item as navigation collects it. The click action, when set, also tells where a
 * part of a larger view lies, so nested and boundsSource name the same object.
 */
public final class FocusCandidate extends FocusableItem {
    public final ClickAction nested;
    public final ClickAction boundsSource;

    public FocusCandidate(View view, boolean forwardsKeys, ClickAction clickAction) {
        super(view, forwardsKeys, clickAction);
        this.nested = clickAction;
        this.boundsSource = clickAction;
    }

    /** Bits of mask take the defaults: 2 for forwardsKeys (false), 4 for clickAction (null). */
    public FocusCandidate(View view, boolean forwardsKeys, ClickAction clickAction, int mask) {
        this(view, (mask & 2) != 0 ? false : forwardsKeys, (mask & 4) != 0 ? null : clickAction);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusCandidate)) {
            return false;
        }
        FocusCandidate candidate = (FocusCandidate) other;
        return this.view.equals(candidate.view) && this.forwardsKeys == candidate.forwardsKeys && Objects.equals(this.clickAction, candidate.clickAction);
    }

    public final int hashCode() {
        return (((this.view.hashCode() * 31) + (this.forwardsKeys ? 1231 : 1237)) * 31) + (this.clickAction == null ? 0 : this.clickAction.hashCode());
    }

    public final String toString() {
        return "FocusCandidate(view=" + this.view + ", forwardsKeys=" + this.forwardsKeys + ", clickAction=" + this.clickAction + ")";
    }
}
