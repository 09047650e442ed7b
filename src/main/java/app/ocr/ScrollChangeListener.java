/*
 * Reacts to vertical scroll changes for one of two targets, chosen by mode. Mode 0 expects a
 * MainActivity and tells its CaptureService that the page scrolled. This happens only when an
 * overlay is showing and a service is attached. Any other mode expects a TranslationResultFragment
 * and asks it to update its scroll state. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.ui.TranslationResultFragment;

public final class ScrollChangeListener implements android.view.View.OnScrollChangeListener {
    public final int mode;
    public final Object target;
    public ScrollChangeListener(int mode, Object object) {
      this.mode = mode;
      this.target = object;
    }
    @Override
    public final void onScrollChange(android.view.View view, int i, int scrollY, int i2, int oldScrollY) {
      switch (this.mode) {
        case 0: 
        MainActivity activity = (MainActivity) this.target;
        boolean debug = MainActivity.DEBUG;
        Intrinsics.checkNotNullParameter("this$0", activity);
        // Only a change in scrollY counts, so purely horizontal scrolling is ignored.
        if (scrollY != oldScrollY && activity.hasOverlay() && activity.hasOverlay()) {
          CaptureService service = activity.captureService;
          if (service != null) {
            service.onScrolled();
          }
        }
        break;
        default: 
        TranslationResultFragment translationResultFragment = (TranslationResultFragment) this.target;
        int i1 = TranslationResultFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter("this$0", translationResultFragment);
        if (scrollY != oldScrollY) translationResultFragment.updateScroll();
        break;
      }
    }
  }
