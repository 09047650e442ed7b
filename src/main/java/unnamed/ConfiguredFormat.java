/*
 * A FormatBase built from a FormatConfig and a ModuleSet, with no behaviour of its own.
 */
package unnamed;

public final class ConfiguredFormat extends FormatBase {
    public ConfiguredFormat(FormatConfig config, ModuleSet modules) {
        super(config, modules);
    }
}
