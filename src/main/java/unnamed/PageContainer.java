package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the page's WebView inside a ScrollAwareFocusLayout; its height is capped to the visible
 * height of the scrolling parent, and the page is scrolled inside it.
 */
public final class PageContainer extends FrameLayout {
    public final ScrollAwareFocusLayout owner;

    public PageContainer(ScrollAwareFocusLayout owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override // android.widget.FrameLayout, android.view.View
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ScrollAwareFocusLayout.clampHeight(this.owner, View.MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.getMode(heightMeasureSpec)));
    }
}
