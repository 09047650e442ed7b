/*
 * Captures a builder's value as a TranslationType when it is created. A value of any other type
 * throws ClassCastException.
 */
package unnamed;

public final class ResultHolder {
    public final TranslationType target;

    public ResultHolder(ConfigBuilder builder) {
        this.target = (TranslationType) builder.value;
    }
}
