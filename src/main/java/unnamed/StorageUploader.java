package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The audio cache under cacheDir/audioCache: one folder per source key, one file per clip, and
 * beside a clip an optional ".json" file with its attribution.
 */
public class StorageUploader {
    public static final Set allowedExtensions = new HashSet(Arrays.asList("json", "tmp"));

    public final Context context;

    public StorageUploader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static File metadataFileFor(File file) {
        return new File(file.getParentFile(), file.getName() + ".json");
    }

    public static File fileOf(File file) {
        return metadataFileFor(file);
    }

    public final File resolvePath(String key, String name) {
        File root = new File(this.context.getCacheDir(), "audioCache");
        File dir = new File(root, key.replaceAll("[^A-Za-z0-9_]", "_"));
        // A clip's name may be any text (an online voice's is its whole request): its file is named by the name's SHA-256, with its extension.
        int dot = name.lastIndexOf('.');
        return new File(dir, GeminiBackend.fingerprint(name) + (dot < 0 ? "" : name.substring(dot).replaceAll("[^A-Za-z0-9_.-]", "_")));
    }

    public final File resolveFile(String key, String name) {
        return resolvePath(key, name);
    }

    public final File cacheFileFor(String key, String name) {
        File file = resolvePath(key, name);
        file.getParentFile().mkdirs();
        return file;
    }

    /** The cached clip, or null when it is missing or empty; a hit is touched for the eviction order. */
    public final Object find(String key, String name, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SentenceFetcher(this, key, name, null, 2), continuation);
    }

    /** Writes the clip (and its attribution) and trims the cache to its size limit. */
    public final Object store(String key, String name, byte[] bytes, Attribution attribution, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new AudioCacheWriter(this, key, name, bytes, attribution, null), continuation);
    }

    /** The stored clip, as CardAudioConverter looks it up before converting (same as find). */
    public final Object uploadFile(String key, String name, Continuation continuation) {
        return find(key, name, continuation);
    }

    /** Stores the converted clip, as CardAudioConverter names it (same as store). */
    public final Object uploadBytes(String key, String name, byte[] bytes, Attribution attribution, Continuation continuation) {
        return store(key, name, bytes, attribution, continuation);
    }
}
