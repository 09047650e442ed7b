/*
 * Dispatches a long click by action code to one of several screens, and target must be of the type
 * that code expects, or a ClassCastException is thrown. Codes 0 and 3 and the default case copy a
 * link to the clipboard and show a short toast. Code 1 runs a ScreenAction, and code 2 launches a
 * log-export coroutine. Code 4 restyles the translate button as held and then starts or restarts
 * capture. Every branch returns true, which consumes the long click so Android does not also
 * deliver a normal click.
 */
package unnamed;

import app.ocr.MainTask;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.R;
import com.lorvirix.ui.DeepLSettingsActivity;
import com.lorvirix.ui.KeepRunningActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.PtCloudSettingsActivity;

public final class LongClickActionHandler implements View.OnLongClickListener {
    public final int action;
    public final Object target;

    public LongClickActionHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                DeepLSettingsActivity deepLSettingsActivity = (DeepLSettingsActivity) obj;
                int deepLMarker = DeepLSettingsActivity.classMarker;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                // ClipboardManager holds.
                Object systemService = deepLSettingsActivity.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("URL", ""));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(deepLSettingsActivity, deepLSettingsActivity.getString(R.string.toast_link_copied), 0).show();
                return true;
            case 1:
                ((ScreenAction) obj).perform();
                return true;
            case 2:
                KeepRunningActivity keepRunningActivity = (KeepRunningActivity) obj;
                int keepRunningMarker = KeepRunningActivity.classMarker;
                // The LogExportContinuation runs in the scope that LifecycleScopes.of returns for
                // this activity. The remaining arguments are passed through to CoroutineLauncher
                // unchanged.
                CoroutineLauncher.launch(LifecycleScopes.of(keepRunningActivity), null, null, new LogExportContinuation(keepRunningActivity, null, 1), 3);
                return true;
            case 3:
                LlmBackendSettingsActivity llmBackendSettingsActivity = (LlmBackendSettingsActivity) obj;
                int llmMarker = LlmBackendSettingsActivity.classMarker;
                Object systemService2 = llmBackendSettingsActivity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService2;
                ModelConfig modelConfig = llmBackendSettingsActivity.config;
                // If config is unset, RuntimeChecks.throwUninitialized is called with the property
                // name before anything is copied.
                if (modelConfig == null) {
                    RuntimeChecks.throwUninitialized("config");
                    throw null;
                }
                // Unlike code 0, this copies the URL from the activity's current model config.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("URL", modelConfig.url));
                Toast.makeText(llmBackendSettingsActivity, llmBackendSettingsActivity.getString(R.string.toast_link_copied), 0).show();
                return true;
            case 4:
                MainActivity mainActivity = (MainActivity) obj;
                // The held flag is set before any view is restyled.
                mainActivity.translateHeld = true;
                int themeColor = ThemeUtilsKt.getThemeColor(mainActivity, R.attr.ptTextTranslation);
                // The corner radius is 6 dp converted to pixels. At density 2.0 that is 12 px.
                float dimension = mainActivity.getResources().getDisplayMetrics().density * 6.0f;
                View view2 = mainActivity.btnTranslate;
                if (view2 == null) {
                    RuntimeChecks.throwUninitialized("btnTranslate");
                    throw null;
                }
                // A new rounded drawable filled with the ptTextTranslation theme colour replaces
                // the button background each time.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(dimension);
                gradientDrawable.setColor(themeColor);
                view2.setBackground(gradientDrawable);
                TextView textView = mainActivity.tvTranslateTitle;
                if (textView == null) {
                    RuntimeChecks.throwUninitialized("tvTranslateTitle");
                    throw null;
                }
                textView.setTextColor(ThemeUtilsKt.getThemeColor(mainActivity, R.attr.ptAccentOn));
                TextView textView2 = mainActivity.tvTranslateSubtitle;
                if (textView2 == null) {
                    RuntimeChecks.throwUninitialized("tvTranslateSubtitle");
                    throw null;
                }
                textView2.setTextColor(ThemeUtilsKt.getThemeColor(mainActivity, R.attr.ptAccentOn));
                // If capture is already running, live capture is restarted through the service,
                // and that step is skipped when the service is null. Otherwise a MainTask is
                // queued to run once capture starts.
                if (mainActivity.isCaptureRunning()) {
                    CaptureService captureService = mainActivity.captureService;
                    if (captureService != null) {
                        captureService.restartLive();
                    }
                } else {
                    mainActivity.runAfterCaptureStarts(new MainTask(mainActivity, 20));
                }
                return true;
            default:
                PtCloudSettingsActivity ptCloudSettingsActivity = (PtCloudSettingsActivity) obj;
                int ptCloudMarker = PtCloudSettingsActivity.classMarker;
                Object systemService3 = ptCloudSettingsActivity.getSystemService("clipboard");
                ((ClipboardManager) systemService3).setPrimaryClip(ClipData.newPlainText("URL", "https://tips.example/tiers"));
                Toast.makeText(ptCloudSettingsActivity, ptCloudSettingsActivity.getString(R.string.toast_link_copied), 0).show();
                return true;
        }
    }
}
