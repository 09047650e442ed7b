package unnamed;

public final class NotFound implements ErrorReason {
    public static final NotFound INSTANCE = new NotFound();
}
