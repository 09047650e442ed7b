package unnamed;

/**
 * What the gamepad navigator of the result sheet can focus: a view (FocusableItem), a word of the
 * original text (WordIndex) or one of the two Marker places (the pill, the resume button).
 */
public interface FocusItem {
}
