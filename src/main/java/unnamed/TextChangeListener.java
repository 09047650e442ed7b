/*
 * TextWatcher that acts only after text has changed, with kind choosing the target. Kind 0
 * refreshes an AskSectionController's send button, kind 1 saves a capture interval typed in
 * CaptureOverlaySettingsActivity, and any other kind refreshes OnlineTtsServiceActivity's save
 * state. beforeTextChanged and onTextChanged do nothing beyond reading kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.OnlineTtsServiceActivity;

public final class TextChangeListener implements TextWatcher {
    public final int kind;
    /**
     * Cast in afterTextChanged to the type that kind requires; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public TextChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void beforeAskText(int i, int i1, int i2, CharSequence sequence) {}

    private final void beforeIntervalText(int i, int i1, int i2, CharSequence sequence) {}

    private final void beforeServiceText(int i, int i1, int i2, CharSequence sequence) {}

    private final void onAskText(int i, int i1, int i2, CharSequence sequence) {}

    private final void onIntervalText(int i, int i1, int i2, CharSequence sequence) {}

    private final void onServiceText(int i, int i1, int i2, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                ((AskSectionController) obj2).updateSendButton();
                return;
            case 1:
                // A null editable, text failing NumberBase.isDecimal, or a NumberFormatException
                // from parseFloat leaves value null, so nothing is written and the previous
                // setting stays.
                if (editable != null) {
                    String editable2 = editable.toString();
                    if (editable2 != null) {
                        Float value = null;
                        try {
                            if (NumberBase.isDecimal(editable2)) {
                                value = Float.parseFloat(editable2);
                            }
                        } catch (NumberFormatException unused) {
                        }
                        if (value != null) {
                            float floatValue = value;
                            CaptureOverlaySettingsActivity activity = (CaptureOverlaySettingsActivity) obj2;
                            // Each valid edit writes at once; e.g. 0.2 is stored as 0.5, and 2.5
                            // is stored as 2.5.
                            SharedPreferences.Editor editor = activity.getSettings().prefs.edit();
                            // The capture interval never goes below half a second.
                            editor.putFloat("capture_interval_sec", floatValue < 0.5f ? 0.5f : floatValue);
                            // apply updates the in-memory preferences immediately and writes to
                            // disk in the background, without reporting failure.
                            editor.apply();
                        }
                    }
                }
                return;
            default:
                ((OnlineTtsServiceActivity) obj2).refreshSaveState();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }
}
