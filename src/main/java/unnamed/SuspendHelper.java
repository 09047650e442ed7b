package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the language packs live and whether one is installed: the pack of a source language is
 * the directory noBackupFilesDir/langpacks/{pack id}, a target pack langpacks/target-{code}.
 * A pack that is still downloading or extracting has a {pack id}.downloading.zip or {pack id}.tmp
 * beside it.
 */
public final class SuspendHelper {
    /** Which of the merged objects an instance is (the code makes instances only by kind). */
    public final int kind;

    /** The shared kind-24 instance, made on first use (flatbuffers' Utf8.DEFAULT). */
    public static SuspendHelper cache;

    public SuspendHelper(int kind) {
        this.kind = kind;
    }

    public static File packsDir(Context context) {
        return new File(context.getApplicationContext().getNoBackupFilesDir(), "langpacks");
    }

    public static File packDir(Context context, Category2 language) {
        return new File(packsDir(context), language.langPack().id);
    }

    /** The unpacked pack directory of the source language (packDir). */
    public static File processedDir(Context context, Category2 language) {
        return packDir(context, language);
    }

    /** A pack has no manifest file of its own: its unpacked directory stands for it. */
    public static File manifestFile(Context context, Category2 language) {
        return packDir(context, language);
    }

    /** processedDir and manifestFile, as the OCR pack deletion checks both are present. */
    public static File fileFor(Context context, Category2 language) {
        return processedDir(context, language);
    }

    public static File altFileFor(Context context, Category2 language) {
        return manifestFile(context, language);
    }

    public static File targetPackDir(Context context, String code) {
        return new File(packsDir(context), "target-" + code);
    }

    private static boolean isPresent(File dir) {
        String[] names = dir.list();
        return dir.isDirectory() && names != null && names.length > 0;
    }

    private static boolean isPending(Context context, String packId) {
        File dir = packsDir(context);
        return new File(dir, packId + ".downloading.zip").exists() || new File(dir, packId + ".tmp").exists();
    }

    public static boolean isLanguageInstalled(Context context, Category2 language) {
        return language != null && isPresent(packDir(context, language));
    }

    public static boolean isLanguagePending(Context context, Category2 language) {
        return language != null && isPending(context, language.langPack().id);
    }

    public static boolean isSourceInstalled(Context context, Category2 language) {
        return isLanguageInstalled(context, language) && !isLanguagePending(context, language);
    }

    public static boolean isInstalled(Context context, Category2 language) {
        return isSourceInstalled(context, language);
    }

    /**
     * OCR can run for the language: its pack is installed and an OCR model for it is ready.
     */
    public static boolean isOcrReady(Context context, Category2 language) {
        return isSourceInstalled(context, language) && OcrModelManager.isLanguageReady(context, language);
    }

    public static boolean isTargetPackInstalled(Context context, String code) {
        return isPresent(targetPackDir(context, code)) && !isPending(context, "target-" + code);
    }

    public static boolean isModelDownloaded(Context context, String code) {
        return isTargetPackInstalled(context, code);
    }

    /**
     * An online service instance was saved or changed: its recorded translation failures no
     * longer count.
     */
    public static void onInstanceChanged(String instanceId) {
        ContextChecks.reset(instanceId);
    }

    /**
     * Deletes the language's pack; it counts as not installed afterwards.
     */
    public static void uninstall(Context context, Category2 language) {
        deleteRecursively(packDir(context, language));
    }

    /**
     * Deletes the target pack (dictionary data) of the language code; it counts as not installed
     * afterwards.
     */
    public static void uninstallTarget(Context context, String code) {
        deleteRecursively(targetPackDir(context, code));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Kotlin's null check of an expression's value (checkNotNullExpressionValue), under the name
     * the merged code calls it.
     */
    public static void check(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
