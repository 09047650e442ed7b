// Stand-in for kotlin.collections.CollectionsKt.createListBuilder/build under the name the code uses.
package unnamed;

public final class ListAccumulators {
    public static ListAccumulator create() {
        return new ListAccumulator();
    }

    public static ListAccumulator build(ListAccumulator builder) {
        return builder;
    }
}
