package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Puts the headword in the panel's title once its own headword view has scrolled out of sight,
 * and takes it out again when the view comes back.
 */
public final class HeadwordScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final TextView headwordView;
    public final WordDetailPanel panel;
    public final ViewHostDelegate host;

    public HeadwordScrollListener(TextView headwordView, WordDetailPanel panel, ViewHostDelegate host) {
        this.headwordView = headwordView;
        this.panel = panel;
        this.host = host;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TextView headword = this.headwordView;
        boolean ready = headword != null && scrollY >= headword.getBottom();
        WordDetailPanel panel = this.panel;
        if (panel.headwordReady == ready) {
            return;
        }
        panel.headwordReady = ready;
        this.host.setTitle(ready ? panel.headword : "");
    }
}
