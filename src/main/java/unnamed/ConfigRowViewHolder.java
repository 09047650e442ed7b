/*
 * Holds one settings-row item view and resolves its ten child views by id once in the constructor,
 * so later binding code reads cached fields instead of searching the tree each time. Each lookup
 * is followed by getClass, which throws NullPointerException at once when the inflated layout
 * lacks that id. Each cast throws ClassCastException when the found view has another type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;

public final class ConfigRowViewHolder extends ViewHolderBase {
    public final View rowMain;
    public final ImageView dragHandle;
    public final TextView titleText;
    public final TextView llmBadge;
    public final TextView keyTail;
    public final MaterialSwitch rowToggle;
    public final ImageView deleteIcon;
    public final View sectionModel;
    public final View rowModel;
    public final View rowDivider;

    /**
     * The passed view goes to ViewHolderBase first; all ten fields are final, so every id must
     * resolve here or construction fails.
     */
    public ConfigRowViewHolder(View view) {
        super(view);
        View rowMainView = view.findViewById(R.id.rowMain);
        rowMainView.getClass();
        this.rowMain = rowMainView;
        View dragHandleView = view.findViewById(R.id.ivDragHandle);
        dragHandleView.getClass();
        this.dragHandle = (ImageView) dragHandleView;
        View titleView = view.findViewById(R.id.tvRowTitle);
        titleView.getClass();
        this.titleText = (TextView) titleView;
        View badgeView = view.findViewById(R.id.tvLlmBadge);
        badgeView.getClass();
        this.llmBadge = (TextView) badgeView;
        View keyTailView = view.findViewById(R.id.tvKeyTail);
        keyTailView.getClass();
        this.keyTail = (TextView) keyTailView;
        View toggleView = view.findViewById(R.id.switchRowToggle);
        toggleView.getClass();
        this.rowToggle = (MaterialSwitch) toggleView;
        View deleteView = view.findViewById(R.id.ivDelete);
        deleteView.getClass();
        this.deleteIcon = (ImageView) deleteView;
        // sectionModel, rowModel and rowDivider stay plain View, so any view type is accepted for
        // those ids.
        View sectionModelView = view.findViewById(R.id.sectionModel);
        sectionModelView.getClass();
        this.sectionModel = sectionModelView;
        View rowModelView = view.findViewById(R.id.rowModel);
        rowModelView.getClass();
        this.rowModel = rowModelView;
        View dividerView = view.findViewById(R.id.rowDivider);
        dividerView.getClass();
        this.rowDivider = dividerView;
    }
}
