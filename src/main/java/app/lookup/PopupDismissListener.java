/*
 * Clears the translation result fragment's popupWindow field when its popup is dismissed.
 */
package app.lookup;

import android.widget.PopupWindow;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.ui.TranslationResultFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final TranslationResultFragment fragment;

    public PopupDismissListener(TranslationResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        int n = TranslationResultFragment.DEFAULT_FLAGS;
        TranslationResultFragment translationResultFragment = this.fragment;
        cf.j("this$0", (Object)translationResultFragment);
        // After this, the fragment holds no reference to the dismissed window.
        translationResultFragment.popupWindow = null;
    }
}
