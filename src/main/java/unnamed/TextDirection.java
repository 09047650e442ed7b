/*
 * Two writing directions, left-to-right and right-to-left; LTR has ordinal 0.
 */
package unnamed;

public enum TextDirection {
  LTR,
  RTL;
}
