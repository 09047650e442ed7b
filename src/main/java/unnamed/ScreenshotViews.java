/*
 * Builds and updates a screenshot section. addScreenshotSection adds a titled block holding the
 * image, a crop overlay, a hidden crop button and a remove button. It then launches
 * ScreenshotLoadTask with those views and registers a callback on the crop session.
 * updateCropOverlay keeps the overlay's rectangle in step with the session's crop, and
 * decodeSampled loads an image file scaled down by a power of two.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import java.io.File;

public abstract class ScreenshotViews {
    public static final TaggedHolder addScreenshotSection(LinearLayout linearLayout, Context context, CoroutineScope coroutineScope, ScreenshotCropSession cropSession, Supplier onCropClick) {
        linearLayout.getClass();
        context.getClass();
        cropSession.getClass();
        // Without a crop state no views are created and null is returned, so callers must handle
        // null.
        if (cropSession.cropState == null) {
            return null;
        }
        // Density converts the dp sizes below to pixels; at density 2.0 the 32dp buttons are 64 px
        // with 16 px margins.
        float f = context.getResources().getDisplayMetrics().density;
        LinearLayout group = LayoutFactory.createLinearLayout(context, 1);
        group.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        String title = context.getString(R.string.anki_group_screenshot);
        title.getClass();
        SectionViews.addTitle(group, title, null);
        ViewGroup viewGroup = SectionViews.content(group);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        frameLayout.addView(imageView);
        CropOverlayView cropOverlayView = new CropOverlayView(context, new Rect());
        // The overlay is INVISIBLE rather than GONE, so it is still laid out and has the width and
        // height that updateCropOverlay needs.
        cropOverlayView.setVisibility(4);
        frameLayout.addView(cropOverlayView, new FrameLayout.LayoutParams(-1, -1));
        cropOverlayView.addOnLayoutChangeListener(new CropLayoutListener(cropSession, cropOverlayView, imageView));
        int n = (int) (32.0f * f);
        int n2 = (int) (8.0f * f);
        ImageView imageView2 = new ImageView(context);
        imageView2.setImageResource(R.drawable.ic_crop);
        imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = (int) (7.0f * f);
        imageView2.setPadding(padding, padding, padding, padding);
        imageView2.setBackgroundResource(R.drawable.bg_screenshot_remove);
        imageView2.setClickable(true);
        imageView2.setFocusable(true);
        imageView2.setContentDescription(context.getString(R.string.anki_screenshot_crop));
        // The crop button starts GONE and takes no layout space; it is passed to the load task
        // below.
        imageView2.setVisibility(8);
        // Gravity 8388659 is TOP | START, which puts the crop button in the top-start corner; the
        // remove button below uses TOP | END.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n, n, 8388659);
        layoutParams.topMargin = n2;
        layoutParams.setMarginStart(n2);
        imageView2.setLayoutParams(layoutParams);
        imageView2.setOnClickListener(new CallbackClickListener(0, onCropClick));
        frameLayout.addView(imageView2);
        TextView textView = new TextView(context);
        textView.setText("✕");
        textView.setTextSize(14.0f);
        // Style 1 is bold, colour -1 is opaque white, and gravity 17 centres the mark.
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setBackgroundResource(R.drawable.bg_screenshot_remove);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setContentDescription(context.getString(R.string.anki_screenshot_remove_content_description));
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(n, n, 8388661);
        layoutParams2.topMargin = n2;
        layoutParams2.setMarginEnd(n2);
        textView.setLayoutParams(layoutParams2);
        textView.setOnClickListener(new ClickActionListener2(7, cropSession));
        frameLayout.addView(textView);
        viewGroup.addView(frameLayout);
        linearLayout.addView(group);
        CoroutineBuilders.launch(coroutineScope, null, null, new ScreenshotLoadTask(cropSession, imageView, imageView2, context, cropOverlayView, null, 0), 3);
        OverlayContinuation callback = new OverlayContinuation(group, imageView, cropSession, cropOverlayView, 1);
        cropSession.listeners.add(callback);
        return new TaggedHolder(4, group, imageView);
    }

    public static final void updateCropBounds(ScreenshotCropSession cropSession, CropOverlayView cropOverlayView, ImageView imageView) {
        updateCropOverlay(cropSession, cropOverlayView, imageView);
    }

    public static final void updateCropOverlay(ScreenshotCropSession cropSession, CropOverlayView cropOverlayView, ImageView imageView) {
        CropState state = cropSession.cropState;
        CropRect region = null;
        if (state != null) {
            region = state.crop;
        }
        int n = cropOverlayView.getWidth();
        int n2 = cropOverlayView.getHeight();
        // The overlay shows only when there is a crop, the image has a drawable and the overlay
        // has a positive size; any other case hides it as INVISIBLE.
        if (region != null && imageView.getDrawable() != null && n > 0 && n2 > 0) {
            // The crop region is converted using the overlay's own width and height.
            Rect rect = region.toRect(n, n2);
            Rect o = cropOverlayView.selection;
            // The overlay is invalidated only when the rectangle changed, so repeated layouts with
            // the same crop do not redraw.
            if (!Intrinsics.areEqual(o, rect)) {
                o.set(rect);
                cropOverlayView.invalidate();
            }
            cropOverlayView.setVisibility(0);
        } else {
            cropOverlayView.setVisibility(4);
        }
    }

    /** decodeSampled, under the name the screenshot loading jobs call it. */
    public static final Bitmap decodeSampledBitmap(File file, int n) {
        return decodeSampled(file, n);
    }

    // Decodes with the largest power-of-two sample size that keeps the width at least n
    public static final Bitmap decodeSampled(File file, int n) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        // The first pass reads only the dimensions into options and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A width of 0 or less, or an n of 0 or less, leaves sample at 1 and decodes at full size.
        if (options.outWidth > 0 && n > 0) {
            // Example: outWidth 4000 and n 1000 give sample 2 (2000 wide), then 4 (1000 wide), and
            // stop at 8 because 500 < 1000. Height is not considered.
            while (options.outWidth / (sample * 2) >= n) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options1 = new BitmapFactory.Options();
        options1.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options1);
    }
}
