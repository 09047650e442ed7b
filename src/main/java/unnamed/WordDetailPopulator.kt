/*
 * Fills a word-detail screen for one word. It builds a DictionaryLookup from the language engine,
 * dictionary client and optional translators, then fetches page data, readings and form-of lists
 * on the IO dispatcher. Results are rendered into the container only once the binder's lifecycle
 * is started. With no first entry it shows a no-definitions message, a headword header and a
 * fallback load. Otherwise it renders the entries, shows the action bar and launches further loads
 * in the caller's scope.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.lorvirix.R
import com.lorvirix.model.HeadwordDisplay
import com.lorvirix.model.headwordDisplay
import com.lorvirix.model.headwordFor
import com.lorvirix.model.preferDisplayable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordDetailPopulator(
    private val binder: WordDetailBinder,
    private val profile: LanguageProfile,
    private val targetLang: String,
    private val args: LookupArgs,
    private val word: String,
    private val container: LinearLayout,
    private val progressBar: ProgressBar,
    private val displayText: String,
    private val scrollView: NestedScrollView?,
    private val actionBarFrame: FrameLayout,
    private val source: String?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val context = binder.context
        val applicationContext = context.applicationContext
        val engine = LanguageEngineRegistry.getEngine(applicationContext, profile)
        // These are set before any suspension, so the binder holds this profile and target
        // language even if the method later returns early.
        binder.currentProfileId = profile.id
        binder.currentTargetLang = targetLang

        val client = DictionaryClients.forLanguage(applicationContext, targetLang)
        // No English-to-target translator is built when the target is already English, compared
        // case-insensitively. The model inside is created lazily under synchronization, only on
        // first use.
        val englishTranslator = if ("en".equals(targetLang, ignoreCase = true)) {
            null
        } else {
            Translator(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TranslationModels.create("en", targetLang) },
                "en",
                targetLang,
            )
        }

        val cloudTranslator = CloudTranslators.forLanguage(
            targetLang,
            TranslationSettings(applicationContext).apiKey(),
            false,
        )

        // Translator from the engine's own language, only needed when it differs from the target
        val engineLang = engine.config().languageCode
        val nativeTranslator = if (engineLang.equals(targetLang, ignoreCase = true)) {
            null
        } else {
            Translator(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TranslationModels.create(engineLang, targetLang) },
                engineLang,
                targetLang,
            )
        }
        val lookup = DictionaryLookup(engine, client, nativeTranslator, targetLang, englishTranslator, cloudTranslator)

        val pageData = withContext(Dispatchers.IO) { LookupHelpers.fetchPageData(lookup, word, args) }
        val dictionaryModel = pageData?.response()
        val surface = args.surface
        // exactSurface is the surface form only when it differs from word. For example, surface
        // "ran" with word "run" triggers reading lookup and deinflection ranking. A null surface,
        // or one equal to word, leaves candidates empty.
        val exactSurface = surface?.takeIf { it != word }
        val exactWords = if (exactSurface != null) {
            val readings = withContext(Dispatchers.IO) { StringMemo.loadReadings(engine, exactSurface) }
            DeinflectionRanker.rank(readings, exactSurface, word) { form -> engine.lookupWord(form) }
        } else {
            null
        }
        val candidates = exactWords ?: emptyList()
        val entries = dictionaryModel?.entries ?: emptyList()
        val firstEntry = entries.firstOrNull()
        // The surface form, when given, is what gets displayed and fed to autocomplete; word is
        // the fallback.
        val displayWord = surface ?: word

        val autoCompleteWords = AutoCompleteHelper.buildCandidates(
            displayWord,
            dictionaryModel?.deinflection ?: emptyList(),
            candidates,
            DictionaryForms.collect(
                profile,
                entries,
                firstEntry?.slug,
            ),
        )
        val formOfParents = withContext(Dispatchers.IO) {
            LookupHelpers.fetchLists(profile, entries, engine, surface, word)
        }

        binder.lifecycle.awaitStarted()
        // After the wait, the lifecycle is checked again, and the method returns without touching
        // any view if it is not started.
        if (!binder.lifecycle.isStarted()) return

        // The progress bar is removed on both the empty and the populated path, only after all
        // fetching has finished.
        container.removeView(progressBar)

        var reading = args.reading
        if (firstEntry == null) {
            val message = context.getString(R.string.word_detail_no_definitions)
            val emptyText = TextView(context).apply {
                text = message
                textSize = 14f
                setTextColor(getThemeColor(context, R.attr.ptTextHint))
                setPadding(binder.dp(4), binder.dp(12), binder.dp(4), 0)
                layoutParams = LinearLayout.LayoutParams(-1, -2)
            }
            container.addView(emptyText)

            // The query is built before reading falls back, so it carries args.reading as given
            // even when the header later uses binder.fallbackReading.
            val query = TokenSpan(displayWord, word, reading, candidates)
            if (reading == null) {
                reading = binder.fallbackReading
            }
            // Furigana is shown only for a non-blank reading that differs from displayText. A
            // reading equal to the display text yields a header without furigana.
            val furigana = if (reading != null && !reading.isBlank() && reading != displayText) reading else null
            val display = HeadwordDisplay(displayText, furigana)
            binder.addHeadwordHeader(container, display.written, display.reading)
            scope.launch {
                binder.loadFallback(container, entries, query, engine, profile, targetLang, display)
            }
            return
        }

        // Example translations per sense, only shown when the target language is English
        val exampleTranslations = if (targetLang == "en") {
            // Produces one list per sense across all entries, in order, each holding that sense's
            // example translations.
            entries.flatMap { it.senses }.map { sense -> sense.examples.map { it.translation } }
        } else {
            null
        }
        val query = TokenSpan(displayWord, word, reading, candidates)
        // The headword is chosen in this order: first one matching displayText, then one matching
        // word, then preferDisplayable over all of the entry's headwords.
        val selectedHeadword = headwordFor(firstEntry, displayText)
            ?: headwordFor(firstEntry, word)
            ?: preferDisplayable(firstEntry.headwords)
        val headwordDisplay = headwordDisplay(firstEntry, selectedHeadword, displayText)

        val layout = binder.renderEntries(
            container,
            entries,
            engine,
            profile,
            pageData,
            exampleTranslations,
            targetLang,
            englishTranslator,
            headwordDisplay,
            autoCompleteWords,
            formOfParents,
            word,
        )

        scrollView?.scrollTo(0, 0)
        val actions = EntryActions(context)
        actionBarFrame.visibility = View.VISIBLE
        // lateinit lets the menu lambda capture actionBar, which is assigned only when the
        // constructor returns; invoking that lambda earlier would throw.
        lateinit var actionBar: EntryActionBar
        actionBar = EntryActionBar(
            actionBarFrame,
            { actions.saveEntry(binder, displayText, word, firstEntry, source, pageData) },
            { actions.showMenu(binder, actionBar, displayText, word, firstEntry, entries, source, pageData) },
        )

        // Supplements, translations and related content load concurrently in the caller's scope
        // and may finish after this method returns. Translations are requested only for
        // non-English targets, and related content only when the binder has a related section.
        scope.launch {
            binder.loadSupplements(layout, firstEntry, entries, query, engine, profile, targetLang, headwordDisplay)
        }
        if (targetLang != "en") {
            scope.launch { binder.loadTranslations(lookup, dictionaryModel) }
        }
        if (binder.relatedSection != null) {
            scope.launch {
                binder.loadRelated(firstEntry, entries, targetLang, englishTranslator, cloudTranslator)
            }
        }
    }
}
