/*
 * Base for on-device language-model translation backends, where subclasses supply memory needs,
 * model storage, tokenizer and status strings. Support requires a 64-bit process, enough total
 * device RAM, the supportFlag and an enabled model cache. getStatus adds download, enabled-flag
 * and free-memory checks on top of the hardware check. Translation is handed to a per-application
 * engine along with the model file path, and cleanup removes leftover partial and temporary files
 * of a deprecated model.
 */
package unnamed;

import android.app.ActivityManager;
import android.text.format.Formatter;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;

import java.io.File;

public abstract class LlmStatusProvider implements TranslationInput {
    public final LorviRixApplication application;
    public final Supplier enabledFlag;
    public final Supplier supportFlag;

    public abstract long getRequiredMemory();

    public abstract StatusStringIds getStatusText();

    public abstract CacheFileLocator getModelStorage();

    public abstract LlmTokenizer getTokenizer();

    public abstract long getMinRam();

    public LlmStatusProvider(LorviRixApplication application, Supplier enabledFlag) {
        this(application, enabledFlag, new SupplierLambda(27));
    }

    public LlmStatusProvider(LorviRixApplication application, Supplier enabledFlag, Supplier supportFlag) {
        this.application = application;
        this.enabledFlag = enabledFlag;
        this.supportFlag = supportFlag;
    }

    /**
     * Compares total installed memory, not currently free memory, with getMinRam; free memory is
     * checked only in getStatus.
     */
    public final boolean hasEnoughRam() {
        Object systemService = this.application.getSystemService("activity");
        ActivityManager am = (ActivityManager) systemService;
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        if (memInfo.totalMem >= getMinRam()) {
            return true;
        }
        return false;
    }

    public final boolean isSupported() {
        // The supportFlag is read only on 64-bit devices with enough RAM, and the model cache is
        // checked last.
        if (android.os.Process.is64Bit() && hasEnoughRam()) {
            if (!((Boolean) this.supportFlag.get()).booleanValue()) {
                return false;
            }
            return getModelStorage().isCacheEnabled(this.application);
        }
        return false;
    }

    /**
     * Returns null when the device passes; otherwise it returns a message for the first check that
     * fails, with 64-bit checked before RAM.
     */
    public final TextInfo checkHardware() {
        if (!android.os.Process.is64Bit()) {
            return new TextInfo(R.string.llm_hardware_unsupported_arm64, null, null, 14);
        }
        // Example: a getMinRam of 5,500,000,000 bytes gives (5,500,000,000 + 999,999,999) /
        // 1,000,000,000 = 6, using decimal gigabytes.
        if (!hasEnoughRam()) {
            // Minimum RAM rounded up to whole gigabytes
            return new TextInfo(R.string.llm_hardware_unsupported_ram, CollectionsKt.listOf(Long.valueOf((getMinRam() + 999999999L) / 1000000000L)), null, 12);
        }
        return null;
    }

    @Override
    public final Object translate(String sourceText, String sourceLangCode, String targetLangCode, kotlin.coroutines.Continuation continuation) {
        // Each call goes to the engine for this application with the model file's absolute path,
        // the tokenizer and getRequiredMemory. Nothing is held here, so close and isLoaded have
        // nothing to track.
        return EmitOwner.holder.forApplication(this.application).translate(sourceText, sourceLangCode, targetLangCode, getModelStorage().getCacheFile(this.application).getAbsolutePath(), getTokenizer(), getRequiredMemory(), continuation);
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final boolean isDifferentVersion(String currentVersion, String catalogVersion) {
        // An unsupported device never reports a version change, and the comparison ignores case,
        // so "V2" and "v2" match.
        if (!isSupported()) {
            return false;
        }
        return !currentVersion.equalsIgnoreCase(catalogVersion);
    }

    @Override
    public final boolean shouldUpdate(String currentVersion, String catalogVersion) {
        // Also requires enabledFlag, so a switched-off model is never updated.
        return ((Boolean) this.enabledFlag.get()).booleanValue() && isDifferentVersion(currentVersion, catalogVersion);
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final BackendStatus getStatus() {
        // Checks run in the order hardware, download, enabled flag, free memory, and the first
        // failure decides the status.
        TextInfo hwStatus = checkHardware();
        if (hwStatus != null) {
            return hwStatus;
        }
        CacheFileLocator modelStorage = getModelStorage();
        LorviRixApplication application2 = this.application;
        String modelDirName = modelStorage.getCacheDirName(application2);
        String sizeStr = Formatter.formatShortFileSize(application2, getRequiredMemory());
        boolean modelReady = getModelStorage().isCacheEnabled(application2);
        Tone tone = Tone.Neutral;
        if (!modelReady) {
            return new TextInfo(getStatusText().notDownloaded, CollectionsKt.listOf(sizeStr, modelDirName), tone, 8);
        }
        if (!((Boolean) this.enabledFlag.get()).booleanValue()) {
            return new TextInfo(getStatusText().disabled, CollectionsKt.listOf(modelDirName), tone, 8);
        }
        Object systemService = application2.getSystemService("activity");
        ActivityManager am = (ActivityManager) systemService;
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // Unlike hasEnoughRam, this uses availMem, the memory free right now, so a device that
        // passes the hardware check can still show the low-memory warning.
        return memInfo.availMem >= getRequiredMemory() ? new TextInfo(getStatusText().ready, CollectionsKt.listOf(sizeStr, modelDirName), tone, 8) : new TextInfo(R.string.llm_status_low_memory_badge, null, Tone.Warning, 10);
    }

    public final void deleteModelFiles() {
        CacheFileLocator modelStorage = getModelStorage();
        LorviRixApplication application2 = this.application;
        CatalogEntry modelRecord = modelStorage.getCacheStore(application2);
        // Only a catalog record whose deprecated is exactly TRUE triggers the deletion; a null
        // record, or a null or false flag, leaves the files alone.
        if (modelRecord != null ? Intrinsics.areEqual(modelRecord.deprecated, Boolean.TRUE) : false) {
            CacheFileLocator fileLocator = getModelStorage();
            File partialFile = fileLocator.getPartialFile(application2);
            if (partialFile.exists()) {
                partialFile.delete();
            }
            File destFile = fileLocator.getCacheFile(application2);
            // The temporary file sits beside the model file with ".tmp" appended, for example
            // model.bin.tmp; the model file itself is not deleted here.
            File tempFile = new File(destFile.getParentFile(), destFile.getName() + ".tmp");
            if (tempFile.exists()) {
                FileDeleter.delete(tempFile);
            }
        }
    }

    /** deleteModelFiles, under the name the startup cleanup of deprecated partial downloads calls. */
    public final void cleanup() {
        deleteModelFiles();
    }

    /** Switched off (the model not downloaded) or not runnable on this device: left out of the services. */
    @Override
    public boolean isDisabled() {
        return !(((Boolean) this.enabledFlag.get()).booleanValue() && isSupported());
    }

    /** The hardware check the backend rows use: the same test as isSupported. */
    public boolean isHardwareSupported() {
        return isSupported();
    }

    /** The memory the model is run with, shown as the row's RAM figure. */
    public final long getMaxMemoryBytes() {
        return getRequiredMemory();
    }
}
