package unnamed;

public final class Exhaustiveness {
    public static void fail() {
        ThrowHelper.unreachable();
    }
}
