package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The word page of a word looked up under the lens (also read as CaptureLauncher). It binds the
 * lens's word card: the card opens the page of the looked-up word (wordAction), a row of the
 * card's list the page of that candidate (candidateAction), and dismissing the card closes the
 * lens. The page is shown through a ResultLauncher: inline in the page host when pageTarget is one
 * (a ResultCallback that takes the page builder), otherwise in the result screen on the display
 * that pageTarget (a DisplayScope) allows. external marks a lookup from the capture overlay.
 * Bits of mask take the defaults: 16 no launch listener, 32 not external, 256 no page factory.
 */
public class WordLookupPopup {
    public final Context context;
    public final int displayId;
    public final OverlayHost3 overlayHost;
    public final MagnifierController magnifier;
    public final Transformer onLaunched;
    public final boolean external;
    public final ey0 ankiSetupOverride;
    public final Object pageTarget;
    public final Transformer pageFactory;
    public final Transformer candidateAction;
    public final ey0 wordAction;

    public WordLookupPopup(Context context, int displayId, OverlayHost3 overlayHost, MagnifierController magnifier, Transformer onLaunched, boolean external, ey0 ankiSetupOverride, Object pageTarget, Transformer pageFactory, Transformer candidateAction, ey0 wordAction, int mask) {
        if ((mask & 16) != 0) {
            onLaunched = null;
        }
        if ((mask & 32) != 0) {
            external = false;
        }
        if ((mask & 256) != 0) {
            pageFactory = null;
        }
        context.getClass();
        magnifier.getClass();
        this.context = context;
        this.displayId = displayId;
        this.overlayHost = overlayHost;
        this.magnifier = magnifier;
        this.onLaunched = onLaunched;
        this.external = external;
        this.ankiSetupOverride = ankiSetupOverride;
        this.pageTarget = pageTarget;
        this.pageFactory = pageFactory;
        this.candidateAction = candidateAction;
        this.wordAction = wordAction;
        magnifier.cardCallback = (Function1) card -> {
            open((LensActionContext) this.wordAction.invoke());
            return Unit.INSTANCE;
        };
        magnifier.listCallback = (Function1) index -> {
            Transformer candidates = this.candidateAction;
            if (candidates != null) {
                LensActionContext candidate = (LensActionContext) candidates.transform(index);
                if (candidate != null) {
                    open(candidate);
                }
            }
            return Unit.INSTANCE;
        };
        magnifier.dismissCallback = (Function0) () -> {
            this.magnifier.dismiss();
            return Unit.INSTANCE;
        };
    }

    /** Where the page opens: the display the scope keeps it to, else the lookup's display. */
    public final int targetDisplay() {
        Object target = this.pageTarget;
        if (target instanceof SingleDisplay) {
            return ((SingleDisplay) target).displayId;
        }
        return this.displayId;
    }

    /**
     * Shows the word page of params. The lens closes first; the launch listener hears whether the
     * page went inline or to the result screen.
     */
    public final void open(LensActionContext params) {
        if (params == null) {
            return;
        }
        PageHost host = new PageHost(this);
        ResultLauncher launcher = new ResultLauncher(this.context, targetDisplay(), host, this.pageFactory, this.external, () -> {
            this.magnifier.dismiss();
            return Unit.INSTANCE;
        });
        launcher.showTranslation(params, () -> Unit.INSTANCE);
        Transformer listener = this.onLaunched;
        if (listener != null) {
            listener.transform(host.shownInline ? LaunchKind.INLINE : LaunchKind.SCREEN);
        }
    }

    /** How the word page was opened. */
    public enum LaunchKind {
        INLINE,
        SCREEN
    }

    /** The page host of one opening: pageTarget when it takes pages, else none (the result screen). */
    public static final class PageHost implements ModeSource {
        public final WordLookupPopup popup;
        public boolean shownInline;

        public PageHost(WordLookupPopup popup) {
            this.popup = popup;
        }

        @Override
        public final boolean presentInline(String screenshotPath, Transformer buildPage) {
            Object target = this.popup.pageTarget;
            if (target instanceof ResultCallback && this.popup.pageFactory != null) {
                this.shownInline = ((ResultCallback) target).onResult(screenshotPath, buildPage);
            }
            return this.shownInline;
        }

        @Override
        public final void hide() {
            this.popup.magnifier.hide();
        }
    }
}
