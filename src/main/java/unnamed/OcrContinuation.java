/*
 * Holds the state of a suspended CameraSessionHost.readSnapshot call so that it can resume. The
 * fields keep that call's values across suspension, and label records where it left off.
 * invokeSuspend stores the resumed value in result and calls readSnapshot again with this object.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorvirix.model.OcrProvenance;

import java.util.List;

public final class OcrContinuation extends a90 {
    public Object result;

    public TranslationResult translation;

    public OcrProvenance provenance;

    public List candidates;
    public List blocks;
    public List tokens;
    public int retries;
    public String sourceText;
    public String targetText;
    public String language;
    public int pageIndex;

    public long elapsedMs;
    public final CameraSessionHost host;
    public Recognizer recognizer;
    public TranslationResult languageResult;
    public SessionState sessionState;
    public Bitmap bitmap;

    public int label;

    public OcrContinuation(CameraSessionHost host, a90 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells readSnapshot that this is a resumption; the null and
        // zero arguments carry no data, and state comes from this object.
        this.label |= Integer.MIN_VALUE;
        return this.host.readSnapshot(null, null, null, null, 0L, null, 0, 0, null, this);
    }
}
