package unnamed;

/** A card configuration that the detail dialog holds until the user confirms it. */
public final class Config3 {
}
