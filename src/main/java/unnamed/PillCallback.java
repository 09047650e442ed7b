/*
 * Each instance handles one pill signal for OverlayHost2, chosen by kind. Kind 0 applies an
 * OverlayMode to settings. Kind 1 stores the collapsed state in prefs. Any other kind releases the
 * touch handler.
 */
package unnamed;
import kotlin.Unit;

/** Dispatches the overlay pill callbacks to the owner, selected by kind. */
public final class PillCallback implements gy0 {
    public final int kind;
    public final OverlayHost2 owner;

    public PillCallback(OverlayHost2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        OverlayHost2 owner = this.owner;
        switch (kind) {
            case 0:
                OverlayMode event = (OverlayMode) value;
                event.getClass();
                // keepOpen blocks the mode and collapse updates only. The default branch does not
                // check it.
                if (!owner.keepOpen) {
                    owner.settings.apply(event);
                }
                return unit;

            case 1:
                // This unboxing cast throws NullPointerException on a null value.
                boolean collapsed = (boolean)value;
                if (!owner.keepOpen) {
                    SessionStateNames.putBooleanPref(owner.session.prefs, "capture_overlay_pill_collapsed", collapsed);
                }
                return unit;

            default:
                // Only false releases the touch handler, and true does nothing. Every branch
                // returns Unit.
                if (!(boolean)value) {
                    owner.touchHandler.release();
                }
                return unit;
        }
    }
}
