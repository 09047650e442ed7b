/*
 * Declares one no-argument clear operation with no result.
 */
package unnamed;

public interface Clearable {
   void clear();
}
