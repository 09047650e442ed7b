/*
 * Immutable set holding exactly one element; its size, membership, hash, iteration and string form
 * all come from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSetBase {

  public final transient Object element;

  public SingletonSet(Object object) {
    super(4);
    element = object;
  }

  @Override
  public final boolean contains(Object o) {
    // Membership is decided by the stored element's equals.
    return element.equals(o);
  }

  @Override
  public final int copyIntoArray(Object[] array) {
    // Fills slot 0 and returns 1, the number of slots written.
    array[0] = element;
    return 1;
  }

  @Override
  public final int hashCode() {
    // Matches the Set rule that a set's hash is the sum of its elements' hashes, which for one
    // element is that element's hash.
    return element.hashCode();
  }

  @Override
  public final Iterator iterator() {
    return new SingleValueIterator(element);
  }

  @Override
  public final ImmutableList2 createIterable() {
    return new SingleValueIterator(element);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    StringBuilder sb2 = new StringBuilder();
    sb2.append('[');
    sb2.append(element.toString());
    sb2.append(']');
    return sb2.toString();
  }
}
