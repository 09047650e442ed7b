// Stands in for androidx.appcompat.view.menu.MenuWrapperICS: a framework Menu over a support menu.
package unnamed;

import android.content.Context;

import androidx.core.internal.view.SupportMenu;

public class MenuWrapper extends androidx.appcompat.view.menu.MenuWrapperICS {
    public MenuWrapper(Context context, SupportMenu menu) {
        super(context, menu);
    }
}
