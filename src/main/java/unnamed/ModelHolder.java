/*
 * Sealed model-bearing interface; only the three listed types may implement it.
 */
package unnamed;

public sealed interface ModelHolder permits BasicModelWrapper, StructuredModelMapping, DefaultNoteSource {
    ModelInfo getModel();
}
