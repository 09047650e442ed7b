package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.lorvirix.ui.AudioSourcePickerActivity;

/**
 * The audio-source picker's switch that turns game audio recording on: switching it on asks for
 * RECORD_AUDIO first (the answer goes to ActionHandler2 kind 9, which enables recording or turns
 * the switch back off); switching it off disables recording.
 */
public final class GameAudioSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsSectionBuilder builder;

    public GameAudioSwitchListener(int kind, SettingsSectionBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        Context context = (Context) this.builder.context;
        if (!checked) {
            AudioConsentHelper.setAudioEnabled(context, false);
            return;
        }
        AudioSourcePickerActivity activity = (AudioSourcePickerActivity) context;
        // The handler is stored before the launch so that it is in place when the answer arrives.
        activity.pendingPermissionCallback = new ActionHandler2(9, this.builder);
        activity.permissionLauncher.a("android.permission.RECORD_AUDIO");
    }
}
