/*
 * A value pairing a ModelInfo with a map of String keys to ContentSource; equality, hash and text
 * all use both parts.
 */
package unnamed;

import java.util.Map;

public final class StructuredModelMapping implements ModelHolder {
    public final Map<String, ContentSource> mapping;
    public final ModelInfo model;

    /**
     * The map is stored as passed, not copied, so later changes to it alter equality and hash.
     */
    public StructuredModelMapping(ModelInfo modelInfo, Map map) {
        this.model = modelInfo;
        this.mapping = map;
    }

    @Override
    public final ModelInfo getModel() {
        return this.model;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StructuredModelMapping) && this.model.equals(((StructuredModelMapping) obj).model) && this.mapping.equals(((StructuredModelMapping) obj).mapping);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the model hash times 31 plus the mapping hash, consistent with the two-field
        // equals.
        return this.mapping.hashCode() + (this.model.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Structured(model=" + this.model + ", mapping=" + this.mapping + ")";
    }
}
