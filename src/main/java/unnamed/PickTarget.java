package unnamed;

/** What an audio pick is for: the sentence, or one word of it. */
public interface PickTarget {
}
