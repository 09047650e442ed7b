/*
 * One editor-action listener serves five screens: the type given at construction picks both how
 * target is cast and which IME action it reacts to. The action ids follow Android's EditorInfo
 * constants: 2 is GO, 4 is SEND, 5 is NEXT and 6 is DONE. Returning true consumes the action;
 * returning false lets the platform run its default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorvirix.MainActivity;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.TranslationResultActivity;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    /**
     * Must match the runtime class of target, or the cast in onEditorAction throws
     * ClassCastException.
     */
    public final int type;

    public final Object target;

    public EditorActionDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = false;
        switch (this.type) {
            case 0:
                AskSectionController askController = (AskSectionController) this.target;
                // Only SEND submits; every other action falls through to default handling.
                if (i == 4) {
                    askController.submitQuestion();
                    return true;
                }
                return false;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                if (i == 2) {
                    z = true;
                    mainActivity.submitInput();
                }
                return z;
            case 2:
                PtCloudSettingsActivity settingsActivity = (PtCloudSettingsActivity) this.target;
                // DONE triggers verification only while the sign-in button is enabled, and the
                // method still returns false so default DONE handling also runs.
                if (i == 6) {
                    ButtonBinding signInButton = settingsActivity.signInButton;
                    if (signInButton == null) {
                        tb1.g("signInButton");
                        throw null;
                    }
                    if (signInButton.button.isEnabled()) {
                        settingsActivity.verifyCode();
                    }
                }
                return false;
            case 3:
                FlushHost flushHost = (FlushHost) this.target;
                // NEXT and DONE both end editing here: focus is cleared and the soft keyboard
                // hidden, and the action is consumed.
                if (!(i == 5 || i == 6)) {
                    return false;
                }
                textView.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) flushHost.context.getSystemService(InputMethodManager.class);
                // getSystemService can return null, in which case the keyboard is left as is but
                // true is still returned.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                }
                return true;
            // Any type other than 0 to 3 is treated as the translation-result screen.
            default:
                TranslationResultActivity resultActivity = (TranslationResultActivity) this.target;
                if (i == 2) {
                    resultActivity.commitEdit();
                    return true;
                }
                return false;
        }
    }
}
