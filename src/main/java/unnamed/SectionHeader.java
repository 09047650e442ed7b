/*
 * A LabelSource holding one string value, fixed at construction.
 */
package unnamed;

public final class SectionHeader implements LabelSource {
    public final String value;

    public SectionHeader(String value) {
        this.value = value;
    }
}
