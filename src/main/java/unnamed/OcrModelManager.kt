package unnamed

import android.content.Context
import android.os.Process
import android.util.Log

/**
 * OCR pack helpers shared by the settings UI and the translate path:
 *  - which OCR packs are usable on this device,
 *  - which languages are ready (all packs of their selected OCR pack installed),
 *  - clearing per-language selections that point at a deleted pack,
 *  - downloading missing OCR packs.
 */
object OcrModelManager {
    /** The local audio database; the settings summary counts local audio as loaded when it exists. */
    @JvmStatic fun modelFile(context: Context): java.io.File = LocalAudioImporter.databaseFile(context)

    /** The app context. */
    @Volatile var appContext: Context? = null

    /** Languages that are enabled and whose OCR packs are ready. */
    @JvmStatic fun getAvailableLanguages(context: Context): ArrayList<Category2> =
        Category2.entries.filterTo(ArrayList()) { LanguageAvailability.isEnabled(context, it) && isLanguageReady(context, it) }

    /** Every model pack name the cleanup checks for an install: all profile packs and the OCR packs. */
    val knownModelIds: Set<String> get() = libraryNames + ocrPackNames

    /** The OCR packs the unified recognizer (paddle-rec-unified) replaces. */
    val replacedByPaddle: Set<String> get() = ocrPackNames

    /** The language's effective OCR pack; [mask] is the defaults mask of the Java call (slot and readiness left default). */
    @JvmStatic fun configFor(context: Context, eg: Category2, marker: Any?, mask: Int): Collapsible? = selectPack(context, eg)

    /** Names of the OCR recognition packs. */
    val ocrPackNames: Set<String> = setOf("paddle-rec-cjk", "paddle-rec-latin")

    /** Every pack name that appears in any language profile's pack list. */
    val libraryNames: HashSet<String> = run {
        // A HashSet, so a pack listed by several languages or several profile packs appears once.
        val out = HashSet<String>()
        for (eg in Category2.entries) {
            val pack = LanguageProfiles.getProfile(eg).packs.flatMap { it.names }
            out.addAll(pack)
        }
        out
    }

    /** Packs usable on this device: 64-bit-only packs are skipped in a 32-bit process, and every pack they name must be installed. */
    @JvmStatic fun compatiblePacks(context: Context, eg: Category2): ArrayList<Collapsible> =
        LanguageProfiles.getProfile(eg).packs.filterTo(ArrayList()) { pack ->
            val is64Bit = Process.is64Bit()
            // A collapsed pack is dropped in a 32-bit process before its install state is checked.
            if (pack.isCollapsed && !is64Bit) {
                false
            } else {
                // Every named pack must be installed; a pack with an empty name list passes, since
                // all() on an empty list is true.
                pack.names.all { LocalPack(it).isInstalled(context) }
            }
        }

    /** Whether the language has a default pack, or all packs of its selected OCR pack are ready. */
    @JvmStatic fun isLanguageReady(context: Context, eg: Category2): Boolean {
        val profile = LanguageProfiles.getProfile(eg)
        // A default pack makes the language ready without checking installs; otherwise an empty
        // name list counts as not ready.
        return profile.defaultPack != null || selectPack(context, eg)?.let { pack ->
            pack.names.isNotEmpty() && pack.names.all { LocalPack(it).isReady(context) }
        } == true
    }

    /**
     * The effective OCR pack for [eg]: the pack selected for [slot], else the first compatible pack whose packs
     * all pass [isPackReady], else the language's default pack, else the first compatible pack.
     */
    @JvmStatic @JvmOverloads fun selectPack(
        context: Context,
        eg: Category2,
        slot: SettingsStore = SettingsStore.GLOBAL,
        isPackReady: Transformer<String, Boolean> = Transformer { LocalPack(it as String).isReady(context) },
    ): Collapsible? {
        val candidates = compatiblePacks(context, eg)
        val selectedPackName = AppSettings(context).selectedPackName(eg, slot)
        val fallback = LanguageProfiles.getProfile(eg).defaultPack
        // The saved selection counts only while that pack is still among the compatible
        // candidates; a selection whose packs are no longer installed falls through to the
        // defaults below.
        val fromSetting = candidates.find { it.fallbackId == selectedPackName }
        if (fromSetting != null) return fromSetting
        val firstReady = candidates.firstOrNull { pack ->
            pack.names.all { isPackReady.invoke(it) }
        }
        // Order matters: a fully ready compatible pack beats the default, and the first compatible
        // pack is returned even when its packs are not ready.
        return firstReady ?: fallback ?: candidates.firstOrNull()
    }

    /**
     * The pack to switch to from [current]: [selected], or else the first preferred variant in [candidates].
     * Null when there is none or when it is the same pack as [current].
     */
    @JvmStatic fun packToSwitchTo(candidates: ArrayList<Collapsible>, current: Collapsible, selected: Collapsible?): Collapsible? {
        val target = selected
            ?: candidates.firstOrNull { (it as? PackVariant)?.isPreferred == true }
            ?: return null
        // Packs are compared by fallbackId, not identity, so an equal pack from another list still
        // counts as the current one.
        return if (target.fallbackId != current.fallbackId) target else null
    }

    /**
     * For each language whose selection (read through selectionFor) names a profile pack that
     * lists the deleted pack name, clears that selection. Languages with no selection, or whose
     * selected id matches no profile pack, are skipped.
     */
    @JvmStatic fun clearDeletedPackSelection(
        name: String,
        slotName: String,
        selectionFor: Transformer<Category2, String?>,
        clearSelection: Transformer<Category2, Unit>,
    ) {
        for (eg in Category2.entries) {
            val key = selectionFor.transform(eg) ?: continue
            val pack = LanguageProfiles.getProfile(eg).packs.find { pack ->
                pack.fallbackId == key
            } ?: continue
            if (!pack.names.contains(name)) continue
            Log.i("OcrModelManager", "delete '$name': clearing $slotName OCR selection for ${eg.code}")
            clearSelection.transform(eg)
        }
    }

    /**
     * Deletes the OCR packs of the language with code [languageCode] that no other installed
     * language's packs list.
     */
    @JvmStatic fun deleteModels(context: Context, languageCode: String) {
        val eg = Category2.entries.firstOrNull { it.code == languageCode } ?: return
        val stillNeeded = HashSet<String>()
        for (other in Category2.entries) {
            if (other == eg || !SuspendHelper.isLanguageInstalled(context, other)) continue
            LanguageProfiles.getProfile(other).packs.forEach { stillNeeded.addAll(it.names) }
        }
        for (pack in LanguageProfiles.getProfile(eg).packs) {
            for (name in pack.names) {
                if (name !in stillNeeded) LocalPack(name).delete(context)
            }
        }
    }

    /** Download every pack listed in [plan]. */
    suspend fun downloadAllPacks(context: Context, plan: SyncPlan,
                                 onProgress: ProgressCallback) = plan.toDownload.forEach { downloadPack(context, it as String, DispatchLambda(21, onProgress, it)) }

    /** Download the missing packs of [eg]'s selected OCR pack, or of its first compatible pack when none is selected. */
    suspend fun downloadPacksFor(context: Context, eg: Category2, onProgress: Function2<Any?, Any?, Any?>) {
        // Only whether a selection exists is used here; selectPack may still return the default or
        // first compatible pack.
        val selected = AppSettings(context).selectedPackOrNull(eg) != null
        val pack = if (selected) selectPack(context, eg) else LanguageProfiles.getProfile(eg).packs.firstOrNull { !it.isCollapsed || Process.is64Bit() }
        if (pack == null || pack.names.isEmpty()) return
        // Only packs not yet ready are downloaded, so a repeat call skips finished ones.
        val missing = pack.names.filter { !LocalPack(it).isReady(context) }
        missing.forEach { downloadPack(context, it, ModelTransform(26, onProgress)) }
    }

    /** Download one OCR pack via [ModelDownloadSource]. Failures are logged, not thrown. */
    suspend fun downloadPack(context: Context, packName: String, onProgress: Transformer<Any?, Any?>) {
        // Failures and refusals are only logged; cancellation and success are silent, so callers
        // never see an exception from here.
        ModelDownloads.active.add(packName)
        try {
        when (val download = ModelDownloadSource(context.applicationContext, LocalPack(packName), 0L).download(
            onProgress
        )) {
            is DownloadFailure -> Log.w("OcrModelManager", "OCR pack '$packName' download failed: ${download.userMessage}", download.cause)
            is DownloadBlocked -> Log.w("OcrModelManager", "OCR pack '$packName' download refused: ${download.userMessage}")
            DownloadCancelled, DownloadSuccess -> {}
        }
        } finally {
            ModelDownloads.active.remove(packName)
        }
    }
}
