package unnamed;

public final class Success implements ErrorReason {
    public static final Success INSTANCE = new Success();
}
