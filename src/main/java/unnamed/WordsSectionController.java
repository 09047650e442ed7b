/*
 * Drives the words card of a result page: it shows or hides the card from a stored preference,
 * turns translation session states into a word list for the definitions presenter, and keeps the
 * count label, loading text and empty text in step. applyState and setWords feed words in,
 * updateVisibility switches the presenter off when hidden and posts hideRunnable on the main
 * looper when shown, and updateLoadingVisibility reads presenter and renderer state to decide
 * whether the loading text shows.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;
import com.lorvirix.ui.SectionHeaderRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class WordsSectionController {

    public final Context context;
    public final AnkiDeckApi preferences;
    /**
     * The same object as preferences; the constructor assigns both from one argument.
     */
    public final AnkiDeckApi settings;
    public final SuspendableSink sectionHost;
    public final TextView loadingText;
    public final TextView emptyText;
    public final View card;
    public final SectionHeaderRow headerRow;
    public final TextView countLabel;
    public final ActionButton toggleButton;
    public final DefinitionsController wordsPresenter;
    public Supplier collapseCallback;
    public Dismissable onUpdatedListener;
    /**
     * Words as passed to setWords, before any reordering; updateCount sizes the label from this
     * list.
     */
    public List words;
    /**
     * Holds the definitionLang argument of the latest setWords call.
     */
    public String query;
    /**
     * Holds the sentence info from the latest setWords call.
     */
    public SentenceInfo pendingFilter;
    /**
     * True when the hidden-words cache held an entry for the current language code at the last
     * setWords call.
     */
    public boolean isFilterActive;
    public boolean isLoading;
    /**
     * Set while a post of hideRunnable is waiting, so updateVisibility does not post it twice;
     * cleared when the section is hidden.
     */
    public boolean isRetryPending;
    public boolean stateFlag;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    public final Handler handler;
    public final ActionRunnable2 hideRunnable;
    /**
     * When true, isSectionHidden reports the section as hidden whatever the preference says.
     */
    public boolean forceVisible;

    public WordsSectionController(View rootView, Context context, AnkiDeckApi preferences, SuspendableSink sectionHost, Integer num) {
        rootView.getClass();
        context.getClass();
        preferences.getClass();
        this.context = context;
        this.preferences = preferences;
        this.settings = preferences;
        this.sectionHost = sectionHost;
        // Each findViewById result is null-checked through getClass, so a layout missing any of
        // these ids throws NullPointerException here.
        View viewFindViewById = rootView.findViewById(R.id.mainWordsContainer);
        viewFindViewById.getClass();
        LinearLayout linearLayout = (LinearLayout) viewFindViewById;
        View viewFindViewById2 = rootView.findViewById(R.id.tvMainWordsLoading);
        viewFindViewById2.getClass();
        this.loadingText = (TextView) viewFindViewById2;
        View viewFindViewById3 = rootView.findViewById(R.id.tvNoWords);
        viewFindViewById3.getClass();
        this.emptyText = (TextView) viewFindViewById3;
        View viewFindViewById4 = rootView.findViewById(R.id.cardWords);
        viewFindViewById4.getClass();
        this.card = viewFindViewById4;
        View viewFindViewById5 = rootView.findViewById(R.id.wordsHeaderRow);
        viewFindViewById5.getClass();
        this.headerRow = (SectionHeaderRow) viewFindViewById5;
        View viewFindViewById6 = rootView.findViewById(R.id.labelWords);
        viewFindViewById6.getClass();
        this.countLabel = (TextView) viewFindViewById6;
        this.toggleButton = new ActionButton(Objects.requireNonNull(context.getString(R.string.cd_toggle_words_visibility)), R.id.btnToggleWords, null, R.drawable.ic_visibility, 24);
        // The presenter renders into the mainWordsContainer layout found above.
        this.wordsPresenter = DefinitionsControllerFactory.create(context, linearLayout, sectionHost.owner(), new OverlayBridge(this), 1.0f, true, num, new BackgroundTask2(29, this));
        this.words = EmptyList2.INSTANCE;
        this.query = "";
        this.handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new ActionRunnable2(25, this);
        this.headerRow.setActions(R.id.btnMoreWords, ListFactory.of(this.toggleButton));
        this.toggleButton.listener = new ActionDispatcher(20, this);
    }

    /** The player the word audio of this section plays through (the one shared clip slot). */
    public final AudioScope getPlayer() {
        return SampleAudioPlayer.shared;
    }

    public final void updateVisibility() {
        boolean sectionHidden = isSectionHidden();
        // 8 and 0 are View.GONE and View.VISIBLE.
        this.card.setVisibility(sectionHidden ? 8 : 0);
        this.toggleButton.setIcon(sectionHidden ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        this.headerRow.setLabelDimmed(sectionHidden);
        // Hiding cancels any pending hideRunnable post and, if the presenter is active,
        // deactivates it and resets its renderer.
        if (sectionHidden) {
            this.isRetryPending = false;
            this.handler.removeCallbacks(this.hideRunnable);
            if (this.wordsPresenter.isActive) {
                DefinitionsController definitionsController = this.wordsPresenter;
                definitionsController.isActive = false;
                definitionsController.renderer.reset();
            }
        } else if (!this.wordsPresenter.isActive && !this.isRetryPending) {
            this.isRetryPending = true;
            this.handler.post(this.hideRunnable);
        }
        updateLoadingVisibility();
        updateCount();
        // collapseCallback runs only when the section ends up visible.
        if (!sectionHidden) {
            Supplier callback = this.collapseCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public final void refresh() {
        updateVisibility();
    }

    public final void observeFlows(CoroutineScope scopeProvider) {
        scopeProvider.getClass();
        // Each call launches two new coroutines, StartupTaskLambda variants 0 and 1, in the scope;
        // bind and attach route here too, so every call of any of the three adds two more.
        CoroutineBuilders.launch(scopeProvider, null, null, new StartupTaskLambda(this, null, 0), 3);
        CoroutineBuilders.launch(scopeProvider, null, null, new StartupTaskLambda(this, null, 1), 3);
    }

    /** observeFlows, under the names the result pages call it. */
    public final void bind(CoroutineScope scopeProvider) {
        observeFlows(scopeProvider);
    }

    public final void attach(CoroutineScope scopeProvider) {
        observeFlows(scopeProvider);
    }

    public final void applyState(SettledBase sealedTranslationSessionState) {
        sealedTranslationSessionState.getClass();
        // Idle clears words and every presenter list, selection and tracker, then refreshes the
        // presenter; the two loading states do the same and show the loading message, and
        // SettledLoadingAuto also runs collapseCallback when the section is visible.
        if (sealedTranslationSessionState instanceof SettledIdle) {
            this.isLoading = false;
            this.emptyText.setVisibility(8);
            this.words = EmptyList2.INSTANCE;
            DefinitionsController definitionsController = this.wordsPresenter;
            definitionsController.reset();
            definitionsController.trackedEntries.clear();
            definitionsController.stateTracker.clear();
            definitionsController.entries = EmptyList2.INSTANCE;
            definitionsController.secondaryEntries = EmptyList2.INSTANCE;
            definitionsController.extraEntries = EmptyList2.INSTANCE;
            definitionsController.pendingSelection = null;
            definitionsController.refresh();
            updateCount();
        } else if (sealedTranslationSessionState instanceof SettledLoading) {
            this.isLoading = true;
            this.words = EmptyList2.INSTANCE;
            DefinitionsController definitionsController = this.wordsPresenter;
            definitionsController.reset();
            definitionsController.trackedEntries.clear();
            definitionsController.stateTracker.clear();
            definitionsController.entries = EmptyList2.INSTANCE;
            definitionsController.secondaryEntries = EmptyList2.INSTANCE;
            definitionsController.extraEntries = EmptyList2.INSTANCE;
            definitionsController.pendingSelection = null;
            definitionsController.refresh();
            updateCount();
            this.loadingText.setText(this.context.getString(R.string.words_loading));
            this.emptyText.setVisibility(8);
        } else if (sealedTranslationSessionState instanceof SettledLoadingAuto) {
            this.isLoading = true;
            this.words = EmptyList2.INSTANCE;
            DefinitionsController definitionsController = this.wordsPresenter;
            definitionsController.reset();
            definitionsController.trackedEntries.clear();
            definitionsController.stateTracker.clear();
            definitionsController.entries = EmptyList2.INSTANCE;
            definitionsController.secondaryEntries = EmptyList2.INSTANCE;
            definitionsController.extraEntries = EmptyList2.INSTANCE;
            definitionsController.pendingSelection = null;
            definitionsController.refresh();
            updateCount();
            this.loadingText.setText(this.context.getString(R.string.words_loading));
            this.emptyText.setVisibility(8);
            if (!isSectionHidden()) {
                Supplier callback = this.collapseCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else if (sealedTranslationSessionState instanceof SettledState) {
            this.isLoading = false;
            SettledState transSettledState = (SettledState) sealedTranslationSessionState;
            List list = transSettledState.rows;
            setWords(list, transSettledState.definitionLang, transSettledState.sentence);
            this.emptyText.setVisibility(list.isEmpty() ? 0 : 8);
        } else {
            // Any other state raises an assertion error; the return skips the loading and listener
            // updates below.
            ThrowHelper.throwAssertionError();
            return;
        }
        // Each handled state ends with the loading text recomputed and onUpdatedListener, if set,
        // invoked.
        updateLoadingVisibility();
        Dismissable dismissable = this.onUpdatedListener;
        if (dismissable != null) {
            dismissable.invoke();
        }
    }

    public final void show(WordsSection section) {
        this.setWords(section.words, section.definitionLang, section.sentence);
    }

    public final void setWords(List items, String definitionLang, SentenceInfo sentenceInfo) {
        // The field keeps the order given here; only the list passed to the presenter is
        // reordered.
        this.words = items;
        this.query = definitionLang;
        this.pendingFilter = sentenceInfo;
        Category2 language = this.preferences.getCurrentLanguage();
        HiddenWordsStore store = HiddenWordsStore.INSTANCE;
        // Reads whether the cache already holds the language code, before getCachedWords is
        // called.
        this.isFilterActive = HiddenWordsStore.cache.containsKey(language.code);
        Set hiddenWords = HiddenWordsStore.getCachedWords(this.context, language);
        items.getClass();
        // Only reorder when at least one word is in the set
        if (!hiddenWords.isEmpty() && !items.isEmpty()) {
            // The scan stops at the first hidden word and arranges the whole list once by
            // membership in the hidden set; e.g. [a, b, c] with hidden {b} is arranged, while
            // hidden {x} leaves the list as it is.
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                if (hiddenWords.contains(((CandidateEntry) iterator.next()).word)) {
                    items = ListOps.arrange(items, new SetMembershipLambda(0, hiddenWords));
                    break;
                }
            }
        }
        // The presenter receives definitionLang, a null second argument and the possibly reordered
        // list.
        this.wordsPresenter.update(definitionLang, null, items);
        updateCount();
    }

    public final void updateCount() {
        // A hidden section counts as zero, so the label falls back to the plain title; e.g. 5
        // words on a visible section show the count string with 5.
        int size = isSectionHidden() ? 0 : this.words.size();
        this.countLabel.setText(size > 0 ? this.context.getString(R.string.section_words_count, Integer.valueOf(size)) : this.context.getString(R.string.section_words));
    }

    public final boolean isSectionHidden() {
        // The preference defaults to true, so the section stays hidden until hide_words_section is
        // stored as false, and forceVisible set to true hides it regardless.
        return this.preferences.sharedPreferences.getBoolean("hide_words_section", true) || this.forceVisible;
    }

    public final ArrayList buildWordPairs() {
        ArrayList arrayList = new ArrayList();
        // Entries the presenter has no explanation for are dropped; the rest keep their order and
        // become WordPair(word, explanation text), each entry cast to CandidateEntry.
        for (Object obj : this.wordsPresenter.entries) {
            Explanation2 explanation2LookupExplanation = this.wordsPresenter.lookupExplanation(obj);
            Pair2 pair2 = explanation2LookupExplanation != null ? new Pair2(obj, explanation2LookupExplanation) : null;
            if (pair2 != null) {
                arrayList.add(pair2);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj2 : arrayList) {
            Pair2 pair22 = (Pair2) obj2;
            arrayList2.add(new WordPair(((CandidateEntry) pair22.first).word, ((Explanation2) pair22.second).text));
        }
        return arrayList2;
    }

    public final void updateLoadingVisibility() {
        boolean z;
        DefinitionsController definitionsController = this.wordsPresenter;
        // Loading always shows the loading text; a pending hideRunnable post shows it only when
        // the presenter has entries.
        if (this.isLoading) {
            z = true;
        } else if (this.isRetryPending) {
            z = !definitionsController.entries.isEmpty();
        } else {
            DefinitionsRenderer definitionsRenderer = definitionsController.renderer;
            z = false;
            // Otherwise it shows only when the presenter is active, not warming up and has entries
            // or a pending selection, while the renderer's fallback view has no parent, the
            // renderer has not settled and its content height is at most 1.
            if (!definitionsController.isWarmingUp && definitionsController.isActive && (!definitionsController.entries.isEmpty() || definitionsController.pendingSelection != null)) {
                View view = definitionsRenderer.fallbackView;
                if ((view != null ? view.getParent() : null) == null && !definitionsRenderer.settled && definitionsRenderer.contentHeight <= 1) {
                    z = true;
                }
            }
        }
        this.loadingText.setVisibility(z ? 0 : 8);
    }
}
