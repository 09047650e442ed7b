/*
 * Adapts a WordsSectionController to the LookupCallbacks interface, casting every item it receives
 * to CandidateEntry. Overlay state, dismissal, release and attachment are passed to the
 * controller's sectionHost. Visibility is read from ShownEntriesStore and changed through a
 * VisibilityUpdateTask, both keyed by the controller's current settings config. syncState runs a
 * save request on the host's dispatcher, and several callbacks ignore their item.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class OverlayBridge implements LookupCallbacks {
    public final WordsSectionController controller;

    public OverlayBridge(WordsSectionController wordsSectionController2) {
        super();
        this.controller = wordsSectionController2;
    }

    @Override
    public final boolean isOverlayActive() {
        return this.controller.sectionHost.isOverlayActive();
    }

    @Override
    public final void dismiss() {
        this.controller.sectionHost.dismiss();
    }

    @Override
    public final boolean shouldIgnore(Object object) {
        CandidateEntry entry = (CandidateEntry)object;
        return false;
    }

    @Override
    public final WordInSentence createEntry(Object object) {
        CandidateEntry entry = (CandidateEntry)object;
        // Without a pendingFilter no WordInSentence can be built, so the method returns null.
        SentenceInfo source = this.controller.pendingFilter;
        String variant = null;
        if (source != null) {
            String id = entry.id;
            String rawVariant = entry.variant;
            // An empty variant string becomes null: variant "" gives null, while "pl" is kept as
            // is.
            if (rawVariant.length() != 0) {
                variant = rawVariant;
            }
            List forms = y30.e(entry.primaryForm);
            Iterable alternates = entry.alternateForms;
            // The list is presized by z30.l from the alternates and then holds each alternate's
            // text in order. x30.R combines it with the primary-form list from y30.e into
            // allForms.
            ArrayList alternateTexts = new ArrayList<>(z30.l(alternates, 10));
            for (FormVariant form : (Iterable<FormVariant>) alternates) {
                alternateTexts.add(form.text);
            }
            ArrayList allForms = x30.R(forms, alternateTexts);
            return new WordInSentence(source, id, variant, allForms);
        }
        return null;
    }

    @Override
    public final void onTextChanged(Object object, String s2, String s3) {
        CandidateEntry entry = (CandidateEntry)object;
    }

    @Override
    public final boolean supportsUpdates() {
        return true;
    }

    @Override
    public final void applyVisibility(Object object, CardDisplayMode mode) {
        CandidateEntry entry = (CandidateEntry)object;
        // Any mode other than SHOW counts as hidden, so the task is told to hide the entry.
        boolean hidden = mode != CardDisplayMode.SHOW;
        Context applicationContext = this.controller.context.getApplicationContext();
        Category2 config = this.controller.settings.currentConfig();
        // The update runs as a VisibilityUpdateTask handed to vz4.c with the host scope and the
        // application context, together with the current config.
        vz4.c(this.controller.sectionHost.scope(), null, null, new VisibilityUpdateTask(applicationContext, config, entry, hidden, null), 3);
    }

    @Override
    public final void release() {
        this.controller.sectionHost.release();
    }

    @Override
    public final Object syncState(Object object, Continuation continuation) {
        CandidateEntry entry = (CandidateEntry)object;
        ContextProvider3 dispatcher = this.controller.sectionHost.getScope();
        String id = entry.id;
        Category2 config = this.controller.settings.currentConfig();
        String variant = entry.variant;
        // Uses the same empty-to-null rule for the variant as createEntry.
        String variantOrNull = variant.length() == 0 ? null : variant;
        Object result = WordLookups.runReview(dispatcher, new SaveRequest(config, id, variantOrNull), new IndexedCallback(4), continuation);
        // If runReview suspends, its marker is returned so the caller suspends too. Otherwise the
        // method completes with tp3.a.
        if (result == ja0.COROUTINE_SUSPENDED) {
            return result;
        }
        return tp3.a;
    }

    @Override
    public final void onDone(Object object) {
        CandidateEntry entry = (CandidateEntry)object;
    }

    @Override
    public final void register(Object object) {
        CandidateEntry entry = (CandidateEntry)object;
        this.controller.sectionHost.attach(entry, this.controller.wordsPresenter.lookupExplanation(entry));
    }

    @Override
    public final CardDisplayMode resolveVisibility(Object object) {
        CandidateEntry entry = (CandidateEntry)object;
        // An entry shows only when its id is among the keys ShownEntriesStore returns for this
        // context and the current config. Otherwise it is hidden.
        if (ShownEntriesStore.shownKeys(this.controller.context, this.controller.settings.currentConfig()).contains(entry.id)) {
            return CardDisplayMode.SHOW;
        }
        return CardDisplayMode.HIDE;
    }
}
