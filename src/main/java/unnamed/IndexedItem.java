/*
 * Pairs a mutable index with a fixed Transformer reference.
 */
package unnamed;

public final class IndexedItem {
  public int index;
  public final Transformer transformer;

  public IndexedItem(int i, Transformer transformer) {
    this.index = i;
    this.transformer = transformer;
  }
}
