/*
 * Shows a list of dictionary records as rows in a RecyclerView owned by the Yomitan settings
 * activity, one row per record in list order. Each bind fills a name, a round colour dot, a
 * subtitle and a divider, and attaches fresh drag, delete and open handlers. Records whose id is
 * in outdatedKeys get the warning colour and an outdated label in place of their description. rows
 * and entries refer to the same list, so a reorder done through either name shows in the adapter.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirix.R;
import com.lorvirix.ui.YomitanSettingsActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public final class DictionaryRowAdapter extends RecyclerAdapter {
    public final YomitanSettingsActivity activity;
    public final ArrayList rows;
    /** rows, under the name the drag callback reads them. */
    public final ArrayList entries;
    /**
     * Not assigned in this class.
     */
    public TouchHelper touchHelper;
    public final Set outdatedKeys;

    public DictionaryRowAdapter(YomitanSettingsActivity activity, ArrayList rows, Set outdatedKeys) {
        super();
        // Fails at once with a NullPointerException if outdatedKeys is null.
        outdatedKeys.getClass();
        this.activity = activity;
        this.rows = rows;
        this.entries = rows;
        this.outdatedKeys = outdatedKeys;
    }

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        DictionaryRowViewHolder holder = (DictionaryRowViewHolder) viewHolder;
        TextView textView = holder.subtitleView;
        ArrayList arrayList = this.rows;
        DictionaryEntryRecord row = (DictionaryEntryRecord) arrayList.get(i);
        // Outdated status is looked up by the record's id, not by its position.
        boolean contains = this.outdatedKeys.contains(row.id);
        TextView textView2 = holder.titleView;
        String str = row.displayName;
        // A record with no display name shows its title instead.
        if (str == null) {
            str = row.title;
        }
        textView2.setText(str);
        View view = holder.colorDot;
        GradientDrawable drawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so the dot is drawn round.
        drawable.setShape(1);
        Integer num = row.color;
        YomitanSettingsActivity activity = this.activity;
        // A record without its own colour falls back to the theme's muted text colour.
        drawable.setColor(num != null ? num.intValue() : ThemeUtilsKt.getThemeColor(activity, R.attr.ptTextMuted));
        view.setBackground(drawable);
        // 8 is View.GONE and 0 is View.VISIBLE.
        int i2 = 8;
        if (contains) {
            textView2.setTextColor(ThemeUtilsKt.getThemeColor(activity, R.attr.ptWarning));
            textView.setTextColor(ThemeUtilsKt.getThemeColor(activity, R.attr.ptWarning));
            String string = activity.getString(R.string.yomitan_outdated_label);
            string.getClass();
            textView.setText(StyledText.from(activity, string));
            textView.setVisibility(0);
        } else {
            // Non-outdated rows restore the holder's saved colours, because a recycled holder may
            // still carry warning colours from an earlier bind.
            textView2.setTextColor(holder.titleColors);
            textView.setTextColor(holder.subtitleColors);
            String str2 = row.description;
            if (str2 == null) {
                str2 = "";
            }
            // An empty or missing description hides the subtitle entirely.
            textView.setVisibility(str2.length() == 0 ? 8 : 0);
            textView.setText(str2);
        }
        // Every row except the last gets a divider: with 3 rows, positions 0 and 1 show one and
        // position 2 does not.
        holder.dividerView.setVisibility(i < arrayList.size() - 1 ? 0 : i2);
        // Listeners are set again on every bind, so a recycled holder never keeps handlers from
        // its previous row.
        holder.dragHandle.setOnTouchListener(new ClickHandler3(3, this, holder));
        holder.deleteButton.setOnClickListener(new YomitanEntryClickListener(holder, activity, this));
        holder.contentView.setOnClickListener(new YomitanEntryClickListener(holder, this, activity));
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new DictionaryRowViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_yomitan_dictionary_row, viewGroup, false)));
    }
}
