// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here): the view the camera screen shows its preview in; no device under Robolectric, so it is a plain FrameLayout.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
