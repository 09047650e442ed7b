package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/** The search box's done or search key: drops the focus and hides the keyboard. */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final LanguageListBuilder builder;
    public final EditText searchInput;

    public SearchEditorListener(LanguageListBuilder builder, EditText searchInput) {
        this.builder = builder;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is IME_ACTION_SEARCH, 6 IME_ACTION_DONE.
        if (!(i == 3 || i == 6)) {
            return false;
        }
        EditText searchInput = this.searchInput;
        searchInput.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.builder.context.getSystemService(InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        return true;
    }
}
