/*
 * A callback bound to one TranslationResult shown by a ResultsController. With type 0, it fills an
 * OverlayAlertBuilder with the result's translation settings and wires in a type-1 callback for
 * the same result. With any other type, it takes a TranslationInput and restarts translation
 * through the controller's TranslationCoordinator. That restart happens only while this result is
 * still the coordinator's current success state.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.Job;

import android.content.Context;

import com.lorvirix.model.TranslationResult;
import kotlin.Unit;

public final class TranslationResultCallback2 implements gy0 {

    public final TranslationResult result;
    public final ResultsController owner;

    // 0 fills the settings dialog, any other value retranslates
    public final int type;

    public TranslationResultCallback2(ResultsController owner, TranslationResult result, int type) {
        this.type = type;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object c(Object input) {
        Unit done = tp3.a;
        TranslationResult translationResult = this.result;
        switch (this.type) {
            case 0: {
                // In this branch the argument must be an OverlayAlertBuilder; otherwise the cast
                // throws.
                OverlayAlertBuilder overlayAlertBuilder = (OverlayAlertBuilder) input;

                Context context = this.owner.context;
                TranslationPickerPopulator.populateTranslationSettings(
                    overlayAlertBuilder,
                    context,
                    translationResult.getLangContext(),
                    translationResult.getBackendDisplayName(),
                    new TranslationResultCallback2(this.owner, translationResult, 1),
                    new ScreenAction(this.owner, 12)
                );
                return done;
            }
            default: {
                TranslationInput r_translationInput = (TranslationInput) input;

                TranslationCoordinator r_translationCoordinator = this.owner.coordinator;
                Context r_applicationContext = this.owner.context.getApplicationContext();

                Object r_currentState = r_translationCoordinator.stateFlow.getValue();
                TranslationSuccess r_resultState;

                // Any other state, including null, counts as no result shown, so nothing is
                // retranslated.
                if (r_currentState instanceof TranslationSuccess) {
                    r_resultState = (TranslationSuccess) r_currentState;
                } else {
                    r_resultState = null;
                }

                TranslationResult r_shownResult = r_resultState != null ? r_resultState.result : null;

                // Only retranslate while this result is still the one shown
                if (r_shownResult == translationResult) {
                    Job r_job = r_translationCoordinator.job;
                    if (r_job != null) {
                        // The running job is cancelled before its field is overwritten, so the
                        // replaced job is not left running.
                        r_job.cancel(null);
                    }

                    TranslationBundle r_translationBundle = new TranslationBundle(translationResult, r_translationInput.getRequest(), null);

                    MutableStateFlow r_pendingFlow = r_translationCoordinator.pendingFlow;
                    r_pendingFlow.setValue(r_translationBundle);

                    // The new job is stored so that the next retranslation can cancel it.
                    r_translationCoordinator.job = vz4.c(mu4.a(r_translationCoordinator), null, null, new SuspendTask(
                        r_translationCoordinator,
                        r_applicationContext,
                        r_translationInput,
                        translationResult,
                        r_translationBundle,
                        null
                    ), 3);
                }
                return done;
            }
        }
    }
}
