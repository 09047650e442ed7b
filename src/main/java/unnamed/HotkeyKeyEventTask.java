/*
 * Applies one key event to a hotkey setup dialog's held and typing key sets, and is posted as a
 * Runnable. A first press of a key, or a release that leaves other keys held, restarts the
 * dialog's countdown and refreshes its instruction. Releasing the last key cancels the countdown,
 * restores the idle instruction, hides the timer and shows the cancel button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.Set;

public final class HotkeyKeyEventTask implements Runnable {
    public final KeyEvent event;
    public final HotkeySetupDialogFragment dialog;
    public final boolean recordAsModifier;

    public HotkeyKeyEventTask(KeyEvent event, HotkeySetupDialogFragment dialog, boolean recordAsModifier) {
        this.event = event;
        this.dialog = dialog;
        this.recordAsModifier = recordAsModifier;
    }

    @Override
    public final void run() {
        Set typingKeys = this.dialog.typingKeys;
        Set heldKeys = this.dialog.heldKeys;
        Set ignoredKeyCodes = HotkeySetupDialogFragment.ignoredKeyCodes;
        // 0 and 1 are KeyEvent.ACTION_DOWN and ACTION_UP; any other action is ignored.
        switch (this.event.getAction()) {
            case 0:
                // Set.add returns false for a key that is already held, so auto-repeated down
                // events do not restart the countdown.
                if (heldKeys.add(Integer.valueOf(this.event.getKeyCode()))) {
                    // Only keys pressed while recording as a modifier join typingKeys, but a
                    // release removes the key from both sets.
                    if (this.recordAsModifier) {
                        typingKeys.add(Integer.valueOf(this.event.getKeyCode()));
                    }
                    this.dialog.startCountdown();
                    this.dialog.updateInstruction();
                    return;
                }
                return;
            case 1:
                heldKeys.remove(Integer.valueOf(this.event.getKeyCode()));
                typingKeys.remove(Integer.valueOf(this.event.getKeyCode()));
                if (heldKeys.isEmpty()) {
                    // All keys released: stop the countdown and restore the idle UI
                    CountDownTimer countdownTimer = this.dialog.countdownTimer;
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    this.dialog.countdownTimer = null;
                    TextView tvInstruction = this.dialog.tvInstruction;
                    if (tvInstruction != null) {
                        tvInstruction.setText(this.dialog.getString(R.string.dialog_hotkey_setup_instruction));
                        View tvTimer = this.dialog.tvTimer;
                        if (tvTimer != null) {
                            // 8 is View.GONE, and the 0 below is View.VISIBLE.
                            tvTimer.setVisibility(8);
                            View btnCancel = this.dialog.btnCancel;
                            if (btnCancel != null) {
                                btnCancel.setVisibility(0);
                                return;
                            } else {
                                // A view the fragment has not yet bound fails here with an
                                // uninitialized-property exception instead of being skipped.
                                Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvTimer");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvInstruction");
                    throw null;
                }
                this.dialog.startCountdown();
                this.dialog.updateInstruction();
                return;
            default:
                return;
        }
    }
}
