package unnamed;

/**
 * Merged click actions of the floating icon menu's buttons; kind picks the button: 0 edit region,
 * 1 settings, 2 exit. The exit button turns the service off in the exit flow and hides the icon
 * otherwise, as its label says (setExitFlow). The menu has no callback for edit region or settings,
 * so kinds 0 and 1 do nothing.
 */
public final class MenuButtonAction implements Callback {
    public final FloatingIconMenu menu;
    public final int kind;

    public MenuButtonAction(FloatingIconMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FloatingIconMenu menu = this.menu;
        switch (this.kind) {
            case 2: {
                Callback action = menu.exitFlow ? menu.onCloseRequested : menu.onHideIcon;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            default:
                break;
        }
        return UnitValue.INSTANCE;
    }
}
