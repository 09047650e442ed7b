package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The crop UI of the screenshot overlay, put into its selection layer: the selection over the
 * fitted screenshot, the instruction above and a bar of buttons below (cancel, remove when there
 * is a crop to remove, confirm). Confirm hands the selection, as fractions of the screenshot, to
 * its callback. selectionView stays null until start.
 */
public final class CropController {
    public final Context context;
    public final FrameLayout rootLayout;
    public final FrameLayout layer;
    public CropSelectionView selectionView;
    public RectF contentBounds;
    public CropChangeListener changeListener;

    public CropController(Context context, FrameLayout rootLayout, FrameLayout layer) {
        this.context = context;
        this.rootLayout = rootLayout;
        this.layer = layer;
    }

    public final void start(RectF initial, int instructionRes, CropActionHandler onCancel, CropActionHandler onRemove, Transformer onConfirm, RectF bounds) {
        Context context = this.context;
        ContextThemeWrapper themed = ThemeUtilsKt.wrapContextWithTheme(context);
        float density = context.getResources().getDisplayMetrics().density;
        this.contentBounds = new RectF(bounds);

        CropSelectionView selection = new CropSelectionView(context);
        selection.setContentBounds(bounds);
        selection.setSelection(initial);
        this.layer.addView(selection, new FrameLayout.LayoutParams(-1, -1));
        this.selectionView = selection;
        this.changeListener = selection;

        TextView instruction = RegionOverlayViews.createInstructionText(context, themed, instructionRes);
        FrameLayout.LayoutParams instructionParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        instructionParams.topMargin = (int) (16.0f * density);
        this.layer.addView(instruction, instructionParams);

        int padding = (int) (12.0f * density);
        LinearLayout bar = new LinearLayout(themed);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(padding * 2, padding, padding * 2, padding);
        bar.addView(RegionOverlayViews.createButton(themed, density, "\u2715", Color.argb(200, 180, 50, 50), onCancel, true));
        if (onRemove != null) {
            bar.addView(RegionOverlayViews.createButton(themed, density, "\u21BA", Color.argb(200, 60, 90, 160), onRemove, true));
        }
        bar.addView(RegionOverlayViews.createButton(themed, density, "\u2713", Color.argb(200, 50, 140, 50),
                view -> onConfirm.transform(selection.getSelection()), false));
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        barParams.bottomMargin = (int) (32.0f * density);
        this.layer.addView(bar, barParams);
    }
}
