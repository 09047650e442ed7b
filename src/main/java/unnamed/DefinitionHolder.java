package unnamed;

/**
 * Hands a DefinitionsRenderer to the page's WebView (as its client) and to the layout (as its
 * key and focus handler).
 */
public final class DefinitionHolder implements FocusKeys {
    public final DefinitionsRenderer renderer;
    public final DefinitionsRenderer definition;

    public DefinitionHolder(DefinitionsRenderer renderer) {
        this.renderer = renderer;
        this.definition = renderer;
    }
}
