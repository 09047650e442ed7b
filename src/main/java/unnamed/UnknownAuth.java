package unnamed;

public final class UnknownAuth implements AuthResult {
    public static final UnknownAuth INSTANCE = new UnknownAuth();
}
