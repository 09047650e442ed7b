package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hands the byte progress of an OCR pack download on to a (downloaded, total) callback. */
public final class ModelTransform implements Transformer {
    public final int kind;
    public final Function2 onProgress;

    public ModelTransform(int kind, Function2 onProgress) {
        this.kind = kind;
        this.onProgress = onProgress;
    }

    @Override
    public final Object transform(Object obj) {
        if (obj instanceof DownloadBytes) {
            DownloadBytes bytes = (DownloadBytes) obj;
            this.onProgress.invoke(Long.valueOf(bytes.downloaded), Long.valueOf(bytes.total));
        }
        return Unit.INSTANCE;
    }
}
