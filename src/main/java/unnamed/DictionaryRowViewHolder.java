/*
 * Caches the child views of one dictionary row, looking each up once by id. Every lookup is
 * null-checked through getClass, so a layout missing any of these ids fails with
 * NullPointerException in the constructor rather than later.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirix.R;

public final class DictionaryRowViewHolder extends RecyclerViewHolder {
    public final ImageView dragHandle;
    public final View contentView;
    public final View colorDot;
    public final TextView titleView;
    public final ImageView deleteButton;
    public final View dividerView;
    public final TextView subtitleView;
    public final ColorStateList titleColors;
    public final ColorStateList subtitleColors;

    public DictionaryRowViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.yomitanDragHandle);
        findViewById.getClass();
        // The cast throws ClassCastException if the view with this id is not an ImageView.
        this.dragHandle = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvYomitanTitle);
        findViewById2.getClass();
        // The title must be a TextView, because its text colors are read at the end of the
        // constructor.
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvYomitanSubtitle);
        findViewById3.getClass();
        this.subtitleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.btnYomitanDelete);
        findViewById4.getClass();
        this.deleteButton = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.yomitanRowDivider);
        findViewById5.getClass();
        this.dividerView = findViewById5;
        View findViewById6 = view.findViewById(R.id.yomitanRowContent);
        findViewById6.getClass();
        this.contentView = findViewById6;
        View findViewById7 = view.findViewById(R.id.yomitanColorDot);
        findViewById7.getClass();
        this.colorDot = findViewById7;
        // Both color lists are read at construction, before any code in this class changes them,
        // so they hold the colors from the inflated layout.
        this.titleColors = this.titleView.getTextColors();
        this.subtitleColors = this.subtitleView.getTextColors();
    }
}
