/*
 * Runs one of two coroutine bodies, chosen by state. With state 0 it stores a byte array as a
 * cache file by way of a temp file and an atomic move, and saves optional Attribution metadata
 * beside it. It then trims the audioCache directory back under a byte limit and returns the file.
 * With state 1 it records translations of OCR groups for a camera session and returns Unit. create
 * copies the captured fields into a fresh instance, invoke runs that instance, and invokeSuspend
 * does the work and rethrows any failure unchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Rect;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function2;

public final class AudioCacheWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the cache-write body and 1 the translation-recording body; create, invoke and
     * invokeSuspend all switch on it.
     */
    public final int state;
    /**
     * Holds the StorageUploader in state 0 and the list of OcrGroup in state 1.
     */
    public final Object key;
    /**
     * Passed to cacheFileFor in state 0 and to recordTranslation in state 1.
     */
    public final String cacheKey;
    /**
     * Holds the file name String in state 0 and, in state 1, the list of GroupTranslation indexed
     * in step with key.
     */
    public final Object fileName;
    /**
     * Holds the bytes to write in state 0 and the Category2 in state 1.
     */
    public final Serializable data;
    /**
     * Holds a nullable Attribution in state 0 and the Bitmap in state 1.
     */
    public final Object gamePackage;
    /**
     * Holds the CameraSession2 in state 1; in state 0, create sets it to the coroutine scope
     * passed in.
     */
    public Object receiver;

    public AudioCacheWriter(CameraSession2 cameraSession2, List list, List list2, Category2 category2, String str, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.receiver = cameraSession2;
        this.key = list;
        this.fileName = list2;
        this.data = category2;
        this.cacheKey = str;
        this.gamePackage = bitmap;
    }

    public AudioCacheWriter(StorageUploader storageUploader, String str, String str2, byte[] bArr, Attribution attribution, Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.key = storageUploader;
        this.cacheKey = str;
        this.fileName = str2;
        this.data = bArr;
        this.gamePackage = attribution;
    }

    /**
     * State 0 copies the captured values and stores obj as the receiver; state 1 reuses the stored
     * CameraSession2 and ignores obj.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.state;
        Object obj2 = this.gamePackage;
        Serializable data = this.data;
        Object fileName = this.fileName;
        Object obj3 = this.key;
        switch (i) {
            case 0:
                StorageUploader storageUploader = (StorageUploader) obj3;
                String str2 = (String) fileName;
                byte[] bArr2 = (byte[]) data;
                Attribution attribution = (Attribution) obj2;
                AudioCacheWriter audioCacheWriter = new AudioCacheWriter(storageUploader, this.cacheKey, str2, bArr2, attribution, continuation);
                audioCacheWriter.receiver = obj;
                return audioCacheWriter;
            default:
                return new AudioCacheWriter((CameraSession2) this.receiver, (List) obj3, (List) fileName, (Category2) data, this.cacheKey, (Bitmap) obj2, continuation);
        }
    }

    /**
     * State 0 returns whatever invokeSuspend yields, which is the cache File; state 1 always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj2;
        CoroutineScope scopeProvider = (CoroutineScope) obj;
        switch (i) {
            case 0:
                return ((AudioCacheWriter) create(scopeProvider, continuation)).invokeSuspend(unit);
            default:
                ((AudioCacheWriter) create(scopeProvider, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = 0;
            int i2 = this.state;
            Object obj2 = this.gamePackage;
            Serializable data = this.data;
            Object fileName = this.fileName;
            Object obj3 = this.key;
            switch (i2) {
                case 0:
                    CoroutineScope scopeProvider = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    StorageUploader storageUploader = (StorageUploader) obj3;
                    File cacheFileFor = storageUploader.cacheFileFor(this.cacheKey, (String) fileName);
                    // The bytes go to name.tmp in the same directory first, so the final name is
                    // only reached through the move, and keeping both paths in one directory lets
                    // the move be atomic.
                    File file = new File(cacheFileFor.getParentFile(), CommonHelpers.concatTwo(cacheFileFor.getName(), ".tmp"));
                    FileDeleter.writeBytes(file, (byte[]) data);
                    // REPLACE_EXISTING overwrites an older file under the same key; if the file
                    // system cannot move atomically, Files.move throws and the failure reaches the
                    // caller.
                    Files.move(file.toPath(), cacheFileFor.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                    Attribution attribution = (Attribution) obj2;
                    // Metadata is optional, and any failure while serializing or writing it is
                    // swallowed so the cache write still succeeds.
                    if (attribution != null) {
                        try {
                            FileDeleter.writeText(StorageUploader.metadataFileFor(cacheFileFor), JsonHolder.INSTANCE.encodeToString(Attribution.Companion.serializer(), attribution));
                        } catch (Throwable unused) {
                        }
                    }
                    // Eviction scans audioCache under the context's cache dir, creating it if
                    // absent, walking top-down and keeping the entries that the ValueMapper(5)
                    // filter accepts.
                    File file2 = new File(storageUploader.context.getCacheDir(), "audioCache");
                    file2.mkdirs();
                    Iterable list = IterableUtilsKt.toList(new FilteredIterable(new MultiIterable(file2, FileWalkDirection.TOP_DOWN), true, new ValueMapper(5)));
                    // The walk is copied into a list first so it can be summed here and sorted
                    // below without walking the directory again.
                    Iterator it = list.iterator();
                    long j = 0;
                    while (it.hasNext()) {
                        j += ((File) it.next()).length();
                    }
                    // The limit is 67108864 bytes (64 MiB). Example: a 70 MiB total whose first
                    // two sorted files are 4 MiB and 3 MiB deletes the 4 MiB file (66 MiB left,
                    // still over), then the 3 MiB file (63 MiB), then stops.
                    long j2 = 67108864;
                    if (j > j2) {
                        // Evict files in sorted order until the cache is back under its size limit
                        for (File file3 : (List<File>) CollectionUtils.sortedWith(list, new ComparatorFactory(3))) {
                            // The total is checked before each deletion, so eviction stops as soon
                            // as it is at or under the limit.
                            if (j <= j2) {
                                break;
                            }
                            // The length is read before delete, because a deleted file reports 0.
                            j -= file3.length();
                            file3.delete();
                            // Each evicted file's metadata file is removed along with it.
                            StorageUploader.metadataFileFor(file3).delete();
                        }
                    }
                    return cacheFileFor;
                default:
                    ResultKt.throwOnFailure(obj);
                    CameraSession2 cameraSession2 = (CameraSession2) this.receiver;
                    DetectionResult detectionResult = cameraSession2.lastProvenance;
                    // When the session has no lastProvenance, nothing is recorded.
                    if (detectionResult != null) {
                        List<OcrGroup> list2 = (List) obj3;
                        List list3 = (List) fileName;
                        Category2 category2 = (Category2) data;
                        Bitmap bitmap = (Bitmap) obj2;
                        for (Object obj4 : list2) {
                            int i3 = i + 1;
                            // Past Integer.MAX_VALUE the index wraps negative, and that case
                            // throws instead of looking up a wrong position.
                            if (i < 0) {
                                ArraysKt.throwIndexOverflow();
                                throw null;
                            }
                            OcrGroup ocrGroup = (OcrGroup) obj4;
                            // Translations are matched to groups by position, and a missing index
                            // yields null and then an empty string. Example: three groups and one
                            // translation record only the first group.
                            GroupTranslation groupTranslation = (GroupTranslation) CollectionUtils.getOrNull(i, list3);
                            String str2 = groupTranslation != null ? groupTranslation.text : null;
                            if (str2 == null) {
                                str2 = "";
                            }
                            // Groups whose translation text is empty are skipped.
                            if (str2.length() > 0) {
                                TranslationRecorder translationRecorder = (TranslationRecorder) cameraSession2.lazyCanvasPaint.getValue();
                                String str3 = ocrGroup.text;
                                Rect rect = ocrGroup.bounds;
                                GroupTranslation groupTranslation2 = (GroupTranslation) CollectionUtils.getOrNull(i, list3);
                                // The backend display name is looked up again at the same index,
                                // and the call passes the source tag "camera" and the bitmap
                                // wrapped in BitmapSource.
                                translationRecorder.recordTranslation(detectionResult, str3, str2, rect, category2, this.cacheKey, "camera", groupTranslation2 != null ? groupTranslation2.backendDisplayName : null, new BitmapSource(bitmap));
                            }
                            i = i3;
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // A failure in either body, including a checked IOException from the file calls,
            // leaves through here as it was thrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
