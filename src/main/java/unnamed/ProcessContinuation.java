/*
 * Suspended state for ImageImportSession.process. On resume it stores the result in value, sets
 * the sign bit of label with Integer.MIN_VALUE, and calls process again with this continuation.
 */
package unnamed;

public final class ProcessContinuation extends a90 {
  public final ImageImportSession owner;
  public Object value;

  public int label;

  public ProcessContinuation(final ImageImportSession session, final a90 completion) {
    super(completion);
    owner = session;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.value = result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.process(null, this);
  }
}
