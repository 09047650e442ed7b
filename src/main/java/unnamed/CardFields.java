package unnamed;

/**
 * The note fields of one Anki card, as built for a lookup entry.
 */
public interface CardFields {
}
