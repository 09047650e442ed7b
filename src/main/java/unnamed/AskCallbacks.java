package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.lorvirix.ui.LlmBackendSettingsActivity;

/**
 * What the ask section tells the capture sheet: a question is about to be asked, it could not be
 * asked, an answer was drawn, or the question field gained or lost focus. The results panel's own
 * answers are AskSectionListener, which overrides each.
 */
public class AskCallbacks {
    public final CapturePillController controller;

    public AskCallbacks(CapturePillController controller) {
        this.controller = controller;
    }

    /** A collapsed sheet opens, so the answer can be seen. */
    public void onAskAttempt() {
        this.controller.expandFromCollapsed();
    }

    /**
     * Asking needs an AI backend; without one the page closes and the backend settings open on the
     * overlay's display.
     */
    public void onAskBlocked() {
        CapturePillController controller = this.controller;
        Context applicationContext = controller.context.getApplicationContext();
        int displayId = controller.displayId;
        controller.dismissForPage();
        Intent intent = new Intent(applicationContext, LlmBackendSettingsActivity.class);
        intent.setFlags(268435456);
        applicationContext.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle());
    }

    /** The answer changed the section's height. */
    public void onAskRendered() {
        this.controller.recalcHeight();
    }

    /**
     * The sheet's window gives up key input once the question field loses focus
     * (onQuestionFocusChanged), so there is no keyboard to hide here.
     */
    public void hideKeyboard() {
    }

    /** The window takes key input only while the question field is focused. */
    public void onQuestionFocusChanged() {
        this.controller.updateInputState();
    }
}
