/*
 * Captures a ConfigBuilder's value, cast to Float, at construction.
 */
package unnamed;

public final class FloatHolder {
    public final Float value;

    public FloatHolder(ConfigBuilder configBuilder) {
        this.value = (Float) configBuilder.value;
    }
}
