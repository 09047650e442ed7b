/*
 * A subclass of l whose L override passes its field e and the cause to k65.a, then always returns
 * true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class CancellableJob2 extends l {
  public CancellableJob2(final CoroutineContext context, final boolean active) {
    super(context, active);
  }

  @Override
  public final boolean L(final Throwable cause) {
    k65.a(this.e, cause);
    return true;
  }
}
