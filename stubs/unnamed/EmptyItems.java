// Stand-in for kotlin.collections.EmptyList under the name the code uses; the field is the real EmptyList.INSTANCE.
package unnamed;

public final class EmptyItems {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
}
