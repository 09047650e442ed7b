package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvirix.R;

/** Shows the search box's focus: the underline and the search icon take the accent while it has it. */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final LanguageListBuilder builder;
    public final View underline;
    public final EditText searchInput;
    public final ImageView searchIcon;

    public SearchFocusListener(LanguageListBuilder builder, View underline, EditText searchInput, ImageView searchIcon) {
        this.builder = builder;
        this.underline = underline;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        android.content.Context context = this.builder.context;
        this.underline.setBackgroundColor(ThemeUtilsKt.getThemeColor(context, hasFocus ? R.attr.ptAccent : R.attr.ptDivider));
        this.searchIcon.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, hasFocus ? R.attr.ptAccent : R.attr.ptTextMuted)));
    }
}
