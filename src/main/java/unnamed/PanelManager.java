package unnamed;

/**
 * The panel window under the name ViewHostDelegate uses; everything is in FocusNavigator2.
 */
public final class PanelManager extends FocusNavigator2 {
}
