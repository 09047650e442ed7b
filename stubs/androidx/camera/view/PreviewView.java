// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here): the view the camera screen
// shows its preview in. No device under Robolectric: it shows the frames the stand-in camera serves (a picture
// given to it), and getBitmap returns the current one. l / l.q / a are the shrunk names of its surface provider,
// onSurfaceRequested and the redraw on a display change that the decompiled code calls.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public final class PreviewView extends FrameLayout {
    public final ImageView frameView;
    public final Provider l = new Provider();
    public Bitmap frame;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return l;
    }

    public Bitmap getBitmap() {
        return frame;
    }

    public void a() {
        frameView.requestLayout();
        frameView.invalidate();
    }

    public final class Provider implements Preview.SurfaceProvider {
        @Override
        public void onSurfaceRequested(SurfaceRequest request) {
            q(request);
        }

        public void q(SurfaceRequest request) {
            frame = request.getFrame();
            frameView.setImageBitmap(frame);
        }
    }
}
