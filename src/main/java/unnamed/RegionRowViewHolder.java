package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvirix.R;
import com.lorvirix.ui.RegionPreviewView;

/** A row of the region picker: drag handle, selection, preview, label and delete icon. */
public final class RegionRowViewHolder extends ViewHolderBase {
    public final ImageView dragHandle;
    public final RadioButton radioButton;
    public final RegionPreviewView preview;
    public final TextView labelText;
    public final ImageView deleteIcon;

    public RegionRowViewHolder(View view) {
        super(view);
        this.dragHandle = (ImageView) view.findViewById(R.id.ivRegionDragHandle);
        this.radioButton = (RadioButton) view.findViewById(R.id.rbRegionSelected);
        this.preview = (RegionPreviewView) view.findViewById(R.id.regionPreview);
        this.labelText = (TextView) view.findViewById(R.id.tvRegionLabel);
        this.deleteIcon = (ImageView) view.findViewById(R.id.ivRegionDelete);
    }
}
