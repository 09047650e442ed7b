/*
 * Passes a message's default instance straight to the superclass constructor.
 */
package unnamed;

public final class ProtoDefaultInstance extends en4 {
  public ProtoDefaultInstance(kn4 defaultInstance) {
    super(defaultInstance);
  }
}
