package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

/** A titled section of a sheet: the group header row (title and optional badge) and the content column below it. */
public final class SectionViews {

    /** Adds the header row to group; a null badge leaves the badge hidden. */
    public static void addTitle(LinearLayout group, String title, String badge) {
        View header = LayoutInflater.from(group.getContext()).inflate(R.layout.settings_group_header, group, false);
        ((TextView) header.findViewById(R.id.tvGroupTitle)).setText(title);
        if (badge != null) {
            TextView badgeView = (TextView) header.findViewById(R.id.tvGroupBadge);
            badgeView.setText(badge);
            badgeView.setVisibility(0);
        }
        group.addView(header);
    }

    /** Adds the section's content column to group and returns it. */
    public static ViewGroup content(LinearLayout group) {
        LinearLayout content = new LinearLayout(group.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        group.addView(content);
        return content;
    }
}
