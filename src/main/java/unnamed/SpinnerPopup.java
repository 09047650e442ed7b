/*
 * Dropdown list popup anchored to an AutoCompleteView, opened modal and focusable. showPopup sizes
 * and positions it through updateDimensions and shows it without an input method. It then checks
 * and selects the view's current item. On a first show it registers a global layout listener on
 * the view and installs a dismiss listener that receives that same listener object. setAdapter
 * must be given a DropdownAdapter, which updateDimensions measures for wrap-content widths.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.lorvirix.R;

public final class SpinnerPopup extends ListPopupWindowBase implements DropdownPopup {

    public DropdownAdapter adapter;
    public int horizontalOffset;
    public final AutoCompleteView spinner;
    public final Rect tempRect = new Rect();
    public CharSequence hintText;

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.hintText = charSequence;
    }

    @Override
    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final void showPopup(int i, int i2) {
        PopupWindow popupWindow = this.popupWindow;
        boolean wasShowing = popupWindow.isShowing();
        updateDimensions();
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, so the popup does not request the soft keyboard.
        popupWindow.setInputMethodMode(2);
        show();
        DropdownListView dropdownListView = this.dropDownList;
        // Choice mode 1 is single choice, which lets setItemChecked below mark one row.
        dropdownListView.setChoiceMode(1);
        dropdownListView.setTextDirection(i);
        dropdownListView.setTextAlignment(i2);
        AutoCompleteView spinnerView = this.spinner;
        int selectedItemPosition = spinnerView.getSelectedItemPosition();
        DropdownListView dropdownListView2 = this.dropDownList;
        // Selection is applied only when the popup actually became visible and its list exists.
        if (popupWindow.isShowing() && dropdownListView2 != null) {
            dropdownListView2.setListSelectionHidden(false);
            dropdownListView2.setSelection(selectedItemPosition);
            if (dropdownListView2.getChoiceMode() != 0) {
                dropdownListView2.setItemChecked(selectedItemPosition, true);
            }
        }
        // Registering only on the first show avoids adding another layout listener for each
        // repeated call while the popup is open.
        if (!wasShowing) {
            ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                DropdownLayoutListener dropdownLayoutListener = new DropdownLayoutListener(1, this);
                viewTreeObserver.addOnGlobalLayoutListener(dropdownLayoutListener);
                popupWindow.setOnDismissListener(new DropdownDismissListener(this, dropdownLayoutListener));
            }
        }
    }

    @Override
    public final CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The cast requires a DropdownAdapter; updateDimensions passes this field to
        // measureContentWidth.
        this.adapter = (DropdownAdapter) listAdapter;
    }

    public SpinnerPopup(AutoCompleteView spinnerView, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinnerView;
        AutoCompleteView autoCompleteView = this.spinner;
        this.anchorView = autoCompleteView;
        this.modal = true;
        this.popupWindow.setFocusable(true);
        this.itemListener = new DropdownItemListener(0, this);
    }

    public final void updateDimensions() {
        int backgroundOffset;
        PopupWindow popupWindow = this.popupWindow;
        Drawable background = popupWindow.getBackground();
        AutoCompleteView spinnerView = this.spinner;
        Rect rect = spinnerView.backgroundPadding;
        if (background != null) {
            background.getPadding(rect);
            // In right-to-left layout (direction 1), the offset is the background's right padding;
            // otherwise it is minus the background's left padding.
            backgroundOffset = spinnerView.getLayoutDirection() == 1 ? rect.right : -rect.left;
        } else {
            backgroundOffset = 0;
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int i = spinnerView.requestedWidth;
        // -2 is wrap-content: the measured content width, capped at the screen width minus the
        // background padding, but never below the view's inner width. For example, a 1080 px
        // screen with 10 px of padding on each side and a content width of 1200 gives 1060.
        if (i == -2) {
            int contentWidth = spinnerView.measureContentWidth(this.adapter, popupWindow.getBackground());
            int i2 = spinnerView.getContext().getResources().getDisplayMetrics().widthPixels;
            int i3 = i2 - rect.left;
            int i4 = i3 - rect.right;
            if (contentWidth <= i4) {
                i4 = contentWidth;
            }
            setDropDownWidth(Math.max(i4, (width - paddingLeft) - paddingRight));
        } else if (i == -1) {
            setDropDownWidth((width - paddingLeft) - paddingRight);
        } else {
            setDropDownWidth(i);
        }
        // In LTR layout the position is the left padding plus the offset plus the background
        // offset, for example 20 + 0 - 8 = 12. In RTL layout the dropdown is right-aligned against
        // the inner right edge.
        this.dropDownHorizontalPos = spinnerView.getLayoutDirection() == 1 ? ((width - paddingRight) - this.dropDownWidth) - this.horizontalOffset + backgroundOffset : paddingLeft + this.horizontalOffset + backgroundOffset;
    }
}
