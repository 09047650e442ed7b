package unnamed;

/**
 * What the popup controller keeps per display for the frozen-frame lens: the display's state
 * machine.
 */
public final class DisplayLensState {
    public final StringStateMachine machine;

    public DisplayLensState(StringStateMachine machine) {
        this.machine = machine;
    }
}
