package unnamed;

/** A translation error kind that can be told apart by its key. */
public interface KeyedType {
    TranslationErrorKey getKey();
}
