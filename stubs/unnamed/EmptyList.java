// Stand-in for kotlin.collections.EmptyList under the name the code uses; the fields are the real EmptyList.INSTANCE.
package unnamed;

public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
    public static final kotlin.collections.EmptyList a = kotlin.collections.EmptyList.INSTANCE;
}
