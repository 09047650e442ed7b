/*
 * Two-variant value source over an LlmStatusProvider. Variant 0 returns the negation of the
 * provider's enabled flag. Any other variant deletes the ".mmap-cache" directory under the model
 * storage root when it exists and returns the Unit value.
 */
package unnamed;

import com.lorvirix.LorviRixApplication;

import java.io.File;

public final class MmapCacheCleaner implements ValueSource {
    public final int variant;

    public final LlmStatusProvider provider;

    public MmapCacheCleaner(LlmStatusProvider llmStatusProvider, int i) {
        this.variant = i;
        this.provider = llmStatusProvider;
    }

    @Override // unnamed.ValueSource
    public final Object produce() {
        int i = this.variant;
        LlmStatusProvider llmStatusProvider = this.provider;
        switch (i) {
            case 0:
                // The flag's produced value is cast to Boolean and unboxed, so it must be a
                // non-null Boolean.
                return Boolean.valueOf(!((Boolean) llmStatusProvider.enabledFlag.produce()).booleanValue());
            default:
                ModelStorage modelStorage = llmStatusProvider.getModelStorage();
                LorviRixApplication application = llmStatusProvider.application;
                File file = new File(modelStorage.getRootDir(application), ".mmap-cache");
                // The existence check makes the call a no-op when the directory is absent, so
                // repeated calls need no guard.
                if (file.exists()) {
                    DirectoryCleaner.deleteRecursively(file);
                }
                return tp3.a;
        }
    }
}
