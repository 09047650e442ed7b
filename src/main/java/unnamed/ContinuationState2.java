/*
 * Resumption record for TextRecognizer2.recognizeFrame. It carries that method's progress in
 * label, the latest outcome in result, and working values such as the frame, iterator and timings;
 * resuming it calls recognizeFrame again with this record.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationState2 extends ContinuationBase {
    public Object result;
    public final TextRecognizer2 owner;
    public int label;
    public RecognitionFrame dataSource;
    public Serializable key;
    public BoxedValue item;
    public Iterator iterator;
    public long elapsed;
    public long endTime;
    public long startTime;

    public ContinuationState2(TextRecognizer2 recognizer, ContinuationBase completion) {
        super(completion);
        this.owner = recognizer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit of label is set before re-entry, and the lower bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recognizeFrame(null, this);
    }
}
