/*
 * Saved state of a suspended FuriganaAnnotator.annotateBlock call. Its fields hold the values that
 * must survive suspension, and invokeSuspend resumes the call.
 */
package unnamed;

import android.text.TextPaint;

import java.util.List;

public final class TextLayoutContinuation extends ContinuationImpl {
    public int label;
    public final FuriganaAnnotator annotator;
    public boolean flagD;
    public boolean flagE;
    public Object result;
    public OcrGroup textLayout;
    public TextPaint paint;
    public List lines;
    public long timeout;

    public TextLayoutContinuation(FuriganaAnnotator furiganaAnnotator, ContinuationImpl continuation) {
        super(continuation);
        this.annotator = furiganaAnnotator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets label's sign bit. It then re-enters annotateBlock with
        // null and false arguments and this object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.annotator.annotateBlock(null, null, null, false, false, this);
    }
}
