// Stand-in for kotlin.collections.builders.SetBuilder (buildSet's builder, backed by a MapBuilder) under the name the code uses.
package unnamed;

public final class SetHolder {
    public static final SetHolder EMPTY = new SetHolder(new MapBuilder().build());
    public final MapBuilder builder;

    public SetHolder(MapBuilder builder) {
        this.builder = builder;
    }
}
