// Stands in for CameraX's Config.Option (camera-core, not served): the key of one configuration option, equal
// by its id.
package unnamed;

public final class OptionKey {
    public final String id;

    public OptionKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OptionKey && ((OptionKey) other).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + this.id + "}";
    }
}
