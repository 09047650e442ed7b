package unnamed;

import java.util.List;

public final class ResumeContinuation5 extends BaseContinuation {
    public char leftChar;
    public char rightChar;
    public Object savedInput;
    public DictionaryEntryMapper cursor;
    public List items;
    public Object savedState;
    public Object result;
    public int resumeState;
    public final ZhDictionaryRepository owner;

    public ResumeContinuation5(ZhDictionaryRepository zhDictionaryRepository, BaseContinuation completion) {
        super(completion);
        this.owner = zhDictionaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.buildHanziDetail('\u0000', null, this);
    }
}
