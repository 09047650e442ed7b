// Stand-in for kotlin.collections.EmptyList under the name the code uses; INSTANCE is the real EmptyList.INSTANCE.
package unnamed;

public final class EmptyListValue {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
}
