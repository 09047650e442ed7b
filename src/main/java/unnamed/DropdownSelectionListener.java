/*
 * Item selection listener that makes the popup's list selection visible again once a real item is
 * chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupListWindow popup;

    public DropdownSelectionListener(PopupListWindow popup) {
      this.popup = popup;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Position -1 stands for no item and leaves the list untouched; a null list is skipped too.
      if (position != -1) {
         PopupDropDownList list = this.popup.dropDownList;
         if (list != null) {
            list.setListSelectionHidden(false);
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
