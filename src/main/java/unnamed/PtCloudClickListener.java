/*
 * Routes clicks on the cloud settings screen to one of ten behaviours, chosen by the integer fixed
 * at construction. These are sign-in validation, checkbox toggling, code verification, code
 * resend, clearing a pending sign-in, recheck, opening an external page, a terms request, a
 * sign-out confirmation dialog and highlighting the lapsed-membership card. The activity holds the
 * screen state that branches change (noticeResId, pendingSignIn, recheckAfterJoin, animator), and
 * several branches call its updateUi afterwards so the screen reflects the change.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.lorvirix.R;
import com.lorvirix.ui.PtCloudSettingsActivity;

/**
 * Click listener for PtCloudSettingsActivity; actionId selects which control was clicked.
 */
public final class PtCloudClickListener implements View.OnClickListener {
    public final int actionId;
    public final PtCloudSettingsActivity activity;

    /**
     * Any int is accepted; values outside 0 to 8 fall through to the default branch that
     * highlights the lapsed-membership card.
     */
    public PtCloudClickListener(PtCloudSettingsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                final PtCloudSettingsActivity activity = this.activity;
                // The value returned by StringUtils2.trim, not the raw field text, is both
                // validated and passed on to the terms flow.
                String email = StringUtils2.trim(
                        activity.etEmail.getText().toString()).toString();
                // An invalid address stops here with only the email notice, so the agreement check
                // and the terms flow are never reached.
                if (!EmailValidator.INSTANCE.isValid(email)) {
                    activity.noticeResId = R.string.pt_cloud_signin_bad_email;
                    activity.updateUi();
                    break;
                }
                if (!activity.cbAgree.isChecked()) {
                    // Show an inline error and a small horizontal shake on the checkbox.
                    activity.cbAgree.setErrorShown(true);
                    float dp = activity.getResources().getDisplayMetrics().density;
                    // With density 2.0, amp is 12 px and the keyframes run 0, -12, 12, -12, 12,
                    // -6, 6, 0 over 400 ms, ending at 0 so the checkbox comes back to rest.
                    float amp = 6f * dp;   // ~6 dp travel each side
                    ObjectAnimator shake = ObjectAnimator.ofFloat(
                            activity.cbAgree, View.TRANSLATION_X,
                            0f, -amp, amp, -amp, amp, -amp / 2f, amp / 2f, 0f);
                    shake.setDuration(400);
                    shake.start();
                    activity.noticeResId = R.string.pt_cloud_agree_required;
                    activity.updateUi();
                    break;
                }
                // Both objects capture the same validated email and are handed to launchTermsFlow
                // with the SIGN_IN kind.
                ActionTask launchSignIn = new ActionTask(9, activity, email);
                SwitchCallback onResult = new SwitchCallback(0, activity, email);
                activity.launchTermsFlow(
                        TermsFlowKind.SIGN_IN,
                        launchSignIn,
                        onResult);
                break;
            }
            case 1:
                activity.cbAgree.toggle();
                break;
            case 2:
                activity.verifyCode();
                break;
            case 3:
                // A resend uses the email stored in the pending sign-in, not the text field; with
                // no pending sign-in the click does nothing.
                if (activity.pendingSignIn != null) {
                    activity.requestCode(activity.pendingSignIn.email);
                }
                break;
            case 4:
                // Both fields are cleared before updateUi, so the refresh sees neither a pending
                // sign-in nor a notice.
                activity.pendingSignIn = null;
                activity.noticeResId = null;
                activity.updateUi();
                break;
            case 5:
                activity.launchRecheck();
                break;
            case 6:
                // The flag is set before the browser is launched.
                activity.recheckAfterJoin = true;
                try {
                    // Any exception from startActivity, such as no handler for ACTION_VIEW, ends
                    // in a short toast, and recheckAfterJoin stays true either way.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://tips.example/tiers")));
                } catch (Exception e) {
                    // No activity can open the link.
                    Toast.makeText(activity,
                            activity.getString(R.string.toast_no_browser_available),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                activity.requestAccountTerms();
                break;
            case 8: {
                final PtCloudSettingsActivity activity = this.activity;
                OverlayAlertBuilder builder = new OverlayAlertBuilder(activity);
                // The sign-out title string is formatted with the display-name string as its
                // argument.
                builder.title = activity.getString(
                        R.string.pt_cloud_sign_out_title,
                        activity.getString(R.string.pt_cloud_display_name));
                builder.message = activity.getString(R.string.pt_cloud_sign_out_message);
                // The last argument is the default-argument mask.
                OverlayAlertBuilder.addStyledButton(
                        builder,
                        activity.getString(R.string.pt_cloud_sign_out),
                        ThemeUtilsKt.getThemeColor(activity, R.attr.ptDanger),
                        ThemeUtilsKt.getThemeColor(activity, R.attr.ptAccentOn),
                        null,
                        new BackgroundTask2(11, activity),
                        8);
                OverlayAlertBuilder.addSimpleButton(
                        builder, activity.getString(R.string.btn_cancel), null, 2);
                // The dialog is shown only after both buttons have been added to the builder.
                builder.show();
                break;
            }
            default: {
                // Scroll the lapsed-membership card into view, move accessibility focus to
                // its join button and pulse the button's tint. The pulse is delayed only
                // when a scroll was requested.
                final PtCloudSettingsActivity activity = this.activity;
                View card = activity.cardJoinLapsed;
                // The rectangle covers the whole card in its own coordinates, and the call returns
                // true only if a parent scrolled to show it.
                boolean scrolled = card.requestRectangleOnScreen(
                        new Rect(0, 0, card.getWidth(), card.getHeight()), false);
                MaterialButton btn = activity.btnJoinLapsed;
                btn.requestFocus();
                btn.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                // Cancelling any earlier pulse first keeps repeated clicks from running two
                // animators on the same button tint.
                if (activity.animator != null) activity.animator.cancel();
                // The tint is read before the pulse changes it and is handed, with the button, to
                // the task passed as the animator's last argument.
                ColorStateList restoreTint = btn.getBackgroundTintList();
                int accent = ThemeUtilsKt.getThemeColor(activity, R.attr.ptAccent);
                int accentOn = ThemeUtilsKt.getThemeColor(activity, R.attr.ptAccentOn);
                // The delay is 250 ms after a scroll and 0 otherwise; the animator is kept on the
                // activity so a later click can cancel it.
                activity.animator = AnimatorUtils.createPulseAnimator(
                        scrolled ? 250L : 0L,
                        new TintPulseUpdater(btn, accent, accentOn),
                        new TaskRunnable5(btn, restoreTint, activity, 17));
                break;
            }
        }
    }
}
