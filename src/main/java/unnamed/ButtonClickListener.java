/*
 * Click handler whose behaviour is picked by the kind number given at construction, with all of
 * its state read from one SettingsSectionBuilder. Kind 0 does one of two things: when the
 * listener's value is false, it only hides the focus helper; otherwise it sets a new flow and
 * deselects the stored word. Kind 1 clears the request, and any other kind sets a new flow and
 * resets the request. Each branch that changes the request then picks the layout at topRightCorner
 * if it is visible, else the audio switch. It makes that view request focus if the view sampled
 * before the change had focus, and points the focus helper at it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsSectionBuilder target;

    public ButtonClickListener(SettingsSectionBuilder builder, int i) {
        this.kind = i;
        this.target = builder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SettingsSectionBuilder settingsSectionBuilder = this.target;
        switch (i) {
            case 0: {
                ResultCallback resultCallback = (ResultCallback) settingsSectionBuilder.request;
                View view7 = (LinearLayout) settingsSectionBuilder.topRightCorner;
                WordDetailBinder binder = (WordDetailBinder) settingsSectionBuilder.scope;
                if (!(Boolean) ((ValueProvider) settingsSectionBuilder.listener).get()) {
                    ((MultiTypeHolder) binder.swipeGestureDelegate).focusHelper.hide();
                } else {
                    // Focus is sampled before the flow and selection change, since those calls may
                    // change which view is shown; the saved value decides whether the chosen view
                    // requests focus.
                    boolean focused = view7.isFocused();
                    resultCallback.setFlow(binder.createFlow());
                    Word word = (Word) settingsSectionBuilder.topLeftCorner;
                    resultCallback.setSelected(word, false);
                    // 0 is View.VISIBLE, so a hidden or gone layout sends focus to the audio
                    // switch instead.
                    if (view7.getVisibility() != 0) {
                        view7 = (ImageButton) settingsSectionBuilder.gameAudioSwitch;
                    }
                    if (focused) {
                        view7.requestFocus();
                    }
                    ((MultiTypeHolder) binder.swipeGestureDelegate).focusHelper.focus(view7);
                }
                return;
            }
            case 1: {
                View view2 = (ImageButton) settingsSectionBuilder.gameAudioSwitch;
                // Focus is sampled from the audio switch here, while kind 0 samples the layout and
                // the default branch samples the choices text view.
                boolean focused2 = view2.isFocused();
                ((ResultCallback) settingsSectionBuilder.request).clear();
                View view4 = (LinearLayout) settingsSectionBuilder.topRightCorner;
                if (view4.getVisibility() == 0) {
                    view2 = view4;
                }
                if (focused2) {
                    view2.requestFocus();
                }
                WordDetailBinder binder2 = (WordDetailBinder) settingsSectionBuilder.scope;
                ((MultiTypeHolder) binder2.swipeGestureDelegate).focusHelper.focus(view2);
                return;
            }
            default: {
                boolean focused3 = ((TextView) settingsSectionBuilder.choices).isFocused();
                ResultCallback resultCallback3 = (ResultCallback) settingsSectionBuilder.request;
                WordDetailBinder binder3 = (WordDetailBinder) settingsSectionBuilder.scope;
                resultCallback3.setFlow(binder3.createFlow());
                resultCallback3.reset();
                View view6 = (LinearLayout) settingsSectionBuilder.topRightCorner;
                if (view6.getVisibility() != 0) {
                    view6 = (ImageButton) settingsSectionBuilder.gameAudioSwitch;
                }
                if (focused3) {
                    view6.requestFocus();
                }
                ((MultiTypeHolder) binder3.swipeGestureDelegate).focusHelper.focus(view6);
                return;
            }
        }
    }
}
