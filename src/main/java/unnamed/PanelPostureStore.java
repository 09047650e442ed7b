package unnamed;

/**
 * The panel side of an overlay screen: its posture (the panel height as a fraction of the screen)
 * and what a tap, a long press or a reset of its boxes does. Screens name these differently; every
 * name leads to the one an implementer gives.
 */
public interface PanelPostureStore {
    default float getPanelPosture() {
        return getPosture();
    }

    default float getPosture() {
        return getPanelPosture();
    }

    default void setPanelPosture(float posture) {
        setPosture(posture);
    }

    default void setPosture(float posture) {
        setPanelPosture(posture);
    }

    default void onBoxTapped(OneShotOverlayData box) {
        onCancelled(box);
    }

    default void onCancelled(OneShotOverlayData box) {
        onBoxTapped(box);
    }

    default boolean onBoxLongPressed(OneShotOverlayData box) {
        return onDismissed(box);
    }

    default boolean onDismissed(OneShotOverlayData box) {
        return onBoxLongPressed(box);
    }

    default void onReset() {
        restart();
    }

    default void restart() {
        onReset();
    }
}
