/*
 * Names the three destinations navigation can target, in a fixed declaration order.
 */
package app.ocr;

public enum NavTarget {
  TRANSLATE,
  SETTINGS,
  REGIONS
}
