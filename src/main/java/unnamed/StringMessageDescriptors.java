package unnamed;

/**
 * Metadata for a map entry with string keys and message values.
 */
public abstract class StringMessageDescriptors {
    public static final MapEntryMetadata mapEntryDefaults;

    static {
        WireFieldType keyField = WireFieldType.STRING;
        WireFieldType valueField = WireFieldType.MESSAGE;
        ConfigMessage3 defaultInstance = ConfigMessage3.getDefaultInstance();
        MapEntryMetadata built = new MapEntryMetadata(keyField, "", valueField, defaultInstance);
        mapEntryDefaults = built;
    }
}
