/*
 * Runs one of three jobs on a path with a Context, chosen by index: decoding an image at screen
 * width, deleting a translation image and its ".tmp" copy, or reading an index JSON into key/value
 * pairs. invoke builds a fresh task through create, which copies context and path, then runs
 * invokeSuspend on it with tp3.a as the resumed value.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class YomitanStoreTask extends vc3 implements uy0 {
    public final int index;
    public final Context context;
    public final String path;

    /**
     * Always sets index 0, the image-decoding job; the other constructor takes the index
     * explicitly.
     */
    public YomitanStoreTask(y80 continuation, Context context, String str) {
        super(2, continuation);
        this.index = 0;
        this.path = str;
        this.context = context;
    }

    @Override
    public final y80 create(Object obj, y80 continuation) {
        // Any index other than 0 or 1 is copied as 2, which still reaches the default branch.
        switch (this.index) {
            case 0:
                return new YomitanStoreTask(continuation, context, path);
            case 1:
                return new YomitanStoreTask(context, path, continuation, 1);
            default:
                return new YomitanStoreTask(context, path, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ia0 scope = (ia0) obj;
        y80 continuation = (y80) obj2;
        switch (this.index) {
            case 0:
                return ((YomitanStoreTask) create(scope, continuation)).invokeSuspend(tp3.a);
            // Job 1 returns tp3.a whatever invokeSuspend gives back.
            case 1:
                ((YomitanStoreTask) create(scope, continuation)).invokeSuspend(tp3.a);
                return tp3.a;
            default:
                return ((YomitanStoreTask) create(scope, continuation)).invokeSuspend(tp3.a);
        }
    }

    // 0: decodes the image at the path scaled to the screen width;
    // 1: deletes the image file and its ".tmp" sibling;
    // otherwise: reads the index JSON entries as key/value pairs.
    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;

        switch (this.index) {
            case 0: {
                b26.b(obj);
                String path = this.path;
                // The current screen width in pixels bounds the decoded image, so the result
                // changes with the display.
                int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                File file = new File(path);
                int maxLongestSide = widthPixels;
                return ScreenshotViews.decodeSampledBitmap(file, maxLongestSide);
            }
            case 1: {
                b26.b(obj);
                TranslationImageStore translationImageStore = TranslationImageStore.INSTANCE;
                String file2 = this.path;

                File imageFile = TranslationImageStore.getImageFile(context, file2);
                // The result of delete is ignored, so a missing file is not an error.
                imageFile.delete();

                // The sibling path appends ".tmp" to the full path, so "/x/a.png" gives
                // "/x/a.png.tmp".
                new File(CommonHelpers.concatTwo(imageFile.getPath(), ".tmp")).delete();
                return tp3.a;
            }
            default: {
                b26.b(obj);
                try {
                    ReadingRepository repository = ReadingRepository.INSTANCE;
                    String readIndexJson = ReadingRepository.readIndexJson(context, path);

                    // A null index JSON falls through to the null return below, the same outcome
                    // as a read or parse failure.
                    if (readIndexJson != null) {
                        Set<Map.Entry<String, we1>> entries = yp5.b(readIndexJson).e().a.entrySet();

                        Set<Map.Entry<String, we1>> entrySet = entries;

                        ArrayList arrayList = new ArrayList(z30.l(entrySet, 10));

                        for (Map.Entry next : entrySet) {
                            String key = (String) next.getKey();

                            we1 jsonNode = (we1) next.getValue();
                            // Values of type mf1 are shown as a dash, wf1 values through g(), and
                            // any other node through toString().
                            String asString = jsonNode instanceof mf1
                                    ? "—"
                                    : jsonNode instanceof wf1 ? jsonNode.g() : jsonNode.toString();
                            arrayList.add(new qf2(key, asString));
                        }
                        return arrayList;
                    }
                } catch (Exception e) {
                    // Any exception is logged under the YomitanStore tag with the path and
                    // swallowed, so callers only see null.
                    Log.w("YomitanStore", "readIndexJson failed for " + path, e);
                }
                return null;
            }
        }
    }

    /**
     * Used by create for copies; the arguments come in a different order from the first
     * constructor.
     */
    public YomitanStoreTask(Context context, String str, y80 continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.context = context;
        this.path = str;
    }
}
