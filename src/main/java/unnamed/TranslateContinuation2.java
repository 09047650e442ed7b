/*
 * A continuation for JapaneseDictionaryRepository.extractLetterWords that holds that method's
 * working values across suspension. invokeSuspend stores the incoming result, sets the top bit of
 * label and calls extractLetterWords again with itself as the last argument.
 */
package unnamed;

import java.util.List;

public final class TranslateContinuation2 extends a90 {
    public String sourceText;
    public String targetText;
    public List segments;
    public DictionaryHelper session;
    public List results;
    public boolean finished;
    public Object result;
    public int label;
    public final JapaneseDictionaryRepository owner;

    public TranslateContinuation2(JapaneseDictionaryRepository owner, a90 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.extractLetterWords(null, false, null, this);
    }
}
