// Stands in for appcompat's BaseMenuPresenter as the menu selection callback reads it: its menu and callback.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPresenterState {
    public MenuBuilder menu;
    public SelectionListener callback;
}
