package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

/**
 * The buttons of the no-engine dialog: 0 opens the store page of Google's speech services, any
 * other the system's text-to-speech settings. The screen is started as a new task (the dialog may
 * sit on an overlay), then the caller's callback runs.
 */
public final class DialogAction implements ey0 {
    public final ContextThemeWrapper context;
    public final Producer after;
    public final int which;

    public DialogAction(ContextThemeWrapper context, Producer after, int which) {
        this.context = context;
        this.after = after;
        this.which = which;
    }

    @Override
    public final Object a() {
        Intent intent;
        if (this.which == 0) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts"));
        } else {
            intent = new Intent("com.android.settings.TTS_SETTINGS");
        }
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
        this.context.startActivity(intent.addFlags(268435456));
        this.after.invoke();
        return tp3.a;
    }
}
