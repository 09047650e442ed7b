/*
 * Tracks soft-keyboard visibility on each global layout pass. It compares the window's visible
 * frame with the decor view's height. When the keyboard goes from shown to hidden while the edit
 * overlay is VISIBLE (0), the overlay is closed. The new state is stored at the end, so the next
 * pass compares against it.
 */
package app.ocr;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.lorvirix.MainActivity;

public final class KeyboardVisibilityListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public KeyboardVisibilityListener(MainActivity mainActivity) {
      this.activity = mainActivity;
    }
    @Override
    public final void onGlobalLayout() {
      boolean debug = MainActivity.DEBUG;
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter("this$0", activity);
      Rect rect = new Rect();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
      int height = activity.getWindow().getDecorView().getHeight();
      // The keyboard counts as shown when it hides more than 15% of the window
      boolean keyboardShown = height - rect.bottom > height * 0.15F;
      if (activity.keyboardVisible && !keyboardShown) {
        android.view.View view = activity.editOverlay;
        if (view == null) {
          // Touching editOverlay before it is initialised throws here instead of returning null.
          Intrinsics.throwUninitializedPropertyAccessException("editOverlay");
          throw null;
        }
        if (view.getVisibility() == 0) {
          activity.hideEditOverlay();
        }
      }
      activity.keyboardVisible = keyboardShown;
    }
  }
