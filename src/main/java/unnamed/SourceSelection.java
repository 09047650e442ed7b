package unnamed;

/**
 * The audio source picker's current choice.
 */
public interface SourceSelection {
    AudioSource getSelected();
}
