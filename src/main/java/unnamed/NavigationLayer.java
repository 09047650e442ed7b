package unnamed;

/**
 * One layer of a panel's focus stack (FocusNavigator2.layers); the top layer's content decides what gamepad
 * navigation may reach.
 */
public final class NavigationLayer {
    public LayerContent content;
}
