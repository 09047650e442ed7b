/*
 * Read access to an item's timestamp, index and CaptureTagKey status.
 */
package unnamed;

public interface TimedItem {
   long getTimestamp();

   int getIndex();

   CaptureTagKey getStatus();
}
