/*
 * Closes the edit overlay when the keyboard's action key reports IME action 2,
 * EditorInfo.IME_ACTION_GO. It returns true to consume that action. Every other action returns
 * false, so the default editor handling still applies.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.lorvirix.MainActivity;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener {
    public final MainActivity activity;
    public EditorActionListener(MainActivity mainActivity) {
      this.activity = mainActivity;
    }
    @Override
    public final boolean onEditorAction(android.widget.TextView textView, int i, android.view.KeyEvent keyEvent) {
      boolean debug = MainActivity.DEBUG;
      MainActivity activity = this.activity;
      Intrinsics.checkNotNullParameter("this$0", activity);
      if (i != 2) return false;
      activity.hideEditOverlay();
      return true;
    }
  }
