package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvirix.CaptureService;
import com.lorvirix.model.OcrProvenance;

import java.util.LinkedHashMap;

/**
 * A one-line status notice per display (no text found, capture failed), drawn through the host of
 * the capture path's overlay windows; it goes away by itself after a few seconds or on clear.
 */
public final class StatusOverlay {
    public final OverlayHost3 host;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedHashMap views = new LinkedHashMap();

    public StatusOverlay(OverlayHost3 host) {
        this.host = host;
    }

    public final void showMessage(Display display, String message) {
        final int displayId = display.getDisplayId();
        removeNotice(displayId);
        Context context = this.host.displayContext(displayId);
        if (context == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(14f);
        int pad = (int) (12 * density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(16f * density);
        view.setBackground(background);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                this.host.windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.y = (int) (96 * density);
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        if (windowManager == null) {
            return;
        }
        try {
            windowManager.addView(view, params);
        } catch (RuntimeException e) {
            return;
        }
        this.views.put(Integer.valueOf(displayId), view);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (views.get(Integer.valueOf(displayId)) == view) {
                    removeNotice(displayId);
                }
            }
        }, 3000L);
    }

    /** Clears the display's overlay output: its notice and the results drawn there. */
    public final void clear(int displayId) {
        removeNotice(displayId);
        CaptureService service = CaptureService.instance;
        Object engine = service != null ? service.shownProvenance.get(Integer.valueOf(displayId)) : null;
        if (engine instanceof OcrProvenance) {
            OcrProvenance provenance = (OcrProvenance) engine;
            service.clearDisplayAndReport(displayId, new OverlayCallback(provenance.getEngineLabel(), provenance.getEngineToken()));
        }
    }

    public final void removeNotice(int displayId) {
        View view = (View) this.views.remove(Integer.valueOf(displayId));
        if (view == null) {
            return;
        }
        WindowManager windowManager = view.getContext().getSystemService(WindowManager.class);
        if (windowManager != null && view.isAttachedToWindow()) {
            windowManager.removeView(view);
        }
    }
}
