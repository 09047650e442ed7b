package unnamed;

import android.view.View;

/**
 * An action run for a bottom sheet's view; returns whether it was handled.
 */
public interface SheetClickListener {
    boolean onSheetClick(View view);
}
