package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import kotlin.jvm.functions.Function1;

/** The rows of the Anki field content picker: one row per ContentSource, the current one checked. */
public final class ContentSourcePickerList {
    public final Context context;
    public final ContentSource current;
    public final Function1 onPick;

    public ContentSourcePickerList(Context context, ContentSource current, Function1 onPick) {
        this.context = context;
        this.current = current;
        this.onPick = onPick;
    }

    public final LinearLayout createView(ViewGroup container) {
        LinearLayout list = new LinearLayout(this.context);
        list.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ContentSource[] sources = ContentSource.values();
        for (int i = 0; i < sources.length; i++) {
            final ContentSource source = sources[i];
            if (i > 0) {
                list.addView(inflater.inflate(R.layout.settings_row_divider, list, false));
            }
            View row = inflater.inflate(R.layout.settings_row_choice, list, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(source.labelRes);
            row.findViewById(R.id.tvRowSubtitle).setVisibility(View.GONE);
            ImageView check = (ImageView) row.findViewById(R.id.ivCheck);
            check.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this.context, R.attr.ptAccent)));
            check.setVisibility(source == this.current ? View.VISIBLE : View.GONE);
            row.setOnClickListener(v -> this.onPick.invoke(source));
            list.addView(row);
        }
        return list;
    }
}
