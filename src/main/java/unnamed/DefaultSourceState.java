package unnamed;

/** The source state of a sentence whose source the user never picked. */
public final class DefaultSourceState implements SourceState {
    public static final DefaultSourceState INSTANCE = new DefaultSourceState();
}
