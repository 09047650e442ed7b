// Stand-in for kotlin.collections.EmptySet (R8 name op0); a is the real EmptySet.INSTANCE.
package unnamed;

public final class op0 {
    public static final kotlin.collections.EmptySet a = kotlin.collections.EmptySet.INSTANCE;
}
