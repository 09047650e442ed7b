/*
 * Click handler shared by two buttons of a TranslationController, told apart by caseIndex. Index 0
 * forwards the click to the controller's handler; any other index asks for confirmation before
 * removing local audio.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvirix.R;
import com.lorvirix.ui.TtsVoiceActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int caseIndex;
    public final TranslationController activity;

    public ClickActionListener(TranslationController activity, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ((ActionHandler) this.activity.handler).handle();
                break;
            default:
                // The host must be a TtsVoiceActivity; it supplies both the strings and the theme
                // colours.
                Context context = (TtsVoiceActivity) this.activity.host;
                OverlayAlertBuilder builder = new OverlayAlertBuilder(context);
                builder.title = context.getString(R.string.local_audio_remove_confirm_title);
                builder.message = context.getString(R.string.local_audio_remove_confirm_message);
                // The remove item is drawn in the theme's danger colour, and choosing it runs
                // IndexedCallback 25 with the controller.
                OverlayAlertBuilder.addItem$default(builder, context.getString(R.string.local_audio_remove),
                        ThemeUtilsKt.getThemeColor(context, R.attr.ptDanger),
                        ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn), null,
                        new IndexedCallback(25, this.activity), 8);
                // Cancel has no action of its own, so the dialog just closes.
                OverlayAlertBuilder.addButton$default(builder, context.getString(R.string.btn_cancel), null, 2);
                builder.show();
        }
    }
}
