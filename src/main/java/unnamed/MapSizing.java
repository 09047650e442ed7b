package unnamed;

public final class MapSizing {
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return capacityFor(expectedSize);
    }
}
