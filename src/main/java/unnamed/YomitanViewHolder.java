/*
 * Holds a Yomitan list row's title, subtitle and divider views, looked up once when the holder is
 * created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorvirix.R;

public final class YomitanViewHolder extends RecyclerViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;

    public YomitanViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvYomitanTitle);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvYomitanSubtitle);
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.yomitanRowDivider);
        // The divider is kept as a plain View; the title and subtitle casts throw
        // ClassCastException if those ids are not TextViews.
        this.dividerView = findViewById3;
    }
}
