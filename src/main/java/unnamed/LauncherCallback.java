package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The result callback of a registered launcher; the kind's branch of ForwardingListener handles the
 * result (26: the local audio file picked on TtsVoiceActivity).
 */
public final class LauncherCallback implements ActivityResultCallback, m2 {
    public final int kind;
    public final Object target;

    public LauncherCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        a(result);
    }

    @Override
    public final void a(Object result) {
        new ForwardingListener(this.kind, this.target).a(result);
    }
}
