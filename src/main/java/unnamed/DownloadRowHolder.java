/*
 * Binds one downloadable row view to callbacks supplied by its owner. The constructor looks up the
 * views, fills in the title and subtitle, installs the row click listener and draws the initial
 * status. Each call to bindStatus repaints the status icon, the progress bar and the switch from
 * the three state queries.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;

public final class DownloadRowHolder {
    public final View itemView;
    public final DownloadedQuery downloadedState;
    public final EnabledQuery enabledState;
    public final RowAction downloadingState;
    public final RowAction onToggle;
    public final RowAction onRetry;
    public final RowAction onDelete;
    public final ImageView statusIcon;
    public final ProgressBar progressBar;
    public final MaterialSwitch rowSwitch;

    public DownloadRowHolder(View itemView, String str, String str2, DownloadedQuery downloadedQuery, EnabledQuery enabledQuery, RowAction downloadingAction, RowAction toggleAction, RowAction retryAction, RowAction deleteAction) {
        this.itemView = itemView;
        this.downloadedState = downloadedQuery;
        this.enabledState = enabledQuery;
        this.downloadingState = downloadingAction;
        this.onToggle = toggleAction;
        this.onRetry = retryAction;
        this.onDelete = deleteAction;
        // These view fields must be set before bindStatus runs at the end of the constructor,
        // because it reads them.
        this.statusIcon = (ImageView) itemView.findViewById(R.id.ivStatusIcon);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.pbStatusDownloading);
        this.rowSwitch = (MaterialSwitch) itemView.findViewById(R.id.switchRowToggle);
        ((TextView) itemView.findViewById(R.id.tvRowTitle)).setText(str);
        TextView textView = (TextView) itemView.findViewById(R.id.tvRowSubtitle);
        textView.setText(str2);
        // An empty subtitle is hidden with GONE (8) so that no blank line is left; str2 must be
        // non-null because length() is called on it.
        textView.setVisibility(str2.length() > 0 ? 0 : 8);
        itemView.setOnClickListener(new ClickActionListener2(13, this));
        bindStatus();
    }

    public final void bindStatus() {
        // While downloadingState reports true, the spinner replaces the icon and the downloaded
        // check is skipped.
        if (((Boolean) this.downloadingState.a()).booleanValue()) {
            this.statusIcon.setVisibility(8);
            this.progressBar.setVisibility(0);
        } else {
            this.progressBar.setVisibility(8);
            this.statusIcon.setVisibility(0);
            boolean z = ((Boolean) this.downloadedState.a()).booleanValue();
            this.statusIcon.setImageResource(z ? R.drawable.ic_status_downloaded : R.drawable.ic_status_cloud_down);
            // A downloaded item keeps its drawable's own colors, while the cloud icon is tinted
            // with the theme's ptTextMuted color.
            this.statusIcon.setImageTintList(z ? null : ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this.itemView.getContext(), R.attr.ptTextMuted)));
        }
        this.rowSwitch.setChecked(((Boolean) this.enabledState.a()).booleanValue());
    }
}
