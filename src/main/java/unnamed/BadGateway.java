package unnamed;

public final class BadGateway implements ErrorReason {
    public static final BadGateway INSTANCE = new BadGateway();
}
