package unnamed;

/**
 * The displays a word popup may show on: any display (AnyDisplay) or only one (SingleDisplay).
 */
public abstract class DisplayScope {
}
