// Stands in for the component type of the shrunk ConfigBuilder (library unidentified).
package unnamed;

public interface ConfigComponent {
}
