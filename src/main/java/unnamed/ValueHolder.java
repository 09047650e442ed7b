/*
 * Holds one value that getValue and setValue treat as an OutputConfigWrapper; equality and hashing
 * delegate to the held value.
 */
package unnamed;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        // checkState guards only this read; setValue casts directly, so a different held type
        // fails there with ClassCastException.
        Checks.checkState(value instanceof OutputConfigWrapper);
        return ((OutputConfigWrapper) value).outputConfig;
    }

    public void setValue(long streamId) {
        ((OutputConfigWrapper) value).streamId = streamId;
    }

    // No-op in this implementation.
    public void setFlags(int flags) {
    }

    // No-op in this implementation.
    public void setTimeout(long timeout) {
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ValueHolder)) {
            return false;
        }
        ValueHolder other = (ValueHolder) o;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
