/*
 * Combiner for JSON collectors, where mergeStrategy chooses how two partial results are joined.
 */
package unnamed;

import java.util.Map;
import java.util.function.BinaryOperator;

import javax.json.JsonArrayBuilder;
import javax.json.JsonObjectBuilder;
import javax.json.stream.JsonCollectors;

public final class JsonMergeOperator implements BinaryOperator {
    public final int mergeStrategy;

    public JsonMergeOperator(int i) {
        this.mergeStrategy = i;
    }

    @Override
    public final Object apply(Object objA, Object objB) {
        switch (this.mergeStrategy) {
            // Strategies 0 and 1 add all of builderB's entries into builderA and return builderA
            // itself, so the first argument is changed in place.
            case 0 -> {
                JsonArrayBuilder builderA = (JsonArrayBuilder) objA;
                JsonArrayBuilder builderB = (JsonArrayBuilder) objB;
                return builderA.addAll(builderB);
            }
            case 1 -> {
                JsonObjectBuilder objBuilderA = (JsonObjectBuilder) objA;
                JsonObjectBuilder objBuilderB = (JsonObjectBuilder) objB;
                return objBuilderA.addAll(objBuilderB);
            }
            // Any value other than 0 or 1 merges two maps through JsonCollectors.b.
            default -> {
                Map mapA = (Map) objA;
                Map mapB = (Map) objB;
                return JsonCollectors.b(mapA, mapB);
            }
        }
    }
}
