package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

public final class ViewUpdateCallback implements Transformer {

    public final int kind;

    public final CameraOverlayController target;

    public ViewUpdateCallback(CameraOverlayController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object transform(Object obj) {
        // kind picks the action. 0 applies a preview matrix, 1 posts values to the session's
        // container, and any other value stores a zoom ratio.
        switch (this.kind) {
            case 0:
                Matrix matrix = (Matrix) obj;
                ImageView imageView = this.target.previewImage;
                
                // A null matrix switches back to center-crop scaling.
                if (matrix == null) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    imageView.setImageMatrix(matrix);
                }

                return tp3.a;

            case 1:
                CameraSession2 session = (CameraSession2) this.target.viewModel;
                double[] values = (double[]) obj;

                session.container.post(new TaskRunnable2(10, session, values));

                return tp3.a;

            default:
                // obj must be a non-null Float.
                float zoom = (float) (Float) obj;
                this.target.viewModel.zoomRatio = zoom;

                return tp3.a;
        }

    }
}
