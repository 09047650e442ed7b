/*
 * Callback bound to a ViewerScreen whose kind selects the action on its argument: 0 shows a Matrix
 * on the image view, 1 posts a double array to the session's container, and any other kind stores
 * a Float as the zoom level. transform just delegates to invoke.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;
import kotlin.Unit;

public final class PreviewUpdater implements Transformer {

    public final int kind;

    public final ViewerScreen controller;

    public PreviewUpdater(ViewerScreen imageImportController, int i) {
        this.kind = i;
        this.controller = imageImportController;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ViewerScreen imageImportController = this.controller;
        switch (i) {
            case 0:
                Matrix matrix = (Matrix) obj;
                ImageView imageView = imageImportController.imageView;
                // A null matrix resets to FIT_CENTER; a non-null one needs scale type MATRIX, the
                // only mode in which ImageView uses the image matrix.
                if (matrix == null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    imageView.setImageMatrix(matrix);
                }
                return Unit.INSTANCE;
            case 1:
                double[] dArr = (double[]) obj;
                ImageImportSession imageImportSession = imageImportController.viewModel;
                // The update runs later on the container's message queue, not during this call.
                imageImportSession.container.post(new PostedRunnable(22, imageImportSession, dArr));
                return Unit.INSTANCE;
            default:
                // Unboxing means a null argument throws NullPointerException here.
                float floatValue = ((Float) obj).floatValue();
                imageImportController.viewModel.zoomLevel = floatValue;
                return Unit.INSTANCE;
        }
    }
}
