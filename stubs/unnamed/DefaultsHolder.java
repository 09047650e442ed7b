// Stands in for the shrunk defaults singleton ViewCoordinator reads before building its ConfigBuilder (library unidentified).
package unnamed;

public final class DefaultsHolder {
    public static final DefaultsHolder INSTANCE = new DefaultsHolder();
}
