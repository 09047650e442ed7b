/*
 * A coroutine frame for JapaneseDictionaryRepository.lookupReadings. Its fields keep the locals
 * that must survive a suspension. invokeSuspend stores the resumed result, sets the label's high
 * bit and calls lookupReadings again with this frame.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendContinuation16 extends CoroutineFrame {

    public String text;
    public Collection collection;
    public Iterator iterator;

    public int start;
    public int end;
    public int count;
    public Object result;
    public int label;
    public final JapaneseDictionaryRepository owner;

    public SuspendContinuation16(JapaneseDictionaryRepository repository, CoroutineFrame continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return owner.lookupReadings(null, null, null, this);
    }
}
