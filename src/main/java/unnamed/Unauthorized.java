package unnamed;

public final class Unauthorized implements AuthResult {
    public static final Unauthorized INSTANCE = new Unauthorized();
}
