/*
 * Immutable holder for one Payload, printed as [Result: <Value: ...>].
 */
package unnamed;

public final class ValueResult {
  public final Payload value;

  public ValueResult(Payload payload) {
    this.value = payload;
  }

  @Override
  public final String toString() {
    return "[Result: <" + "Value: " + this.value + ">]";
  }
}
