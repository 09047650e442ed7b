package unnamed;

/**
 * The owner that a tag-18 TaggedMultiHolder keeps together with a name; the holder reads no member
 * of it.
 */
public interface KeyedOwner {
}
