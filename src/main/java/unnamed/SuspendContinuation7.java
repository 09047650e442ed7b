/*
 * Suspended state for ComicPageOcrHelper.recognize. On resume it saves the result, sets the sign
 * bit of label, and calls recognize again with placeholder arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation7 extends a90 {
  public ComicPage page;
  public Object result;
  public int label;

  public SuspendContinuation7(y80 completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return ComicPageOcrHelper.recognize(null, null, 0L, null, null, this);
  }
}
