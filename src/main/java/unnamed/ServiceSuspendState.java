/*
 * Continuation state for the suspending voice-loading call: when resumed it records the result and
 * calls loadVoicesWithFallback again with itself as the continuation.
 */
package unnamed;

import android.content.Context;

public final class ServiceSuspendState extends a90 {
  public Object result;
  public int label;
  public final PlatformBridge platformBridge;
  public boolean flag;
  public Supplier supplier;
  public MultiActionHandler actionHandler;
  public AudioSource audioSource;
  public ModelRequest modelRequest;
  public Context context;

  public ServiceSuspendState(
      PlatformBridge platformBridge, a90 completion) {
    super(completion);
    this.platformBridge = platformBridge;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the label as a resumption, so the callee can recognise this
    // object as its own continuation rather than a new caller.
    this.label |= Integer.MIN_VALUE;
    // The null and false arguments are placeholders; on re-entry the callee works from this state
    // object.
    return this.platformBridge.loadVoicesWithFallback(null, null, null, false, null, null, null, this);
  }
}
