/*
 * Names the two bottom corners a button can be placed in.
 */
package unnamed;

public enum ButtonCorner { BOTTOM_LEFT, BOTTOM_RIGHT }
