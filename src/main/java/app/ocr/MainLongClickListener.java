/*
 * Handles long presses for two kinds of target. Kind 0 treats the target as MainActivity. It marks
 * the long press and restyles the translate button and its two labels. It then refreshes capture
 * through the running CaptureService or queues MainTask kind 13. Every other kind treats the
 * target as an a5.a_2 and calls its a method. Both paths return true.
 */
package app.ocr;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.R;

import app.lookup.CaptureFragment;

/** Long-press handlers: highlights the translate button and refreshes the capture, or runs a plain action. */
public final class MainLongClickListener implements View.OnLongClickListener {
    /**
     * Typed Object because its real type depends on kind; a mismatch fails with ClassCastException
     * in onLongClick.
     */
    public final Object target;
    public final int kind;

    public MainLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                boolean debug = MainActivity.DEBUG;
                cf.j("this$0", mainActivity);
                // Set before any view work, so it stays true even if a later view is missing.
                mainActivity.longPressed = true;
                int color = cf.S(mainActivity, R.attr.colorTextTranslation);
                // Corner radius of 6 dp in pixels; at density 2.75 it is 16.5 px.
                float radius = 6 * mainActivity.getResources().getDisplayMetrics().density;
                View button = mainActivity.btnTranslate;
                // btnTranslate, tvTranslateTitle and tvTranslateSubtitle must all be set. A null
                // one ends in an exception, and any styling done before that point stays applied.
                if (button != null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(radius);
                    gradientDrawable.setColor(color);
                    button.setBackground(gradientDrawable);
                } else {
                    cf.T("btnTranslate");
                    throw null;
                }
                TextView textView = mainActivity.tvTranslateTitle;
                if (textView != null) {
                    textView.setTextColor(cf.S(mainActivity, R.attr.colorTextOnAccent));
                    TextView textView2 = mainActivity.tvTranslateSubtitle;
                    if (textView2 != null) {
                        textView2.setTextColor(cf.S(mainActivity, R.attr.colorTextOnAccent));
                        // Same choice as a click: refresh the live service when capture runs,
                        // otherwise queue MainTask kind 13; a running capture with a null service
                        // does nothing.
                        if (mainActivity.isCaptureRunning()) {
                            CaptureService captureService = mainActivity.captureService;
                            if (captureService != null) {
                                captureService.refreshCapture();
                            }
                        } else {
                            mainActivity.runWhenReady(new MainTask(mainActivity, 13));
                        }
                        return true;
                    }
                    cf.T("tvTranslateSubtitle");
                    throw null;
                }
                cf.T("tvTranslateTitle");
                throw null;
            // Any kind other than 0 lands here.
            default:
                a5.a_2 action = (a5.a_2) obj;
                int requestCode = CaptureFragment.REQUEST_CODE;
                action.a();
                return true;
        }
    }
}
