package unnamed;

public final class BranchErrors {
    public static void noWhenBranchMatched() {
        ThrowHelper.unreachable();
    }

    public static void noMatch() {
        noWhenBranchMatched();
    }
}
