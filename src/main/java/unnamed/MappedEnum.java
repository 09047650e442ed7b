package unnamed;

/**
 * The language enum (Category2) under the name its switch table, EnumOrdinalMap, reads.
 */
public final class MappedEnum {
    public static final EnumEntryList entries = new EnumEntryList(Category2.values());

    public static Category2[] values() {
        return Category2.values();
    }
}
