/*
 * Choice between the left and right sides.
 */
package unnamed;

public enum HorizontalSide {
   LEFT,
   RIGHT;
}
