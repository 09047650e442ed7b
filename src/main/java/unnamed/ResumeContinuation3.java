/*
 * Continuation for readCache on JapaneseDictionaryRepository: invokeSuspend stores the resumed
 * value in result, sets the top bit of label, and calls readCache again with null, 0 and itself as
 * continuation.
 */
package unnamed;

public final class ResumeContinuation3 extends a90 {
  public Object result;
  public int label;
  public final JapaneseDictionaryRepository repository;

  public ResumeContinuation3(JapaneseDictionaryRepository japaneseDictionaryRepository, a90 completion) {
    super(completion);
    this.repository = japaneseDictionaryRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.repository.readCache(null, 0, this);
  }
}
