/*
 * Value describing a model by id, name, field names and type, compared and hashed on all four.
 */
package unnamed;

import java.util.List;

public final class ModelInfo {
    public final long modelId;
    public final String modelName;
    public final List<String> fieldNames;
    public final int modelType;

    public ModelInfo(long j, String str, List list, int i) {
        this.modelId = j;
        this.modelName = str;
        this.fieldNames = list;
        this.modelType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelInfo)) {
            return false;
        }
        ModelInfo modelInfo = (ModelInfo) obj;
        return this.modelId == modelInfo.modelId && this.modelName.equals(modelInfo.modelName) && this.fieldNames.equals(modelInfo.fieldNames) && this.modelType == modelInfo.modelType;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(modelId) * 31, folds in the name and then the field list
        // through SessionStateNames with multiplier 31, and adds the type hash, so every field
        // that equals compares feeds the hash.
        return Integer.hashCode(this.modelType) + SessionStateNames.combineListHash(SessionStateNames.combineStringHash(Long.hashCode(this.modelId) * 31, 31, this.modelName), 31, this.fieldNames);
    }

    @Override
    public final String toString() {
        return "ModelInfo(id=" + this.modelId + ", name=" + this.modelName + ", fieldNames=" + this.fieldNames + ", type=" + this.modelType + ")";
    }
}
