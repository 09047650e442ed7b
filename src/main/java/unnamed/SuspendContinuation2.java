/*
 * Continuation that resumes JapaneseDictionaryRepository.lookup: invokeSuspend stores the
 * delivered result, marks resultLabel and calls lookup again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    public String sourceText;
    public int resultLabel;
    public Object result;
    public String targetLang;
    public MultiTypeHolder request;
    public final JapaneseDictionaryRepository owner;

    public SuspendContinuation2(JapaneseDictionaryRepository japaneseDictionaryRepository, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = japaneseDictionaryRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit; e.g. a label of 2 becomes 0x80000002,
        // keeping the low bits.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.lookup(null, null, this);
    }
}
