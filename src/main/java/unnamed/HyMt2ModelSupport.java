package unnamed;

/**
 * Several small roles read under one name: the geometry of the detached result window (clampIndex,
 * computeTextPadding, INSTANCE), the plain edge treatment of a shape (the no-argument instances
 * kept per corner; ArrowEdgeTreatment draws a pointed one), a map key, and the magnifier binding
 * OverlayPresenter keeps while a lookup shows.
 */
public class HyMt2ModelSupport {
    public static final HyMt2ModelSupport INSTANCE = new HyMt2ModelSupport();

    public final MagnifierController magnifier;
    public final Object dispatcher;
    public final ActionDispatcher onAction;

    public HyMt2ModelSupport() {
        this.magnifier = null;
        this.dispatcher = null;
        this.onAction = null;
    }

    public HyMt2ModelSupport(MagnifierController magnifier, Object dispatcher, ActionDispatcher onAction) {
        this.magnifier = magnifier;
        this.dispatcher = dispatcher;
        this.onAction = onAction;
    }

    /**
     * value held within [min, max]; a max below min gives min.
     */
    public static int clampIndex(int value, int min, int max) {
        if (max < min) {
            return min;
        }
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * The least height of the detached window for a width: 96 dp, or half the width when that is
     * more, so a wide window keeps room for its text below the bar.
     */
    public static int computeTextPadding(int width, float density) {
        return Math.max(FloatRounder.round(96f * density), width / 2);
    }
}
