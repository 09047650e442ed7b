package unnamed;

/**
 * The widgets a definitions session of the box overlay looks words up with (kind 1): the
 * magnifier that shows the cards and the lookup engine behind it.
 */
public final class BuiltWidgets {
    public final int kind;
    public final MagnifierController magnifier;
    public final StringStateMachine engine;

    public BuiltWidgets(int kind, MagnifierController magnifier, StringStateMachine engine) {
        this.kind = kind;
        this.magnifier = magnifier;
        this.engine = engine;
    }
}
