/*
 * Immutable drag, hold and tap actions plus hint for one icon gesture slot, with equality over
 * those four fields. holdAction is the same object as hold, and it is left out of equals, hashCode
 * and toString.
 */
package unnamed;

/** One icon gesture slot's currently-bound actions. */
public final class IconGestureBindings {
    public final DragActionValues drag;
    public final HoldActionValues hold;
    public final TapActionValues tap;
    public final ReadingType hint;
    /** hold, as the icon's hold handler reads it. */
    public final HoldActionValues holdAction;

    public IconGestureBindings(DragActionValues drag, HoldActionValues hold, TapActionValues tap, ReadingType hint) {
        // getClass rejects null for hold, tap and hint; drag is not checked and may be null, which
        // hashCode maps to 0.
        hold.getClass();
        tap.getClass();
        hint.getClass();
        this.drag = drag;
        this.hold = hold;
        this.tap = tap;
        this.hint = hint;
        this.holdAction = hold;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconGestureBindings) {
                IconGestureBindings that = (IconGestureBindings)other;
                // The fields are compared by reference with != rather than through equals.
                if (this.drag != that.drag || this.hold != that.hold || this.tap != that.tap
                    || this.hint != that.hint) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds from drag, or 0 when drag is null, then folds in hold, tap and hint with
        // multiplier 31.
        int i = this.drag == null ? 0 : this.drag.hashCode();
        i = 31 * i + this.hold.hashCode();
        i = 31 * i + this.tap.hashCode();
        i = 31 * i + this.hint.hashCode();
        return i;
    }

    @Override
    public final String toString() {
        return "IconGestureBindings(drag=" + this.drag + ", hold=" + this.hold + ", tap=" + this.tap + ", hint="
            + this.hint + ")";
    }
}
