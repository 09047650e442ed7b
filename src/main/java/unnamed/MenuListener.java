package unnamed;

/**
 * The code's other name for MenuClickHandler, as the toolbar's menu callback carries it.
 */
public interface MenuListener extends MenuClickHandler {
}
