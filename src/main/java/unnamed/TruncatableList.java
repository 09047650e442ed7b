/*
 * A random-access List whose truncated(int) returns another TruncatableList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface TruncatableList extends List, RandomAccess {

    TruncatableList truncated(int index);
}
