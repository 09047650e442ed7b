package unnamed;

/** The settings a panel window was opened with; PanelManager keeps it as config. */
public final class PanelConfig {
}
