/*
 * Adapts a CapturePillController to SuspendableSink. getScope returns the host's TTS player,
 * getState returns its coroutine scope, and isActive reports whether the host is not yet
 * destroyed. release dispatches the player's state to a CaptureCallback. attach opens the
 * translation screen for a selected dictionary entry, using the host's current result.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import com.lorvirix.model.TranslationResult;

public final class TranslationResultHandler implements SuspendableSink {

    public final CapturePillController host;

    public TranslationResultHandler(CapturePillController host) {
        this.host = host;
    }

    @Override public final void attach(CandidateEntry occurrence, Explanation2 context) {
        CapturePillController host = this.host;
        TranslationResult result = host.currentResult;
        // Without a current result nothing is shown, and cancelAutoTranslate is not called.
        if (result == null) return;

        host.cancelAutoTranslate();

        Context appContext = host.context.getApplicationContext();
        // The in-app (hostless) path uses the default mode source, and other paths use one bound to this
        // display.
        ResultLauncher launcher = new ResultLauncher(
                appContext,
                host.displayId,
                host.hostless
                        ? (ModeSource) DefaultModeSource.INSTANCE
                        : (ModeSource) new IndexedModeSource(host.displayId),
                new SystemBarStyle(1),
                !host.hostless,
                new Dismissable(host, 23));

        long createdAtMs = result.getCreatedAtMs();
        // An empty reading or meaning becomes null, and a creation time of zero or less becomes
        // null, so absent values reach the launcher as null rather than as empty strings or zero.
        LensActionContext lensContext = new LensActionContext(
                occurrence.headword,
                occurrence.reading.length() == 0 ? null : occurrence.reading,
                occurrence.meaning.length() == 0 ? null : occurrence.meaning,
                null,
                result.getOriginalText(),
                result.getScreenshotPath(),
                createdAtMs > 0L ? Long.valueOf(createdAtMs) : null,
                null,
                occurrence.lookupForm,
                occurrence.lookupReading,
                context,
                128);
        launcher.showTranslation(lensContext, new ValueProvider5(4));
    }

    @Override public final TtsPlayer getScope() {
        return host.getTtsPlayer();
    }

    @Override public final CoroutineScope getState() {
        return host.scope;
    }

    @Override public final boolean isActive() {
        return !host.destroyed;
    }

    @Override public final void release() {
        TtsFeedback.dispatchState(host.getTtsPlayer(), new CaptureCallback(host, 3));
    }
}
