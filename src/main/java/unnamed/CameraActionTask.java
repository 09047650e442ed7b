/*
 * Runs one of a set of fixed actions on a FrozenReviewPanel, chosen by the integer given at
 * construction. Each call to a() switches on that code. Some branches change panel state or redraw
 * and return the shared unit value. Others return something read from the panel: a bitmap, the
 * container size, its screen location, a matrix, mapped block rectangles or the renderer's current
 * snapshot.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import kotlin.Unit;

public class CameraActionTask implements ey0 {

    /**
     * Selects the branch in a(). Codes 0 to 14 have their own cases, and any other value falls to
     * the default, which returns the renderer's current snapshot.
     */
    public final int action;

    public final FrozenReviewPanel panel;

    public CameraActionTask(FrozenReviewPanel frozenReviewPanel, int i) {
        this.action = i;
        this.panel = frozenReviewPanel;
    }

    @Override
    public final Object a() {
        int i = this.action;
        Unit unit = tp3.a;
        boolean z = false;
        FrozenReviewPanel frozenReviewPanel = this.panel;
        switch(i) {
            case 0:
                AnkiSetup.requestSetup(frozenReviewPanel.activity);
                return unit;
            case 1:
                frozenReviewPanel.onOverlayChanged.get();
                return unit;
            case 2:
                OcrBoxHighlighter highlightController = frozenReviewPanel.ocrHighlights.highlight;
                if(highlightController != null) {
                    highlightController.reset();
                }
                return unit;
            case 3:
                return (Bitmap) frozenReviewPanel.bitmapSource.a();
            case 4:
                return frozenReviewPanel.getContainerSize();
            case 5:
                // getLocationOnScreen fills the two-slot array with x then y. Cases 5 and 7 both
                // return that pair boxed into a qf2.
                int[] iArr = new int[2];
                frozenReviewPanel.container.getLocationOnScreen(iArr);
                return new qf2(Integer.valueOf(iArr[0]), Integer.valueOf(iArr[1]));
            case 6:
                return frozenReviewPanel.buildMatrix();
            case 7:
                int[] iArr1 = new int[2];
                frozenReviewPanel.container.getLocationOnScreen(iArr1);
                return new qf2(Integer.valueOf(iArr1[0]), Integer.valueOf(iArr1[1]));
            case 8:
                frozenReviewPanel.updateLayout();
                return unit;
            case 9:
                frozenReviewPanel.updateZoomScale();
                return unit;
            case 10:
                FrozenLookupScene scene = (FrozenLookupScene)frozenReviewPanel.renderer.currentSnapshot();
                // With no current scene there is nothing to map, so null is returned rather than
                // an empty entry list.
                if(scene == null) {
                    return null;
                }
                Pair2 size = frozenReviewPanel.getContainerSize();
                // The scene's blocks are mapped using the current container width and height
                // together with a freshly built matrix, so the rectangles follow the panel's
                // present layout.
                ArrayList rects = RectTransformer.mapBlocksToRects(scene, (int)(((Number)size.first)).intValue(), (int)(((Number)size.second)).intValue(), frozenReviewPanel.layoutMapper, frozenReviewPanel.buildMatrix());
                return new LabeledEntries(1, scene.screenshotPath, rects);
            case 11:
                // The flag is set before renderFrame(0L) is called, so it is already true when
                // that redraw runs.
                frozenReviewPanel.inverted = true;
                frozenReviewPanel.renderFrame(0L);
                return unit;
            case 12:
                // Only an existing region triggers clearing, the remove button and a redraw. With
                // no region this branch just returns unit.
                if(frozenReviewPanel.regionRect != null) {
                    frozenReviewPanel.regionRect = null;
                    frozenReviewPanel.showRemoveButton();
                    frozenReviewPanel.renderFrame(0L);
                    return unit;
                }
                return unit;
            case 13:
                frozenReviewPanel.hideRegionOverlay(false);
                return unit;
            case 14:
                // z records whether a region existed before it is cleared. For example, a set
                // regionRect leads to hideRegionOverlay(true), and a null one leads to
                // hideRegionOverlay(false).
                if(frozenReviewPanel.regionRect != null) {
                    z = true;
                }
                frozenReviewPanel.regionRect = null;
                frozenReviewPanel.hideRegionOverlay(z);
                return unit;
            default:
                return frozenReviewPanel.renderer.currentSnapshot();
        }
    }
}
