// Stand-in for kotlin.collections.EmptyList (R8 name lp0); a is the real EmptyList.INSTANCE.
package unnamed;

public final class lp0 {
    public static final kotlin.collections.EmptyList a = kotlin.collections.EmptyList.INSTANCE;
}
