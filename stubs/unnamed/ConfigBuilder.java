// Stands in for a shrunk holder class that R8 merged from several small classes: a kind and the object(s) it holds
// (target/value/owner). ViewCoordinator builds one from its components; the gms client copy holds its connection-failed
// listener in one (target).
package unnamed;

public class ConfigBuilder {
    public final int kind;
    public Object target;
    public Object value;
    public Object owner;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public ConfigBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
    }

    public ConfigBuilder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ConfigBuilder(Object value) {
        this(value, 0);
    }
}
