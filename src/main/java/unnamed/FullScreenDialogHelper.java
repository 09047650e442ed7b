/*
 * Shows a screenshot-crop overlay in a full-screen dialog above a component owner. It picks a dark
 * or white full-screen theme, builds a ScreenshotCropOverlay scoped to the owner's view delegate,
 * and wires up insets, full-window size, the slide animation and system bar appearance. It
 * registers the dialog with the parent delegate's saved-state registry, and the dismiss listener
 * receives that delegate, the observer and the overlay. Before showing, it clears focus in the
 * owner's root view and hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lorvirix.R;

import java.util.WeakHashMap;

public abstract class FullScreenDialogHelper {

    /**
     * request must be non-null; getClass throws NullPointerException otherwise.
     */
    public static final void showFullScreenDialog(ComponentOwner companionFragment, ScreenshotCropSession request) {
        request.getClass();
        Context context = companionFragment.requireContext();
        ViewModelOwnerDelegate parentDelegate = companionFragment.getViewDelegate();
        
        int themeResId = ThemeUtilsKt.isDarkTheme(context) ? R.style.Theme_LorviRix_FullScreenDialog : R.style.Theme_LorviRix_White_FullScreenDialog;
        DialogFragmentA dialog = new DialogFragmentA(context, themeResId);
        
        Resources.Theme theme = dialog.getContext().getTheme();
        theme.getClass();
        ThemeUtilsKt.applyCurrentStyle(theme, context);

        ScreenshotCropOverlay view = new ScreenshotCropOverlay(context, OwnerScopes.scopeOf(parentDelegate), request, new TaskSupplier(dialog, 2));
        c7 cropListener = new c7(21, view);
        FrameLayout view2 = view.rootLayout;

        WeakHashMap weakHashMap = xs3.a;
        ViewListeners.setInsetsListener(view2, cropListener);
        dialog.setContentView(view2);
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen. Both
            // window steps are skipped if the dialog has no window.
            window.setLayout(-1, -1);
            window.setWindowAnimations(R.style.AnimSlideRight);
        }
        if (window != null) {
            ThemeUtilsKt.setSystemBarAppearance(window, context);
        }
        ComponentOwnerDelegate componentOwnerDelegate = new ComponentOwnerDelegate(dialog);
        // The parent delegate is initialized before the observer is added to its
        // savedStateRegistryController.
        parentDelegate.initialize();
        parentDelegate.savedStateRegistryController.addObserver(componentOwnerDelegate);
        dialog.setOnDismissListener(new DialogDismissListener(parentDelegate, componentOwnerDelegate, view));
        View view3 = companionFragment.rootView;
        if (view3 != null) {
            // Focus is cleared on whatever view in the owner's hierarchy holds it, and that view's
            // window token is used to hide the keyboard, so the keyboard does not stay open over
            // the dialog.
            View focused = view3.findFocus();
            if (focused != null) {
                focused.clearFocus();
                // "input_method" is the input method service name. The instanceof check turns a
                // missing or differently typed service into null instead of a ClassCastException.
                Object systemService = context.getSystemService("input_method");
                InputMethodManager imm = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }
        }
        dialog.show();
    }
}
