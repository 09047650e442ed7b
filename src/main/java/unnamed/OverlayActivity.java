package unnamed;

/**
 * What a button of an overlay popup asks of the popup it sits in: keyMapping releases the popup,
 * without telling its listener, before the button's own action runs.
 */
public interface OverlayActivity {
    void keyMapping();
}
