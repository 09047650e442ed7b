/*
 * Carries the suspended state of ZhDictionaryRepository.loadDictionary between resumptions. The
 * public fields keep that method's working values, and label records its progress. invokeSuspend
 * stores the incoming result, sets the top bit of label and then calls loadDictionary again,
 * passing itself in place of the two null arguments.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class OwnerContinuation7 extends ContinuationImpl {
    public String source;
    public DictionaryState state;
    public List items;
    public HashMap firstMap;
    public HashMap secondMap;
    public Iterator iterator;
    public String key;
    public HashMap resultMap;
    public String value;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ZhDictionaryRepository repository;

    public OwnerContinuation7(ZhDictionaryRepository zhDictionaryRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = zhDictionaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ZhDictionaryRepository.loadDictionary(this.repository, null, null, this);
    }
}
