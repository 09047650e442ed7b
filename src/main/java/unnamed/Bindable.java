package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The translated text boxes of one capture, laid over the place of their source text: one child
 * view per box, in box order. The boxes are given in the coordinates of the capture (its crop
 * offset and size) and scaled to this view's size.
 */
public class Bindable extends FrameLayout {
    /** How the boxes look; a view is rebuilt when its settings change. */
    public final Object config;
    public final float density;
    /** The box views, in box order. */
    public final ArrayList views = new ArrayList();
    public List boxes = new ArrayList();
    public int cropLeft;
    public int cropTop;
    public int sourceWidth;
    public int sourceHeight;

    public Bindable(Context context, Object config, int mask) {
        super(context);
        this.config = config;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final Object getRenderConfig() {
        return this.config;
    }

    public static void bindLayout(Bindable view, List boxes, int cropLeft, int cropTop, int sourceWidth, int sourceHeight, ObstacleSet obstacles, int mask) {
        view.boxes = boxes;
        view.cropLeft = cropLeft;
        view.cropTop = cropTop;
        view.sourceWidth = sourceWidth;
        view.sourceHeight = sourceHeight;
        view.bind();
    }

    /** Builds the box views again from the boxes last given. */
    public final void bind() {
        removeAllViews();
        this.views.clear();
        float scaleX = this.sourceWidth > 0 && getWidth() > 0 ? (float) getWidth() / this.sourceWidth : 1.0f;
        float scaleY = this.sourceHeight > 0 && getHeight() > 0 ? (float) getHeight() / this.sourceHeight : 1.0f;
        for (Object item : this.boxes) {
            TextBox box = (TextBox) item;
            Rect bounds = box.drawBounds;
            int width = Math.max(1, Math.round(bounds.width() * scaleX));
            int height = Math.max(1, Math.round(bounds.height() * scaleY));
            TextView text = new TextView(getContext());
            text.setText(box.translatedText);
            text.setTextColor(box.textColor);
            text.setBackgroundColor(box.bgColor);
            text.setGravity(Gravity.CENTER);
            text.setIncludeFontPadding(false);
            // The text is sized to fill its box.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text, 6, Math.max(7, height), 1, TypedValue.COMPLEX_UNIT_PX);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
            params.leftMargin = Math.round((bounds.left - this.cropLeft) * scaleX);
            params.topMargin = Math.round((bounds.top - this.cropTop) * scaleY);
            text.setPivotX(width / 2.0f);
            text.setPivotY(height / 2.0f);
            text.setRotation(box.angleDeg);
            addView(text, params);
            this.views.add(text);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Boxes bound before the view had its size are placed again at the new scale.
        if (!this.boxes.isEmpty()) {
            post(this::bind);
        }
    }

    /** The screen rectangles of the box views. */
    public final List getChildScreenRects() {
        ArrayList rects = new ArrayList(this.views.size());
        int[] location = new int[2];
        for (Object item : this.views) {
            View child = (View) item;
            child.getLocationOnScreen(location);
            rects.add(new Rect(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight()));
        }
        return rects;
    }
}
