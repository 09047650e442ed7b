/*
 * Three states; None is declared first, so its ordinal is 0.
 */
package unnamed;

public enum OfflineReason {
  None,
  Offline,
  LowMemory;
}
