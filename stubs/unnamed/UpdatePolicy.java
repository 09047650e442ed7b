// Stands in for datatransport's Encoding (transport-api internals nothing here reaches): a payload encoding by name.
package unnamed;

public final class UpdatePolicy {
    public final String name;

    public UpdatePolicy(String name) {
        this.name = name;
    }
}
