package unnamed;

/** A plain label among the items of an overlay popup's list. */
public final class StringWrapper {
    public final String value;

    public StringWrapper(String value) {
        value.getClass();
        this.value = value;
    }
}
