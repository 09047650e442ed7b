/*
 * HolderBase subclass that owns its own new ValueStore.
 */
package unnamed;

public final class StoreHolder2 extends HolderBase {
  public final ValueStore store = new ValueStore();
}
