/*
 * Binds the offline backend rows of TranslationServicesActivity. Each row view is found once from
 * the root, then bindRow fills it from its backend and bindStatusIcon repaints the trailing
 * download icon and enable switch. Rows are matched to backends through rowId and rowForId, so a
 * backend whose row id has no view is skipped. refreshAllRows binds every offline row and
 * relaunches one job per row id in jobsById, cancelling the one it replaces. setDownloading keeps
 * downloadingIds current and repaints only the affected row.
 */
package unnamed;

import kotlin.io.FileWalkDirection;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.system.Os;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.ui.TranslationServicesActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

// Binds and refreshes the per-backend rows of TranslationServicesActivity.
// This binder owns:
//   - The download job registry (jobsById) and the downloadingIds spinner state.
//   - Per-row click wiring and status-icon refresh.
public final class OfflineBackendRowBinder {

    /**
     * Context for string, dimension and theme-color lookups in every bind method.
     */
    public final TranslationServicesActivity activity;
    /**
     * Scope on which refreshAllRows launches the per-row jobs.
     */
    public final JobScope scope;
    /**
     * Source of the enabled preferences and of the source and target languages used for the
     * Bergamot checks.
     */
    public final AppSettings settings;
    public final BackendRowListener listener;

    /**
     * Maps a row id to the kotlinx Job last launched for it by refreshAllRows; the map holds one
     * job per row id, and a new launch cancels and replaces the old entry.
     */
    public final java.util.LinkedHashMap jobsById;
    /**
     * Row ids, as produced by rowId, of downloads in flight; bindStatusIcon shows the spinner for
     * a row whose id is in this set, and setDownloading is the only shown code that changes it.
     */
    public final java.util.LinkedHashSet downloadingIds;

    // Per-backend row bindings.
    public final android.view.View rowBergamot;
    public final android.view.View dividerBergamot;
    public final android.view.View rowHyMt;
    public final android.view.View dividerHyMt;
    public final android.view.View rowHyMt2;
    public final android.view.View dividerHyMt2;
    public final android.view.View rowQwen35;
    public final android.view.View dividerQwen35;
    public final android.view.View rowQwen;
    public final android.view.View dividerQwen;
    public final android.view.View rowGemmaE2b;
    public final android.view.View rowMlkit;

    // When set, rowForId no longer resolves the HY-MT row.
    public boolean hymtHidden;

    /**
     * Looks every row and divider up once from root, so root must contain all of these ids;
     * findViewById gives null for a missing one, and later calls on that view would throw
     * NullPointerException.
     */
    public OfflineBackendRowBinder(View root, AppSettings settings, TranslationServicesActivity activity, JobScope scope, BackendRowListener listener) {
        this.settings = settings;
        this.activity = activity;
        this.scope = scope;
        this.listener = listener;

        this.rowBergamot = root.findViewById(R.id.rowBackendBergamot);
        this.dividerBergamot = root.findViewById(R.id.dividerBackendBergamot);
        this.rowHyMt = root.findViewById(R.id.rowBackendHyMt);
        this.dividerHyMt = root.findViewById(R.id.dividerBackendHyMt);
        this.rowHyMt2 = root.findViewById(R.id.rowBackendHyMt2);
        this.dividerHyMt2 = root.findViewById(R.id.dividerBackendHyMt2);
        this.rowQwen35 = root.findViewById(R.id.rowBackendQwen35Mnn2b);
        this.dividerQwen35 = root.findViewById(R.id.dividerBackendQwen35Mnn2b);
        this.rowQwen = root.findViewById(R.id.rowBackendQwenMnn);
        this.dividerQwen = root.findViewById(R.id.dividerBackendQwenMnn);
        this.rowGemmaE2b = root.findViewById(R.id.rowBackendGemmaE2bMnn);
        this.rowMlkit = root.findViewById(R.id.rowBackendMlkit);

        this.jobsById = new LinkedHashMap<>();
        this.downloadingIds = new LinkedHashSet<>();
    }

    /**
     * Binds a text stat cell (label + value). A warning value is tinted with ptWarning.
     */
    public static void bindStat(View slot, int labelResId, String value, boolean warning) {
        ((TextView) slot.findViewById(R.id.tvStatLabel)).setText(labelResId);
        TextView valueView = slot.findViewById(R.id.tvStatValue);
        valueView.setText(value);
        Context context = slot.getContext();
        // Warning values take the ptWarning color and every other value takes ptText; bindRow
        // passes true only for the disk cell when the model has a non-empty cache.
        valueView.setTextColor(ThemeUtilsKt.getThemeColor(context, warning ? R.attr.ptWarning : R.attr.ptText));
    }

    /**
     * Per-row click wiring. LLM rows whose hardware is not supported (no 64-bit
     * process or failed hardware check) get no click listener and are not clickable.
     */
    public static void bindRowClick(View row, String id, NoArgAction onDownload, NoArgAction onDelete, NoArgAction onCancel, NoArgAction onOpen) {
        // An id with no backend, or a non-LLM backend, leaves engine null, so such rows always get
        // the click listener.
        TranslationInput backend = JsonConfig.getBackend(id);
        LlmStatusProvider engine;
        if (backend instanceof LlmStatusProvider) {
            engine = (LlmStatusProvider) backend;
        } else {
            engine = null;
        }
        // The 64-bit check runs first, so isHardwareSupported is only asked in a 64-bit process.
        if (engine != null && (!android.os.Process.is64Bit() || !engine.isHardwareSupported())) {
            row.setOnClickListener(null);
            row.setClickable(false);
            return;
        }
        row.setOnClickListener(new BackendRowClickListener(row, engine, onDownload, onDelete, onCancel, onOpen, 0));
    }

    /**
     * The id a backend's row goes by: its own, but for the HY-MT presets, whose id is hidden (""), the ids this class
     * names for HY-MT (kind 1) and HY-MT2 (kind 0).
     */
    public static String rowId(TranslationInput engine) {
        // Only kind 1 gives "hymt_mnn"; kind 0 and every other value give "hymt2_mnn".
        if (engine instanceof HymtPreset) {
            return ((HymtPreset) engine).kind == 1 ? "hymt_mnn" : "hymt2_mnn";
        }
        return engine.getId();
    }

    public final View rowForId(String id) {
        // Only the seven ids below resolve; any other id, and "hymt_mnn" while hymtHidden is set,
        // returns null, which refreshAllRows and setDownloading treat as no row to bind.
        switch (id) {
            case "bergamot":
                return rowBergamot;
            case "hymt_mnn":
                return hymtHidden ? null : rowHyMt;
            case "hymt2_mnn":
                return rowHyMt2;
            case "qwen35_mnn_2b":
                return rowQwen35;
            case "qwen_mnn":
                return rowQwen;
            case "gemma_e2b_mnn":
                return rowGemmaE2b;
            case "mlkit":
                return rowMlkit;
            default: return null;
        }
    }

    /**
     * Draws a quality / speed cell as a five-star row from a 0..10 score: every
     * two points fill a star, a remaining point draws a half star. Filled stars
     * use ptText; empty stars use ptTextDim.
     */
    public final void bindQualityStars(View slot, int labelResId, int scoresTimes2) {
        ((TextView) slot.findViewById(R.id.tvStatLabel)).setText(labelResId);
        TranslationServicesActivity activity = this.activity;
        // Both tints are resolved once before the loop and shared by all five stars.
        ColorStateList filledTint = ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(activity, R.attr.ptText));
        ColorStateList dimTint = ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(activity, R.attr.ptTextDim));
        int[] starIds =
            new int[] {
                R.id.star1, R.id.star2,
                R.id.star3, R.id.star4, R.id.star5,
            };
        for (int i = 0; i < starIds.length; i++) {
            ImageView star = (ImageView) slot.findViewById(starIds[i]);
            // Star i (0-based) covers points 2i+1 and 2i+2. With 7 points, stars 1 to 3 are filled
            // (7 >= 2, 4, 6), star 4 is half (7 >= 7 but not 8) and star 5 is outline. A score of
            // 10 or more fills all five, and 0 or less leaves all outlined.
            int threshold = i * 2;
            if (scoresTimes2 >= threshold + 2) {
                star.setImageResource(R.drawable.ic_offline_star_filled);
                star.setImageTintList(filledTint);
            } else if (scoresTimes2 >= threshold + 1) {
                star.setImageResource(R.drawable.ic_offline_star_half);
                // A null tint keeps the half-star drawable's own colors.
                star.setImageTintList(null);
            } else {
                star.setImageResource(R.drawable.ic_offline_star_outline);
                star.setImageTintList(dimTint);
            }
        }
    }

    /**
     * Reads the per-backend "enabled" flag from settings; null for backends
     * without such a flag (ML Kit).
     */
    public final Boolean readEnabledPref(String id) {
        // A missing key reads as false for the LLM ids and true for Bergamot, so Bergamot counts
        // as enabled until false is stored. The keys differ from the row ids; for example,
        // "hymt2_mnn" reads "hymt2_enabled".
        SharedPreferences prefs = this.settings.prefs;
        switch (id) {
            case "hymt2_mnn":
                return prefs.getBoolean("hymt2_enabled", false);
            case "hymt_mnn":
                return prefs.getBoolean("hymt_enabled", false);
            case "qwen35_mnn_2b":
                return prefs.getBoolean("qwen35_mnn_2b_enabled", false);
            case "qwen_mnn":
                return prefs.getBoolean("qwen_mnn_enabled", false);
            case "gemma_e2b_mnn":
                return prefs.getBoolean("gemma_e2b_enabled", false);
            case "bergamot":
                return prefs.getBoolean("bergamot_enabled", true);
            default:
                break;
        }
        // Callers read null differently: bindRow treats it as enabled only for ML Kit, and
        // bindStatusIcon treats it as not enabled.
        return null;
    }

    /**
     * Download check per backend. ML Kit always counts as downloaded; Bergamot
     * checks its models for the current language pair; LLM backends ask their
     * model storage.
     */
    public final boolean isDownloaded(TranslationInput engine) {
        // Any backend that is none of these three types reports false.
        if (engine instanceof MlKitTranslationEngine) return true;
        if (engine instanceof BergamotBackend) {
            BergamotModelStore pairing = ((BergamotBackend) engine).pairs;
            AppSettings settings = this.settings;
            // The source setting goes through LanguageProfiles to get its code, while the target
            // setting is passed as stored.
            String source = LanguageProfiles.getProfile(settings.getSourceLanguage()).code;
            String target = settings.getTargetLanguage();
            return pairing.hasModels(source, target);
        }
        if (engine instanceof LlmStatusProvider) {
            LlmStatusProvider p = (LlmStatusProvider) engine;
            return p.getModelStorage().isDownloaded(p.application);
        }
        return false;
    }

    /**
     * Re-binds every offline backend row and restarts its row job, cancelling
     * the previous job registered for the same backend.
     */
    public final void refreshAllRows() {
        for (TranslationInput engine : (List<TranslationInput>) JsonConfig.getBackends()) {
            // Only LLM, ML Kit and Bergamot backends have offline rows; other backends are
            // skipped, as are backends whose row id has no view.
            if (!(engine instanceof LlmStatusProvider)
                    && !(engine instanceof MlKitTranslationEngine)
                    && !(engine instanceof BergamotBackend)) continue;
            View row = rowForId(rowId(engine));
            if (row == null) continue;
            bindRow(row, engine);
            // The previous job for this row id is cancelled before the new one is launched, and
            // put replaces its map entry with the new job.
            kotlinx.coroutines.Job existing = (kotlinx.coroutines.Job) jobsById.get(rowId(engine));
            if (existing != null) existing.cancel((java.util.concurrent.CancellationException) null);
            // The new job runs a ResumableTask built from the backend, this binder and the row
            // just bound.
            ResumableTask task = new ResumableTask(engine, this, row, null, 11);
            jobsById.put(rowId(engine), JobLauncher.launch(scope, null, null, task, 3));
        }
    }

    // Refreshes the status icon and switch of the Bergamot row.
    public final void refreshBergamotRow() {
        TranslationInput engine = JsonConfig.getBackend("bergamot");
        // With no Bergamot backend in JsonConfig there is nothing to repaint.
        if (engine == null) return;
        bindStatusIcon(rowBergamot, engine);
    }

    /**
     * Binds one backend row: title, badges, hardware / pair eligibility,
     * stat cells, status icon, warning line and accessibility description.
     */
    public final void bindRow(View row, TranslationInput engine) {
        LlmStatusProvider llm;
        if (engine instanceof LlmStatusProvider) {
            llm = (LlmStatusProvider) engine;
        } else {
            llm = null;
        }
        // Deprecated LLM models only show their row (and divider) while still downloaded.
        boolean isDeprecated = false;
        // A backend counts as deprecated only when its catalog entry exists and its deprecated
        // flag equals TRUE; a missing entry or a null flag means not deprecated. Only LLM backends
        // are checked.
        if (llm != null) {
            CatalogEntry info = llm.getModelStorage().getModelInfo(llm.application);
            isDeprecated = info != null ? Checks.areEqual(info.deprecated, Boolean.TRUE) : false;
        }
        if (isDeprecated) {
            // A deprecated backend that is not downloaded hides its row and divider and returns
            // before any other view is touched. Once it is downloaded, both are made visible again
            // and binding continues.
            boolean visible = isDownloaded(engine);
            row.setVisibility(visible ? View.VISIBLE : View.GONE);
            View divider;
            // Only rows with a divider field are listed; Gemma and ML Kit fall to null and have no
            // divider to toggle.
            switch (rowId(engine)) {
                case "bergamot":
                    divider = dividerBergamot;
                    break;
                case "hymt_mnn":
                    divider = dividerHyMt;
                    break;
                case "hymt2_mnn":
                    divider = dividerHyMt2;
                    break;
                case "qwen_mnn":
                    divider = dividerQwen;
                    break;
                case "qwen35_mnn_2b":
                    divider = dividerQwen35;
                    break;
                default:
                    divider = null;
                    break;
            }
            if (divider != null) {
                divider.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            if (!visible) return;
        }
        boolean isBergamot = engine instanceof BergamotBackend;
        String title;
        if (isBergamot) {
            // Bergamot uses a fixed string resource as its title; every other backend shows its
            // own display name.
            title = activity.getString(R.string.bergamot_row_title);
        } else {
            title = engine.getDisplayName();
        }
        TextView titleView = row.findViewById(R.id.tvOfflineTitle);
        View headerRow = row.findViewById(R.id.offlineHeaderRow);
        titleView.setText(title);
        row.findViewById(R.id.tvOfflineDeprecatedBadge).setVisibility(isDeprecated ? View.VISIBLE : View.GONE);
        TextView tvLlmBadge = row.findViewById(R.id.tvLlmBadge);
        tvLlmBadge.setVisibility(llm != null ? View.VISIBLE : View.GONE);

        boolean isMlKit = engine instanceof MlKitTranslationEngine;
        View statGrid = row.findViewById(R.id.cardStatGrid);
        TextView hardwareIncompat = row.findViewById(R.id.tvOfflineHardwareIncompat);
        View statusIconWrap = row.findViewById(R.id.ivStatusIconWrap);
        MaterialSwitch offlineToggle = row.findViewById(R.id.switchOfflineToggle);
        TextView warningLineView = row.findViewById(R.id.tvOfflineWarningLine);

        // Reason the row cannot be used: unsupported hardware for LLM rows,
        // a non-64-bit process or an unsupported language pair for Bergamot.
        String ineligibleReason;
        // For an LLM row the reason text comes from checkHardware; if that returns null, the
        // reason stays null and the row binds in its normal layout.
        if (llm != null && (!android.os.Process.is64Bit() || !llm.isHardwareSupported())) {
            TextInfo hardwareInfo = llm.checkHardware();
            if (hardwareInfo != null) {
                ineligibleReason = hardwareInfo.get(llm.application);
            } else {
                ineligibleReason = null;
            }
        } else if (isBergamot && !android.os.Process.is64Bit()) {
            // The 64-bit check comes before the pair check, so a 32-bit process shows the device
            // message whatever the language pair.
            ineligibleReason = activity.getString(R.string.bergamot_device_unsupported);
        } else if (isBergamot) {
            BergamotModelStore pairing = ((BergamotBackend) engine).pairs;
            AppSettings settings = this.settings;
            String source = LanguageProfiles.getProfile(settings.getSourceLanguage()).code;
            String target = settings.getTargetLanguage();
            // Eligibility asks findModel whether a model is known for the pair, while isDownloaded
            // asks hasModels, so a known pair can be eligible yet not downloaded.
            if (pairing.findModel(source, target) == null) {
                ineligibleReason = activity.getString(R.string.bergamot_pair_unsupported);
            } else {
                ineligibleReason = null;
            }
        } else {
            ineligibleReason = null;
        }
        if (isBergamot) {
            // Only Bergamot rows get clickability set here; LLM rows get theirs from bindRowClick.
            row.setClickable(ineligibleReason == null);
        }
        if (ineligibleReason != null) {
            // Collapse the row to the title and the reason line; TalkBack reads both.
            headerRow.setMinimumHeight(0);
            int paddingBottom = row.getPaddingBottom();
            // The collapsed row copies its bottom padding to the top, so a bottom of 12 gives a
            // top of 12; the normal layout below sets the top back to 0.
            row.setPadding(row.getPaddingLeft(), paddingBottom, row.getPaddingRight(), paddingBottom);
            titleView.setTextColor(ThemeUtilsKt.getThemeColor(activity, R.attr.ptTextHint));
            tvLlmBadge.setTextColor(ThemeUtilsKt.getThemeColor(activity, R.attr.ptTextHint));
            statGrid.setVisibility(View.GONE);
            hardwareIncompat.setText(ineligibleReason);
            hardwareIncompat.setVisibility(View.VISIBLE);
            statusIconWrap.setVisibility(View.GONE);
            offlineToggle.setVisibility(View.GONE);
            warningLineView.setVisibility(View.GONE);
            // The description joins title and reason with ". ", so title T and reason R give "T.
            // R".
            row.setContentDescription(title + ". " + ineligibleReason);
            return;
        }

        // Restore the normal layout in case this row was collapsed before.
        headerRow.setMinimumHeight(activity.getResources().getDimensionPixelSize(R.dimen.offline_row_header_min_height));
        row.setPadding(row.getPaddingLeft(), 0, row.getPaddingRight(), row.getPaddingBottom());
        titleView.setTextColor(ThemeUtilsKt.getThemeColor(activity, R.attr.ptText));
        tvLlmBadge.setTextColor(ThemeUtilsKt.getThemeColor(activity, R.attr.ptTextMuted));
        statGrid.setVisibility(View.VISIBLE);
        hardwareIncompat.setVisibility(View.GONE);
        statusIconWrap.setVisibility(View.VISIBLE);

        // Quality / Speed cells render as five-star rows; the rounded 1..5
        // values feed the accessibility description.
        int qualityStars = MathUtil.clamp((int) (engine.getQualityScore() + 0.5F), 1, 5);
        View qualitySlot = row.findViewById(R.id.cellQuality);
        bindQualityStars(qualitySlot, R.string.offline_backend_quality_label,
            MathUtil.clamp((int) (engine.getQualityScore() * 2.0F), 0, 10));
        // A null speed score gives no spoken speed and draws all five speed stars as outlines,
        // since 0 half points fill none.
        Float speedScore = engine.getSpeedScore();
        Integer speedStars;
        if (speedScore != null) {
            speedStars = MathUtil.clamp((int) (speedScore + 0.5F), 1, 5);
        } else {
            speedStars = null;
        }
        View speedSlot = row.findViewById(R.id.cellSpeed);
        Float currentSpeedScore = engine.getSpeedScore();
        bindQualityStars(speedSlot, R.string.offline_backend_speed_label,
            currentSpeedScore != null ? MathUtil.clamp((int) (currentSpeedScore * 2.0F), 0, 10) : 0);

        String ramStr;
        if (isBergamot) {
            ramStr = activity.getString(R.string.offline_backend_bergamot_ram);
        } else if (llm != null) {
            // An LLM row shows its maximum memory as a short formatted size; Bergamot and ML Kit
            // show fixed strings.
            ramStr = Formatter.formatShortFileSize(activity, llm.getMaxMemoryBytes());
        } else {
            ramStr = activity.getString(R.string.offline_backend_mlkit_ram);
        }

        // LLM disk footprint: model size plus the allocated size of the
        // ".mmap-cache" folder; a file that cannot be stat'ed counts with its length.
        DiskFootprint diskFootprint;
        if (llm != null) {
            CacheFileLocator storage = llm.getModelStorage();
            LorviRixApplication application = llm.application;
            // The cache folder sits inside the model directory that the model storage reports for
            // the application.
            File cacheDir = new File(storage.getModelDir(application), ".mmap-cache");
            long cacheBytes;
            if (!cacheDir.exists()) {
                cacheBytes = 0L;
            } else {
                // Walks the cache folder top-down and sums the size of each entry the filter lets
                // through.
                MultiIterable walk = new MultiIterable(cacheDir, FileWalkDirection.TOP_DOWN);
                FileFilters filter = new FileFilters(7);
                FilteredSequence files = new FilteredSequence(walk, true, filter);
                FilteredIterator iterator = new FilteredIterator(files);
                cacheBytes = 0L;
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    long fileBytes;
                    try {
                        // st_blocks counts 512-byte blocks, so a file is measured by the disk
                        // space allocated to it rather than its length; 8 blocks count as 4096
                        // bytes. If Os.stat throws, the file's length is used instead.
                        fileBytes = Os.stat(file.getAbsolutePath()).st_blocks * 512L;
                    } catch (Exception e) {
                        fileBytes = file.length();
                    }
                    cacheBytes += fileBytes;
                }
            }
            // The shown size is the model size plus the cache bytes. hasCache is true only when
            // the cache held more than 0 bytes, and in that case the disk cell is tinted as a
            // warning.
            diskFootprint = new DiskFootprint(
                Objects.requireNonNull(Formatter.formatShortFileSize(application, llm.getModelStorage().getModelSizeBytes(application) + cacheBytes)),
                cacheBytes > 0L);
        } else {
            diskFootprint = null;
        }
        String diskStr;
        if (isBergamot) {
            diskStr = activity.getString(R.string.offline_backend_bergamot_disk);
        } else if (diskFootprint != null) {
            diskStr = diskFootprint.human;
        } else {
            diskStr = activity.getString(R.string.offline_backend_mlkit_disk);
        }
        View ramSlot = row.findViewById(R.id.cellRam);
        bindStat(ramSlot, R.string.offline_backend_ram_label, ramStr, false);
        View diskSlot = row.findViewById(R.id.cellDisk);
        bindStat(diskSlot, R.string.offline_backend_disk_label, diskStr, diskFootprint != null && diskFootprint.hasCache);
        // bindStatusIcon also makes the switch visible again for every non-ML Kit row, undoing the
        // collapsed branch.
        bindStatusIcon(row, engine);

        // ML Kit has no enable switch.
        if (isMlKit) {
            // bindStatusIcon never touches the switch for ML Kit, so it is hidden here directly.
            offlineToggle.setVisibility(View.GONE);
        }

        // Persistent warning line, shown while the backend status has Warning tone.
        TextView warningView = row.findViewById(R.id.tvOfflineWarningLine);
        BackendStatus status = engine.getStatus();
        TextInfo warningLine;
        // Only a TextInfo status whose tone is Warning shows a line; any other status, or null,
        // hides it.
        if (status instanceof TextInfo && (warningLine = (TextInfo) status).tone == Tone.Warning) {
            warningView.setText(warningLine.get(activity));
            warningView.setVisibility(View.VISIBLE);
        } else {
            warningView.setVisibility(View.GONE);
        }

        // Accessibility description stitching the per-cell values with the
        // download and enabled state.
        boolean downloaded = isDownloaded(engine);
        String downloadedDesc = activity.getString(downloaded ? R.string.offline_backend_downloaded_cd
                : R.string.offline_backend_not_downloaded_cd);
        Boolean enabledPref = readEnabledPref(rowId(engine));
        // ML Kit has no enabled preference and counts as enabled, while any other id reading null
        // counts as disabled. The spoken enabled state also needs the backend downloaded, which
        // matches the switch state in bindStatusIcon.
        boolean enabled = enabledPref != null ? enabledPref.booleanValue() : isMlKit;
        String enabledDesc = activity.getString(enabled && downloaded ? R.string.offline_backend_enabled_cd
                : R.string.offline_backend_disabled_cd);
        int qualityWord;
        // Quality words map 1 to bad, 2 to okay, 3 to good, and both 4 and 5 to better; the speed
        // words below split the same way.
        switch (qualityStars) {
            case 1:
                qualityWord = R.string.tr_service_quality_bad;
                break;
            case 2:
                qualityWord = R.string.tr_service_quality_okay;
                break;
            case 3:
                qualityWord = R.string.tr_service_quality_good;
                break;
            default:
                qualityWord = R.string.tr_service_quality_better;
                break;
        }
        String qualityDesc = activity.getString(qualityWord);
        String speedDesc;
        if (speedStars != null) {
            int wordResId;
            switch (speedStars.intValue()) {
                case 1:
                    wordResId = R.string.tr_service_speed_very_slow;
                    break;
                case 2:
                    wordResId = R.string.tr_service_speed_slow;
                    break;
                case 3:
                    wordResId = R.string.tr_service_speed_okay;
                    break;
                default:
                    wordResId = R.string.tr_service_speed_fast;
                    break;
            }
            speedDesc = activity.getString(wordResId);
        } else {
            speedDesc = null;
        }
        String description;
        // Two format strings let a backend with no speed score omit the speed word instead of
        // passing null; both take the display name, quality, RAM, disk, download and enabled text.
        if (speedDesc != null) {
            description = activity.getString(R.string.offline_backend_row_a11y_fmt,
                    engine.getDisplayName(),
                    qualityDesc,
                    speedDesc,
                    ramStr,
                    diskStr,
                    downloadedDesc,
                    enabledDesc);
        } else {
            description = activity.getString(R.string.offline_backend_row_a11y_no_speed_fmt,
                    engine.getDisplayName(),
                    qualityDesc,
                    ramStr,
                    diskStr,
                    downloadedDesc,
                    enabledDesc);
        }
        row.setContentDescription(description);
    }

    /**
     * Registers or removes an in-flight download and re-binds the matching
     * row's status icon. Only rebinds when the set actually changed.
     */
    public final void setDownloading(String engineId, boolean downloading) {
        Set ids = this.downloadingIds;
        // add and remove return false when nothing changed, so a repeated start or stop for the
        // same id skips the rebind. engineId must be the string rowId gives, since bindStatusIcon
        // looks the set up that way.
        if (downloading ? ids.add(engineId) : ids.remove(engineId)) {
            View row = rowForId(engineId);
            if (row != null) {
                // The backend is looked up by the same string through JsonConfig; if no backend
                // has that id, the set still changes but no icon is repainted.
                TranslationInput engine = JsonConfig.getBackend(engineId);
                if (engine != null) {
                    bindStatusIcon(row, engine);
                }
            }
        }
    }

    /**
     * Paints the trailing status icon (spinner while downloading) and, except
     * for ML Kit, the enable switch, which is only checked for downloaded backends.
     */
    public final void bindStatusIcon(View row, TranslationInput engine) {
        boolean isMlKit = engine instanceof MlKitTranslationEngine;
        boolean isDownloaded = isDownloaded(engine);
        // The spinner takes priority: while a row id is in downloadingIds, the icon is hidden
        // whatever isDownloaded reports.
        boolean isDownloading = downloadingIds.contains(rowId(engine));

        ImageView statusIcon = row.findViewById(R.id.ivStatusIcon);
        ProgressBar statusSpinner = row.findViewById(R.id.pbStatusDownloading);
        if (isDownloading) {
            statusIcon.setVisibility(View.GONE);
            statusSpinner.setVisibility(View.VISIBLE);
        } else {
            statusSpinner.setVisibility(View.GONE);
            statusIcon.setImageResource(isDownloaded ? R.drawable.ic_status_downloaded : R.drawable.ic_status_cloud_down);
            Context context = this.activity;
            // The downloaded icon keeps its own colors, while the cloud icon is tinted
            // ptTextMuted; the icon's content description is only set in this branch.
            statusIcon.setImageTintList(isDownloaded ? null : ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted)));
            statusIcon.setContentDescription(context.getString(isDownloaded ? R.string.offline_backend_downloaded_cd
                    : R.string.offline_backend_not_downloaded_cd));
            statusIcon.setVisibility(View.VISIBLE);
        }
        if (!isMlKit) {
            MaterialSwitch offlineToggle = row.findViewById(R.id.switchOfflineToggle);
            Boolean enabledPref = readEnabledPref(rowId(engine));
            // For any id without a preference the switch reads as disabled.
            boolean enabledValue = enabledPref != null ? enabledPref.booleanValue() : false;
            // The switch is checked only when the backend is both downloaded and enabled, so an
            // enabled backend whose model is missing shows unchecked.
            offlineToggle.setChecked(isDownloaded && enabledValue);
            offlineToggle.setVisibility(View.VISIBLE);
        }
    }
}
