/*
 * Keeps the state of a suspended loadDictionary call on YomitanDictionaryDetailActivity: the
 * fields carry locals across suspension, and label records the resume point.
 */
package unnamed;

import com.lorvirix.ui.YomitanDictionaryDetailActivity;

public final class DictionaryDetailContinuation2 extends ContinuationImpl {
    public String name;
    public DictionaryEntryRecord entry;
    public String value;
    public DictionaryData data;
    public DispatchTarget target;
    public Object result;
    public int label;
    public final YomitanDictionaryDetailActivity activity;

    public DictionaryDetailContinuation2(YomitanDictionaryDetailActivity yomitanDictionaryDetailActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = yomitanDictionaryDetailActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of label is set before loadDictionary runs again with this object as its
        // continuation and null as its second argument.
        label |= 0x80000000;
        return YomitanDictionaryDetailActivity.loadDictionary(this.activity, null, this);
    }
}
