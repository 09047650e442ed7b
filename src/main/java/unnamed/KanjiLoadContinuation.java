package unnamed;

import com.lorvirix.model.KanjiDetail;

import java.util.List;

public final class KanjiLoadContinuation extends ContinuationFrame {
    public char char1;
    public char char2;
    public KanjiDetail kanjiDetail;
    public List list1;
    public List list2;
    public String text;
    public List list3;
    public List list4;
    public int index1;
    public int index2;
    public int count;
    public Object result;
    public int state;
    public final JapaneseDictionaryRepository repository;

    public KanjiLoadContinuation(JapaneseDictionaryRepository japaneseDictionaryRepository, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.repository = japaneseDictionaryRepository;
    }

    @Override // unnamed.ContinuationFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadKanjiDetail('\u0000', null, this);
    }
}
