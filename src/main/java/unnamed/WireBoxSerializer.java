package unnamed;

// The WireBox serializer under the name its callers use.
public final class WireBoxSerializer {
    public static final BoxSerializer INSTANCE = BoxSerializer.INSTANCE;
}
