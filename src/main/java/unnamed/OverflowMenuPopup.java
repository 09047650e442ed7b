/*
 * A menu popup for action-bar menus, with two modes set by the constructor: type 0 shows a submenu
 * and type 1 shows the overflow menu at end gravity. A submenu whose item has flag 0x20 clear is
 * anchored to the coordinator's overflow button, or to its menu view when there is no button. Both
 * modes take the coordinator's popup callback and pass it to the inner popup if one already
 * exists. onDismiss clears the coordinator's reference for its mode before the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvirix.R;

public final class OverflowMenuPopup extends MenuPopupBase {
   // 0 for a submenu popup, 1 for the overflow menu popup
   public final int type;
   public final ViewCoordinator viewCoordinator;

   public OverflowMenuPopup(ViewCoordinator viewCoordinator, Context context, SubMenuModel subMenu, View anchorView) {
      super(context, subMenu, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
      type = 0;
      this.viewCoordinator = viewCoordinator;
      // The test is true when bit 0x20 is clear; only then is the caller's anchor view replaced.
      if ((subMenu.item.flags & 0x20) != 32) {
         View overflowButton = viewCoordinator.overflowButton;
         this.anchorView = overflowButton == null ? (View) viewCoordinator.menuView : overflowButton;
      }

      // The callback is stored in the field and also given to an already built inner popup, so
      // both paths see the same callback.
      PresenterCallback callback = (PresenterCallback) (this.callback = viewCoordinator.popupCallback);
      MenuPopup popup = this.popup;
      if (popup != null) {
         popup.setCallback(callback);
      }
   }

   public OverflowMenuPopup(ViewCoordinator viewCoordinator, Context context, MenuModel menu, View anchorView) {
      super(context, menu, anchorView, true, R.attr.actionOverflowMenuStyle, 0);
      type = 1;
      this.viewCoordinator = viewCoordinator;
      // Gravity.END
      this.gravity = 8388613;
      PresenterCallback callback = (PresenterCallback) (this.callback = viewCoordinator.popupCallback);
      MenuPopup popup = this.popup;
      if (popup != null) {
         popup.setCallback(callback);
      }
   }

   @Override
   public final void onDismiss() {
      int type = this.type;
      ViewCoordinator viewCoordinator = this.viewCoordinator;
      switch (type) {
         case 0:
            // Dismissing a submenu clears only the action-button reference and leaves the parent
            // menu open.
            viewCoordinator.actionButtonPopup = null;
            super.onDismiss();
            return;
         default:
            {
               // Dismissing the overflow popup closes the whole menu, if any, with argument true,
               // before dropping the coordinator's reference.
               MenuModel menu = viewCoordinator.menu;
               if (menu != null) {
                  menu.close(true);
               }
               viewCoordinator.overflowPopup = null;
               super.onDismiss();
               return;
            }
      }
   }
}
