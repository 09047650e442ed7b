/*
 * Holds a key that arrived with two different values, and builds an IllegalArgumentException
 * describing the clash.
 */
package unnamed;

public final class DuplicateKeyEntry {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * The exception is returned, not thrown, so the caller chooses where to raise it.
     */
    public final IllegalArgumentException duplicateKeyException() {
        Object obj = this.key;
        String value = String.valueOf(obj);
        String first = String.valueOf(this.firstValue);
        String keyAgain = String.valueOf(obj);
        String second = String.valueOf(this.secondValue);
        // For key a with values 1 and 2 this gives "Multiple entries with same key: a=1 and a=2",
        // with the key written twice.
        String message = FormatUtils.concatToBuilder("Multiple entries with same key: ", value, "=", first, " and ")
                .append(keyAgain).append("=").append(second).toString();
        return new IllegalArgumentException(message);
    }
}
